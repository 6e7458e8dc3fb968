/*
 * Holds a BluetoothAdapter reference and a shared BluetoothError whose message reports a null
 * adapter.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothAdapterHolder {

    public static final BluetoothError NO_ADAPTER_ERROR = new BluetoothError("bluetoothAdapter is null");

    public final BluetoothAdapter adapter;

    public BluetoothAdapterHolder(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }
}
