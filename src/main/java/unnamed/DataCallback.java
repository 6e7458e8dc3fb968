/*
 * Callback contract receiving a result, raw byte chunks and completion.
 */
package unnamed;

public interface DataCallback {
    void onResult(DataResult result);
    void onDataReceived(byte[] bytes);
    void onComplete();
}
