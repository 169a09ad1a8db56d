/*
 * Shared flow that also accepts values; tryEmit emits without a continuation and reports success.
 */
package flow;

public interface MutableFlow<T> extends SharedFlow<T>, FlowCollector<T> {
    boolean tryEmit(T value);
}
