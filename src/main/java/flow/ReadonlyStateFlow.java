/*
 * Read-only view of a StateFlowImpl: collect and getValue delegate to it, so readers see live
 * values but get no setter.
 */
package flow;

public final class ReadonlyStateFlow<T> implements StateFlow<T>, Flow<T> {
    public final StateFlow<T> state;

    public ReadonlyStateFlow(StateFlowImpl state) {
        this.state = state;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return this.state.collect(collector, continuation);
    }

    @Override
    public final T getValue() {
        return this.state.getValue();
    }
}
