package flowinternal;

import java.util.ArrayList;

/**
 * Keeps one slot per collector; a freed slot is handed to the next collector instead of a new one.
 */
public abstract class AbstractSharedFlow<S extends AbstractSharedFlowSlot<?>> {
    protected final ArrayList<S> slots = new ArrayList<>();

    protected abstract S createSlot();

    public final S allocateSlot() {
        synchronized (this) {
            for (S slot : this.slots) {
                if (slot.allocateLocked(this)) {
                    return slot;
                }
            }
            S slot = createSlot();
            slot.allocateLocked(this);
            this.slots.add(slot);
            return slot;
        }
    }

    public final void freeSlot(S slot) {
        kotlin.coroutines.Continuation[] resumes;
        synchronized (this) {
            resumes = slot.freeLocked(this);
        }
        // Resumed outside the lock, as a resumed caller may take a slot again.
        for (kotlin.coroutines.Continuation resume : resumes) {
            if (resume != null) {
                resume.resumeWith(kotlin.Unit.INSTANCE);
            }
        }
    }
}
