package flowinternal;

/**
 * One collector's place in a shared flow; both calls run while the flow's lock is held.
 */
public abstract class AbstractSharedFlowSlot<F> {
    public abstract boolean allocateLocked(AbstractSharedFlow flow);

    public abstract kotlin.coroutines.Continuation[] freeLocked(AbstractSharedFlow flow);
}
