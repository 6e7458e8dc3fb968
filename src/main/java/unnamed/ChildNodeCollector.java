/*
 * Walks a tree through the TreeVisitor base. For each node other than the root whose content is a
 * ContainerContent, it adds the collection the selector returns into the shared set. result()
 * returns Unit, so that set is the only output.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildNodeCollector extends TreeVisitor {
    public final TreeNode root;
    public final Set collected;
    public final Function1 selector;

    public ChildNodeCollector(TreeNode treeNode, Set set, Function1 function1) {
        this.root = treeNode;
        this.collected = set;
        this.selector = function1;
    }

    @Override
    public final Object result() {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean visit(Object obd) {
        TreeNode node = (TreeNode) obd;
        // The root is never collected, even when its own content is a container.
        if (node != this.root) {
            NodeContent content = node.content();
            if (content instanceof ContainerContent) {
                Collection collection = (Collection) this.selector.invoke(content);
                this.collected.addAll(collection);
                return false;
            }
        }
        return true;
    }
}
