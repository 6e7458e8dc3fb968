/*
 * Tree node holding a mutable text string. toString quotes the text, and getContent always returns
 * null, so the node supplies no NodeContent.
 */
package unnamed;

/**
 * Represents a text node in a tree.
 */
public final class TextNode extends TreeNode implements TextContentNode {
    public String text;

    @Override
    public final String toString() {
        return BuilderStrings.finish(new StringBuilder("TextChild: '"), this.text, "'");
    }

    @Override
    public final NodeContent getContent() {
        return null;
    }
}
