/*
 * Returns a value picked by the kind fixed at construction each time invoke runs: the Unit
 * placeholder, new holder or provider objects, the current settings, a random UUID, a reflective
 * method lookup, a built request handler, or serializers. Branches that call new or randomUUID
 * give a fresh object on every call, so a caller wanting one shared instance must keep the first
 * result.
 */
package unnamed;

import com.swmansion.worklets.networking.Networking;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.Unit;

public final class ProviderSupplier implements ProviderFunction {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 4 and 6 through 14 all return Unit.INSTANCE.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new StateHolder();
            case 3:
                return new DataStoreHolder();
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Reads current from the settings provider's state through the AppContainer
                // singleton at call time, not at construction.
                return ((SettingsState) AppContainer.getInstance().settingsProvider.get()).current;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return new h57(s3c.a, s3c.a);
            case 16:
                return new o00(dxc.d, 0);
            case 17:
                return new o00(s3c.a, 0);
            case 18:
                // Subclass classes and serializers are matched by position, so both arrays must
                // list the same subclasses in the same order; object subclasses are written under
                // serial names such as USER_DECLINED.
                return new SealedClassSerializer("com.solanamobile.mobilewalletadapterwalletlib.reactnative.model.MobileWalletAdapterFailureResponse", yha.a.b(ErrorResponse.class), new KClass[]{yha.a.b(InvalidAuthError.class), yha.a.b(SignatureVerificationResult.class), yha.a.b(PayloadLimitError.class), yha.a.b(DeclinedError.class)}, new KSerializer[]{new ObjectSerializer("AUTHORIZATION_NOT_VALID", InvalidAuthError.INSTANCE, new Annotation[0]), SignatureVerificationResultSerializer.INSTANCE, new ObjectSerializer("TOO_MANY_PAYLOADS", PayloadLimitError.INSTANCE, new Annotation[0]), new ObjectSerializer("USER_DECLINED", DeclinedError.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 19:
                return new SealedClassSerializer("com.solanamobile.mobilewalletadapterwalletlib.reactnative.model.MobileWalletAdapterRequest", yha.a.b(WalletRequest.class), new KClass[]{yha.a.b(AuthorizeRequest.class), yha.a.b(SignMessagesRequest.class), yha.a.b(ReauthorizeRequest.class), yha.a.b(SignTransactionsRequest.class), yha.a.b(SignAndSendTransactionsRequest.class), yha.a.b(SignedTransactionsRequest.class)}, new KSerializer[]{AuthorizeRequestSerializer.INSTANCE, SignMessagesRequestSerializer.INSTANCE, ReauthorizeRequestSerializer.INSTANCE, SignTransactionsRequestSerializer.INSTANCE, SignAndSendTransactionsRequestSerializer.INSTANCE, SignedTransactionsRequestSerializer.INSTANCE}, new Annotation[0]);
            case 20:
                // Reuses the failure subclasses and their serial names from kind 18, adding the
                // authorize, deauthorize and signed-transaction types; nine classes pair with nine
                // serializers.
                return new SealedClassSerializer("com.solanamobile.mobilewalletadapterwalletlib.reactnative.model.MobileWalletAdapterResponse", yha.a.b(WalletResponse.class), new KClass[]{yha.a.b(AuthorizeResponse.class), yha.a.b(DeauthorizeDappResponse.class), yha.a.b(InvalidAuthError.class), yha.a.b(SignatureVerificationResult.class), yha.a.b(PayloadLimitError.class), yha.a.b(DeclinedError.class), yha.a.b(DeauthorizeResponse.class), yha.a.b(SignedAndSentTransactions.class), yha.a.b(SignedTransactionsResponse.class)}, new KSerializer[]{AuthorizeResponseSerializer.INSTANCE, new ObjectSerializer("com.solanamobile.mobilewalletadapterwalletlib.reactnative.model.DeauthorizeDappResponse", DeauthorizeDappResponse.INSTANCE, new Annotation[0]), new ObjectSerializer("AUTHORIZATION_NOT_VALID", InvalidAuthError.INSTANCE, new Annotation[0]), SignatureVerificationResultSerializer.INSTANCE, new ObjectSerializer("TOO_MANY_PAYLOADS", PayloadLimitError.INSTANCE, new Annotation[0]), new ObjectSerializer("USER_DECLINED", DeclinedError.INSTANCE, new Annotation[0]), DeauthorizeResponseSerializer.INSTANCE, SignedAndSentTransactionsSerializer.INSTANCE, SignedTransactionsResponseSerializer.INSTANCE}, new Annotation[0]);
            case 21:
                // A new random (version 4) UUID is made on every call.
                return UUID.randomUUID();
            case 22:
                try {
                    // getMethod finds only public methods, including inherited ones; when the
                    // lookup fails the supplier returns null instead of throwing, so callers must
                    // handle null.
                    return PressableViewGroup.class.getMethod("setHasChildPressedStateDelay", new Class[]{Boolean.class});
                } catch (ReflectiveOperationException unused) {
                    return null;
                }
            case 23:
                return new WalletProvider();
            case 24:
                // Registers an ErrorConverter for WalletRequestType on a fresh builder and returns
                // what build produces.
                RequestHandlerBuilder builder = new RequestHandlerBuilder(24);
                ErrorConverter errorConverter = new ErrorConverter(6);
                builder.register(yha.a.b(WalletRequestType.class), errorConverter);
                return builder.build();
            case 25:
                return new ValueBox(Defaults.DEFAULT);
            case 26:
                return Networking.a();
            case 27:
                // Kinds 27 and 28 and the default each wrap a shared serializer instance in a new
                // o00 with second argument 0.
                return new o00(EventSerializer.INSTANCE, 0);
            case 28:
                return new o00(OTScopeMetricsSerializer.INSTANCE, 0);
            // Kind 29 and any unlisted kind, negative ones included, land here.
            default:
                return new o00(MetricSerializer.INSTANCE, 0);
        }
    }
}
