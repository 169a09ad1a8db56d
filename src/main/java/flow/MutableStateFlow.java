/*
 * State flow whose current value can also be replaced through setValue.
 */
package flow;

public interface MutableStateFlow<T> extends StateFlow<T>, MutableFlow<T> {
    void setValue(T value);
    @Override
    T getValue();
}
