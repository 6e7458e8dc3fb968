/*
 * Returns the one shared stream of value changes for a characteristic, keyed by UUID and instance
 * id, while holding the connection's active-observables map as a lock. A first request builds the
 * stream. It enables the notification, emits change events from the GATT callback, writes the
 * descriptor with a value picked by the notify flag, and registers cleanup. The result is
 * published and stored in the map. Later requests in the same mode get the stored stream, and a
 * request in the other mode gets an error stream.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CharacteristicObservableLoader implements Callable {

  public final GattConnection connection;
  public final BluetoothGattCharacteristic characteristic;
  public final boolean notify;
  public final int writeType;

  @Override
  public final Object call() {
    final GattConnection connection = this.connection;
    final BluetoothGattCharacteristic characteristic = this.characteristic;
    final boolean notify = this.notify;
    final int writeType = this.writeType;

    StreamWrapper result;
    synchronized (connection.activeObservables) {
      // The instance id tells apart characteristics that share a UUID, so the UUID alone is not
      // the key.
      final CharacteristicKey pair =
          new CharacteristicKey(characteristic.getUuid(),
              characteristic.getInstanceId());
      final ObservableEntry existing =
          (ObservableEntry) connection.activeObservables.get(pair);
      if (existing == null) {
        // The descriptor value follows the mode: flaggedValue when notify is true, unflaggedValue
        // otherwise.
        final byte[] valueBytes =
            notify
                ? connection.flaggedValue
                : connection.unflaggedValue;
        final SignalSubject subject =
            new SignalSubject();
        final BluetoothGatt gatt = connection.gatt;
        final NotificationSetup setup =
            new NotificationSetup(gatt, characteristic, true);
        final GattOperationStream setupStream =
            new GattOperationStream(setup, (byte) 1);
        final ConnectionContext context = connection.context;
        final DelayStream delayed =
            EventStream.takeUntil(context.gattCallback.events, context.stopSignal)
                .delay(0L, TimeUnit.SECONDS, context.scheduler);
        final TaggedFunction keyFilter = new TaggedFunction(pair, (byte) 3);
        final StreamSource changes =
            new OperatorStream(delayed, keyFilter, (byte) 2)
                .map(new SelectorFunction((byte) 26));
        final SharedStream shared = Sharing.DEFAULT.apply(changes);
        final EventStream setupThenChanges =
            new StreamWrapper(setupStream, shared, (byte) 0);
        final DescriptorWriter writer = connection.descriptorWriter;
        final StreamSource written =
            setupThenChanges
                .flatMap(new DescriptorWriteFunction(
                    writeType, characteristic,
                    writer, valueBytes))
                .map(new TaggedFunction(subject, (byte) 2));
        final CleanupAction cleanup =
            new CleanupAction(
                connection,
                subject,
                pair, characteristic,
                writeType);
        final OperatorStream pipeline =
            new OperatorStream(written, cleanup, (byte) 0);
        final EventStream other = connection.context.stopSignal;
        Checks.requireNonNull(other, "other is null");
        final EventStream limited = EventStream.takeUntil(pipeline, other);
        Checks.verifyPositive(1, "bufferSize");
        final InstrumentArray array = new InstrumentArray((byte) 27);
        AtomicReference ref = new AtomicReference();
        final PublishSource source =
            new PublishSource(ref, array);
        final PublishStream published =
            new PublishStream(source, limited, ref, array);
        final StreamWrapper replay =
            new StreamWrapper(published);
        // The stream is stored before returning, so a concurrent or later call with the same key
        // waits on the same lock and then finds it instead of setting up the characteristic again.
        connection.activeObservables.put(
            pair,
            new ObservableEntry(replay, notify));
        return replay;
      }
      // Otherwise we have an existing observable.
      else if (existing.notify != notify) { 
        // The error names the mode of the stored stream, which is the opposite of the mode
        // requested.
        return EventStream.error(new ConflictingModeException(characteristic.getUuid(), !notify));
      }
      result = existing.stream;
    }
    return result;
  }

  public CharacteristicObservableLoader(GattConnection connection,
      BluetoothGattCharacteristic characteristic, boolean flag, int i) {
    this.connection = connection;
    this.characteristic = characteristic;
    this.notify = flag;
    this.writeType = i;
  }
}
