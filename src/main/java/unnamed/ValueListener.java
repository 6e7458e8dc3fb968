/*
 * Callback that receives a new float value together with the integer index of its parameter.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(int paramIndex, float paramValue);
}
