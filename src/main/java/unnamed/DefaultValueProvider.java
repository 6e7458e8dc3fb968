/*
 * Supplies a default value, chosen by a kind byte, each time invoke is called. Some kinds give
 * Unit, null, zero, false or empty values. Some build fresh objects on every call, some read
 * shared application state, and kinds with no default throw instead.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.react.bridge.ModuleSpec;

import java.lang.annotation.Annotation;

import kotlin.Pair;
import kotlin.Unit;

public final class DefaultValueProvider implements Thunk {
  
  public final byte kind;

  @Override
  public final Object invoke() {
    // Kinds 6, 7, 9 and 11 throw instead of returning a value; unlisted kinds fall back to Unit.
    switch (kind) {
      case 0:
      case 1:
      case 2:
      case 3:
        return Unit.INSTANCE;
      case 4:
      case 8:
      case 13:
        return null;
      case 5:
        // A new Bundle is made on each call, so callers never share one.
        return new Bundle();
      case 6:
        throw new IllegalStateException("No default size");
      case 7:
        throw new IllegalStateException("No default context");
      case 9:
        throw new IllegalStateException("No default glance id");
      case 14:
        // Reads the current state when invoke is called, not when the provider was built.
        return (AppState) AppContainer.instance().stateRef.get();
      case 15:
        return AppContainer.instance().context;
      case 10:
        // Reading the field makes sure SharedValues is initialised first.
        final SharedValue primary = SharedValues.PRIMARY;
        return DefaultInstances.DEFAULT;
      case 12:
        return Unit.INSTANCE;
      case 11:
        Diagnostics.warn("Unexpected call to default provider");
        throw new UnexpectedCallException();
      case 17:
        // Kinds 16, 17, 18, 21 and 22 wrap their defaults with Optionals; kind 17 wraps null.
        return Optionals.of(null);
      case 21:
        return Optionals.of(new EventArg(0L, null, 7));
      case 16:
        return Optionals.of(new Pair(Boolean.FALSE, "0"));
      case 18:
      case 22:
        return Optionals.of(Boolean.FALSE);
      case 19:
        return new FlowWrapper(FirstFlowHolder.INSTANCE, (byte) 0);
      case 20:
        return new FlowWrapper(SecondFlowHolder.INSTANCE, (byte) 0);
      case 23:
      case 24:
        return Float.valueOf(0.0F);
      case 25:
        return new EmptyState();
      case 26:
        return new LazyEnumHolder(
            "com.solanamobile.mobilewalletadapterwalletlib.reactnative.model.DeauthorizeDappResponse",
            ResponseSerializer.INSTANCE,
            new Annotation[0]
        );
      case 27:
        return MapCapacity.of(new Pair(
            "DebuggingOverlay",
            ModuleSpec.Companion.viewManagerSpec(new ViewManagerFactory((byte) 15))));
      case 28:
        return Float.valueOf(1.0F);
      default:
        return Unit.INSTANCE;
    }
  }

  public DefaultValueProvider(byte kind) {
    this.kind = kind;
  }
}
