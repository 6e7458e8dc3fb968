/*
 * Adapts one of several targets to java.util.function.Consumer and picks which call to make from
 * the kind byte fixed at construction.
 */
package unnamed;

import java.io.File;
import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final byte kind;
    public final Object target;

    public ConsumerAdapter(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        byte kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 both pass the value to an ObjectCallback and kind 2 passes it to an
        // ObjectHandler. Every other kind reads the value as a File to delete.
        switch (kind) {
            case 0: {
                ((ObjectCallback) target).invoke(object);
                return;
            }
            case 1: {
                ((ObjectCallback) target).invoke(object);
                return;
            }
            case 2: {
                ((ObjectHandler) target).invoke(object);
                return;
            }
            default: {
                io.sentry.android.core.p1 owner = (io.sentry.android.core.p1) target;
                File file = (File) object;
                // A null file is skipped, and a delete that fails only logs a warning with the
                // file's path instead of throwing.
                if (file != null && !file.delete()) {
                    owner.a.i(io.sentry.p5.WARNING, "Failed to delete late Perfetto trace file %s", file.getPath());
                }
                return;
            }
        }
    }
}
