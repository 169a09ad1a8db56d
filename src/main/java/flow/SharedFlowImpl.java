package flow;

import java.util.ArrayList;

/**
 * Keeps the last `replay` values; value number i of all ever emitted sits at buffer index i - replayIndex.
 */
public final class SharedFlowImpl<T> extends flowinternal.AbstractSharedFlow<SlotAllocator> implements MutableFlow<T> {
    public final int replay;
    public final ArrayList<Object> buffer = new ArrayList<>();
    public long replayIndex = 0L;
    public long minCollectorIndex = 0L;

    public SharedFlowImpl(int replay) {
        this.replay = replay;
    }

    @Override
    public final Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        tryEmit(value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean tryEmit(T value) {
        synchronized (this) {
            this.buffer.add(value);
            if (this.buffer.size() > this.replay) {
                this.buffer.remove(0);
                this.replayIndex++;
            }
            updateCollectorIndexLocked(this.minCollectorIndex);
        }
        return true;
    }

    /**
     * Recomputes minCollectorIndex after the slot at oldIndex moved on or was freed; with no
     * slot taken it is the index the next value gets. Nothing waits here, so nothing is resumed.
     */
    public final kotlin.coroutines.Continuation[] updateCollectorIndexLocked(long oldIndex) {
        if (oldIndex > this.minCollectorIndex) {
            return runtime.ActivityLifecycleHelper.emptyResumes;
        }
        long newMin = this.replayIndex + this.buffer.size();
        for (SlotAllocator slot : this.slots) {
            if (slot.index >= 0 && slot.index < newMin) {
                newMin = slot.index;
            }
        }
        this.minCollectorIndex = newMin;
        return runtime.ActivityLifecycleHelper.emptyResumes;
    }

    @Override
    protected final SlotAllocator createSlot() {
        return new SlotAllocator();
    }

    @Override
    public final Object collect(FlowCollector<? super T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        SlotAllocator slot = allocateSlot();
        try {
            if (collector instanceof SubscribedFlowCollector) {
                ((SubscribedFlowCollector) collector).onSubscription(continuation);
            }
            while (true) {
                Object value;
                synchronized (this) {
                    // A value dropped past replay meanwhile is skipped.
                    long index = Math.max(slot.index, this.replayIndex);
                    if (index >= this.replayIndex + this.buffer.size()) {
                        break;
                    }
                    value = this.buffer.get((int) (index - this.replayIndex));
                    long oldIndex = slot.index;
                    slot.index = index + 1;
                    updateCollectorIndexLocked(oldIndex);
                }
                collector.emit((T) value, continuation);
            }
        } finally {
            freeSlot(slot);
        }
        return kotlin.Unit.INSTANCE;
    }
}
