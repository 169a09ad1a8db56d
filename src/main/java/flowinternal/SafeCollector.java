package flowinternal;

/**
 * The collector a flow's body emits to; each value goes on to the collector given to collect.
 */
public final class SafeCollector<T> implements flow.FlowCollector<T> {
    public final flow.FlowCollector<? super T> collector;

    public SafeCollector(flow.FlowCollector<? super T> collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return this.collector.emit(value, continuation);
    }
}
