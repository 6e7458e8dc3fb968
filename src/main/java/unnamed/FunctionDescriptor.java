/*
 * One entry of a described class's function table; the tag names its kind.
 */
package unnamed;

public final class FunctionDescriptor {

    public final int tag;

    public FunctionDescriptor(int tag) {
        this.tag = tag;
    }
}
