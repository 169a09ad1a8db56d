/*
 * Marker subtype of Flow with no members; StateFlow and MutableFlow extend it.
 */
package flow;

public interface SharedFlow<T> extends Flow<T> {
}
