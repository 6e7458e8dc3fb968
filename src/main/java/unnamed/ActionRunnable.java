/*
 * Runs one of two Connection actions, chosen by a byte fixed at construction.
 */
package unnamed;

public final class ActionRunnable implements ConnectionAction {
    public final byte $actionId;
    public final Connection $connection;

    public ActionRunnable(Connection connection, byte actionId) {
        this.$actionId = actionId;
        this.$connection = connection;
    }

    @Override
    public final void run() {
        byte actionId = this.$actionId;
        Connection connection = this.$connection;
        // Only id 0 runs runPrimary; every other byte, including negatives, runs runSecondary.
        switch (actionId) {
            case 0:
                connection.runPrimary();
                return;
            default:
                connection.runSecondary();
                return;
        }
    }
}
