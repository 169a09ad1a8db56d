/*
 * Flow built from a suspending block. collectSafely runs the block with the given collector and
 * continuation and returns whatever the block returns, which may be the coroutine suspension
 * marker.
 */
package flow;

public final class BuilderFlow<T> extends AbstractFlow<T> {
    public final kotlin.jvm.functions.Function2<FlowCollector<? super T>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block;

    public BuilderFlow(kotlin.jvm.functions.Function2<? super FlowCollector<? super T>, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) {
        // Unchecked cast that narrows the wildcard parameter types so invoke can receive a
        // FlowCollector of T directly.
        this.block = (kotlin.jvm.functions.Function2<FlowCollector<? super T>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block;
    }

    @Override
    public final Object collectSafely(FlowCollector<T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The block is the flow's body: it emits to the collector that collect wrapped.
        return this.block.invoke(collector, continuation);
    }
}
