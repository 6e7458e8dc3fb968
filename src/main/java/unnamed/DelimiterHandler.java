/*
 * When both runs hold at least two characters, wraps every node between opener and closer in a new
 * DelimitedNode and links it right after the opener. b() and e() report '$' and '@', and d()
 * decides how many characters a pair consumes.
 */
package unnamed;

public final class DelimiterHandler implements em3 {
    public final com.ixrevan.sns.internal.core.common.i0 config;

    public DelimiterHandler(com.ixrevan.sns.internal.core.common.i0 config) {
        this.config = config;
    }

    @Override
    public final void a(ljd opener, ljd closer, int delimiterUse) {
        qc9 node = new DelimitedNode();
        qc9 next;
        // Move every node between the two delimiters into the new node.
        for (qc9 current = opener.e; current != null && current != closer; current = next) {
            next = current.e;
            node.b(current);
        }
        node.f();
        // opener.e is read only after the loop, so node is linked ahead of whatever follows opener
        // at that point, through both the e and d links.
        qc9 following = opener.e;
        node.e = following;
        if (following != null) {
            following.d = node;
        }
        node.d = opener;
        opener.e = node;
        qc9 parent = node.a = opener.a;
        // When node has no e successor, it also becomes the parent's c.
        if (node.e == null) {
            parent.c = node;
        }
    }

    @Override
    public final char b() {
        return '$';
    }

    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final int d(dm3 opener, dm3 closer) {
        // Runs of 3 and 2 give 2; a run of 1 on either side gives 0.
        return (opener.g >= 2 && closer.g >= 2) ? 2 : 0;
    }

    @Override
    public final char e() {
        return '@';
    }
}
