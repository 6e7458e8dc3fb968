package unnamed;

import com.swmansion.worklets.WorkletsModule;

/**
 * Runnable that passes its stored WorkletsModule to one of two static module methods. Mode 0
 * selects b, and every other mode selects a.
 */
public final class WorkletsTask implements Runnable {
    public final int mode;
    public final WorkletsModule module;

    public WorkletsTask(WorkletsModule module, int mode) {
        this.mode = mode;
        this.module = module;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                WorkletsModule.b(module);
                break;
            default:
                WorkletsModule.a(module);
                break;
        }
    }
}
