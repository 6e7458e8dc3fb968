/*
 * Holds one SQLite database handle, set once at construction.
 */
package unnamed;

public final class DatabaseConnection {
    public final SqliteDatabaseHandle handle;

    public DatabaseConnection(SqliteDatabaseHandle handle) {
        this.handle = handle;
    }
}
