/*
 * Wraps a SharedFlowImpl so callers get only collect, which is passed unchanged to the wrapped
 * flow.
 */
package flow;

public final class ReadonlyFlow<T> implements SharedFlow<T>, Flow<T> {
    public final SharedFlow<T> flow;

    public ReadonlyFlow(SharedFlowImpl flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }
}
