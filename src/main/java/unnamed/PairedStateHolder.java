/*
 * Gives each StateHolderBase instance two separate StateStore objects.
 */
package unnamed;

public final class PairedStateHolder extends StateHolderBase {

    public final StateStore primaryStore = new StateStore();
    public final StateStore secondaryStore = new StateStore();

}
