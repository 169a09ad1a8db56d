/*
 * Per-collector slot of a SharedFlowImpl; index is the buffer position the collector reads next,
 * and -1 means free. allocateLocked claims a free slot at the flow's replayIndex, lowering
 * minCollectorIndex so buffered values stay available; freeLocked releases the slot and returns
 * the continuations the flow reports to resume.
 */
package flow;

public final class SlotAllocator extends flowinternal.AbstractSharedFlowSlot<SharedFlowImpl<?>> {
    public long index = -1L;
    public kotlinx.coroutines.CancellableContinuationImpl continuation;

    @Override
    public final boolean allocateLocked(flowinternal.AbstractSharedFlow flow) {
        SharedFlowImpl sharedFlow = (SharedFlowImpl) flow;
        boolean allocated = true;
        // Example: a slot already at index 5 is in use, so allocation returns false and leaves the
        // flow unchanged.
        if (this.index >= 0) {
            allocated = false;
        } else {
            long replayIndex = sharedFlow.replayIndex;
            if (replayIndex < sharedFlow.minCollectorIndex) {
                sharedFlow.minCollectorIndex = replayIndex;
            }
            this.index = replayIndex;
        }
        return allocated;
    }

    @Override
    public final kotlin.coroutines.Continuation[] freeLocked(flowinternal.AbstractSharedFlow flow) {
        SharedFlowImpl sharedFlow = (SharedFlowImpl) flow;
        long oldIndex = this.index;
        this.index = -1;
        this.continuation = null;
        return sharedFlow.updateCollectorIndexLocked(oldIndex);
    }
}
