/*
 * Told the error of a task that failed.
 */
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception e);
}
