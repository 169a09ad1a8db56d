/*
 * Core contract: collect delivers this flow's values to the given collector as a suspending call.
 */
package flow;

public interface Flow<T> {
    Object collect(FlowCollector<? super T> flowCollector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
