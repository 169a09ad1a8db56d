package flow;

/**
 * Shared flow with a current value readable at any time through getValue.
 */
public interface StateFlow<T> extends SharedFlow<T> {
    T getValue();
}
