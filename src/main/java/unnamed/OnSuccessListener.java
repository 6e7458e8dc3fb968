/*
 * Told the result of a task that succeeded.
 */
package unnamed;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
