/*
 * Receiver of flow values; emit takes a continuation, so it may suspend.
 */
package flow;

public interface FlowCollector<T> {
    Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
