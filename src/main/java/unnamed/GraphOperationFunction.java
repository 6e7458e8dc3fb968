/*
 * Guava Function that passes its argument, with a stored graph and node, to a static helper. kind
 * selects either ImmutableNetwork or ImmutableValueGraph.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphOperationFunction implements Function {
    public final int kind;
    public final Object graph;
    public final Object node;

    public GraphOperationFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.graph = obj;
        this.node = obj2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Kind 0 casts graph to Network. Any other kind casts it to ValueGraph, so a mismatched
        // graph object throws ClassCastException in apply.
        switch (this.kind) {
            case 0:
                return ImmutableNetwork.i((Network) this.graph, this.node, obj);
            default:
                return ImmutableValueGraph.f((ValueGraph) this.graph, this.node, obj);
        }
    }
}
