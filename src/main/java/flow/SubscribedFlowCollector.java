/*
 * SharedFlowImpl.collect calls onSubscription before sending any value. onSubscription is a
 * hand-written suspend state machine over a SubscribedFlowCollectorContinuation frame. Label 0
 * runs action, label 1 resumes after action suspended, and label 2 resumes after a nested
 * onSubscription suspended. Wrappers nested inside one another fire from the outermost inward.
 */
package flow;

/**
 * Collector that runs an action before the first value: onSubscription runs it over a SafeCollector
 * of the wrapped collector, then the wrapped collector's own onSubscription where it has one.
 */
public final class SubscribedFlowCollector<T> implements FlowCollector<T> {
    public final FlowCollector<T> collector;
    public final kotlin.jvm.functions.Function2<? super FlowCollector<T>, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> action;

    public SubscribedFlowCollector(FlowCollector<T> collector, kotlin.jvm.functions.Function2<? super FlowCollector<T>, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> action) {
        this.collector = collector;
        this.action = action;
    }

    @Override
    public final Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return this.collector.emit(value, continuation);
    }

    public final Object onSubscription(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        SubscribedFlowCollectorContinuation frame;
        // A frame of this call coming back (sign bit set by invokeSuspend) continues from its label.
        if (continuation instanceof SubscribedFlowCollectorContinuation
                && (((SubscribedFlowCollectorContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SubscribedFlowCollectorContinuation) continuation;
            // Clears the sign bit so the switch sees the plain label.
            frame.label -= Integer.MIN_VALUE;
        } else {
            // A first call, or a frame belonging to some other call, gets a fresh frame built
            // around the caller's continuation, starting at label 0.
            frame = new SubscribedFlowCollectorContinuation((SubscribedFlowCollector) this, (kotlin.coroutines.Continuation) continuation);
        }
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                // These are saved in the frame before the call that may suspend.
                frame.savedCollector = this;
                flowinternal.SafeCollector<T> safeCollector = new flowinternal.SafeCollector<T>(this.collector);
                frame.safeCollector = safeCollector;
                // The label is set before invoke, so if action suspends, resuming the frame
                // re-enters this method at case 1.
                frame.label = 1;
                if (this.action.invoke(safeCollector, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after action: a failure it ended with is rethrown here. Otherwise
                // control falls through to the nested step.
                kotlin.ResultKt.throwOnFailure(frame.result);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(frame.result);
                // Resumed after the nested onSubscription; nothing is left to do.
                return kotlin.Unit.INSTANCE;
            default:
                // Any other label means the frame was resumed without a matching call.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        FlowCollector inner = frame.savedCollector.collector;
        // The references are dropped before the nested call, so the frame does not hold them while
        // that call may suspend.
        frame.savedCollector = null;
        frame.safeCollector = null;
        if (inner instanceof SubscribedFlowCollector) {
            // Label 2 is set first, so a suspended nested call resumes straight to the end.
            // Because this frame's sign bit is clear, the nested call builds its own frame around
            // it.
            frame.label = 2;
            if (((SubscribedFlowCollector) inner).onSubscription(frame) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
