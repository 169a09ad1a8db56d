/*
 * Keeps one value in a volatile field, with no buffer and no lock around it. emit and tryEmit only
 * overwrite that value and never suspend. collect takes a slot, hands the collector once the value
 * current at that moment, then frees the slot even if emit throws.
 */
package flow;

/**
 * Holds one current value; a collector is handed that value while it holds a slot.
 */
public final class StateFlowImpl<T> extends flowinternal.AbstractSharedFlow<StateAllocator> implements MutableStateFlow<T> {
    /**
     * volatile makes a value set on one thread visible to getValue on another, without the flow's
     * lock.
     */
    public volatile Object _state;

    public StateFlowImpl(Object initialState) {
        this._state = initialState;
    }

    @Override
    public final T getValue() {
        return (T) this._state;
    }

    @Override
    public final void setValue(T value) {
        this._state = value;
    }

    @Override
    public final Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        setValue(value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean tryEmit(T value) {
        setValue(value);
        // Nothing can be full here, so this never fails.
        return true;
    }

    @Override
    protected final StateAllocator createSlot() {
        return new StateAllocator();
    }

    @Override
    public final Object collect(FlowCollector<? super T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        StateAllocator slot = allocateSlot();
        try {
            // Only this one value is sent. Later setValue calls never reach this collector.
            collector.emit(getValue(), continuation);
        } finally {
            freeSlot(slot);
        }
        return kotlin.Unit.INSTANCE;
    }
}
