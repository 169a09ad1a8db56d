/*
 * Continuation frame for SubscribedFlowCollector.onSubscription: invokeSuspend stores the value
 * the coroutine resumed with and re-enters onSubscription, passing this frame so the call
 * continues where it suspended rather than starting over.
 */
package flow;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {410, 414}, m = "onSubscription")
public final class SubscribedFlowCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    // Suspension-point state that onSubscription reads from this frame on re-entry.
    public int label;
    public final SubscribedFlowCollector<Object> collector;
    public SubscribedFlowCollector savedCollector;
    public flowinternal.SafeCollector safeCollector;

    public SubscribedFlowCollectorContinuation(SubscribedFlowCollector<Object> collector, kotlin.coroutines.Continuation<? super SubscribedFlowCollectorContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.onSubscription(this);
    }
}
