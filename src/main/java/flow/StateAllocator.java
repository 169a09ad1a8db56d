/*
 * Per-collector slot of a StateFlowImpl, free while _state is null. allocateLocked marks a free
 * slot with the helper's noneState and refuses a taken one; freeLocked clears it and returns the
 * helper's emptyResumes.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateAllocator extends flowinternal.AbstractSharedFlowSlot<StateFlowImpl<?>> {
    /**
     * Field updater for atomic compare-and-set on _state.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateAllocator.class, Object.class, "_state");
    public volatile Object _state = null;

    @Override
    public final boolean allocateLocked(flowinternal.AbstractSharedFlow flow) {
        if (this._state != null) {
            return false;
        }
        this._state = runtime.ActivityLifecycleHelper.noneState;
        return true;
    }

    @Override
    public final kotlin.coroutines.Continuation[] freeLocked(flowinternal.AbstractSharedFlow flow) {
        this._state = null;
        return runtime.ActivityLifecycleHelper.emptyResumes;
    }
}
