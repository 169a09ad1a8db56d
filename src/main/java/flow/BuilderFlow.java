package flow;

public final class BuilderFlow<T> extends AbstractFlow<T> {
    public final functions.Function2<FlowCollector<? super T>, coroutines.Continuation<? super core.Unit>, Object> block;

    public BuilderFlow(functions.Function2<? super FlowCollector<? super T>, ? super coroutines.Continuation<? super core.Unit>, ? extends Object> block) {
        // Unchecked cast drops the wildcards so the block is held under one fixed type.
        this.block = (functions.Function2<FlowCollector<? super T>, coroutines.Continuation<? super core.Unit>, Object>) block;
    }
}
