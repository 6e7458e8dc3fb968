/*
 * Builds a layout node configured by a caller's block. The constructor sets the owner reference
 * and layout first and only then runs the block on itself, so the block sees both fields ready.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DslBuilder extends LayoutNodeBase {
    public static final CompanionFactory Companion;
    public final OwnerRef nodeOwner;
    public final LayoutInfo layout;

    public DslBuilder(final Function1 block) {
        this.nodeOwner = new OwnerRef(this);
        this.layout = new LayoutInfo(15);
        block.invoke(this);
    }

    @Override
    public final LayoutInfo getLayout() {
        return this.layout;
    }

    static {
        Companion = new CompanionFactory(22, (byte) 0);
    }
}
