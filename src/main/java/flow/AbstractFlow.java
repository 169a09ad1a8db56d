package flow;

/**
 * Base of flows with a body: collect hands the body a SafeCollector around the caller's collector.
 */
public abstract class AbstractFlow<T> implements Flow<T> {
    @Override
    public final Object collect(FlowCollector<? super T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return collectSafely(new flowinternal.SafeCollector<T>(collector), continuation);
    }

    public abstract Object collectSafely(FlowCollector<T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
