/*
 * Combines three unrelated roles behind shared fields, and the constructor that runs picks the
 * role. The (name, key) constructor sets up HMAC tagging: it checks the key length and algorithm
 * name and records the full tag length in tagSize; c() then computes truncated tags with the
 * per-thread Mac held in holder. The Context constructor treats tagSize as an install-referrer
 * connection state, which fetchInstallReferrer() checks before calling the object in algorithm.
 * The component constructor stores an id in tagSize, and get() switches on that id to build one
 * object from the three components.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionProcessor;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Provider;

public final class HmacTagger implements zsa, ela {
    // The fields are shared by the HMAC, install-referrer and provider modes of this class.
    public final Object holder;
    public Object algorithm;
    public Object key;
    /**
     * Holds the full HMAC length in bytes, the referrer connection state, or the get() id,
     * depending on the constructor; a byte is enough because the largest value stored is 64.
     */
    public byte tagSize;

    public HmacTagger(String algorithmName, SecretKeySpec secretKeySpec) {
        try {
            // The thread-local gives each thread its own value, and c() uses that value as a Mac,
            // so concurrent callers never share one Mac's update/doFinal state.
            ThreadLocal threadLocal = new fla(this, (byte) 0);
            this.holder = threadLocal;
            if (!luc.b(2)) {
                b96.d("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                throw null;
            }
            this.algorithm = algorithmName;
            this.key = secretKeySpec;
            // The key length is checked before the algorithm name, so a 15-byte key is rejected
            // even when the algorithm name is valid.
            if (secretKeySpec.getEncoded().length < 16) {
                throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
            }
            byte algorithmIndex = -1;
            // String switch matching is exact and case-sensitive, so "HMACSHA256" maps to index 2
            // while "HmacSHA256" leaves the index at -1 and reaches the NoSuchAlgorithmException
            // below.
            switch (algorithmName) {
                case "HMACSHA1":
                    algorithmIndex = 0;
                    break;
                case "HMACSHA224":
                    algorithmIndex = 1;
                    break;
                case "HMACSHA256":
                    algorithmIndex = 2;
                    break;
                case "HMACSHA384":
                    algorithmIndex = 3;
                    break;
                case "HMACSHA512":
                    algorithmIndex = 4;
                    break;
            }
            int tagSize;
            // These values are the SHA-1, SHA-224, SHA-256, SHA-384 and SHA-512 digest lengths in
            // bytes, so tagSize is the longest tag that c() can return.
            switch (algorithmIndex) {
                case 0:
                    tagSize = 20;
                    break;
                case 1:
                    tagSize = 28;
                    break;
                case 2:
                    tagSize = 32;
                    break;
                case 3:
                    tagSize = 48;
                    break;
                case 4:
                    tagSize = 64;
                    break;
                default:
                    throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithmName));
            }
            this.tagSize = (byte) tagSize;
            ((fla)threadLocal).get();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never completes; it only satisfies
            // the compiler, and checked exceptions leave the constructor undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public HmacTagger(Context context) {
        // State 0 is the disconnected state, and algorithm and key start out null, so
        // fetchInstallReferrer() returns null until the state becomes 2 and both fields are set.
        this.tagSize = 0;
        this.holder = context.getApplicationContext();
    }

    public HmacTagger(c63 appComponent, d63 cameraComponent, hh useCaseComponent, int id) {
        this.holder = appComponent;
        this.algorithm = cameraComponent;
        this.key = useCaseComponent;
        // The id must be 0 to 11 for get() to build anything; any other value reaches get()'s
        // AssertionError.
        this.tagSize = (byte) id;
    }

    public final peb fetchInstallReferrer() throws RemoteException {
        // State 2 means the referrer service is connected.
        if (this.tagSize != 2 || (Object) this.algorithm == null || (Object) this.key == null) {
            snb.n("Service not connected. Please start a connection before using the service.");
            // Callers get null rather than an exception when the service is not connected.
            return null;
        }
        Bundle bundle = new Bundle();
        // The service is asked about this application's own package.
        bundle.putString("package_name", ((Context) this.holder).getPackageName());
        try {
            return new peb(((h56) (j56) this.algorithm).b(bundle), (byte) 0);
        } catch (RemoteException e) {
            omf.c("RemoteException getting install referrer information");
            // A failed call drops the state to disconnected, so later calls return null until the
            // state is set back to 2, and the exception is still rethrown.
            this.tagSize = 0;
            throw e;
        }
    }

    @Override
    public final byte[] c(int tagLength, byte[] data) {
        try {
            ThreadLocal threadLocal = (fla) this.holder;
            // Tags can only be shortened. With HMACSHA256 (tagSize 32), a tagLength of 16 returns
            // the first 16 bytes, and 33 throws.
            if (tagLength > this.tagSize) {
                throw new InvalidAlgorithmParameterException("tag size too big");
            }
            ((Mac)threadLocal.get()).update(data);
            // Mac.doFinal resets the Mac after finishing, so the next call on this thread starts
            // fresh; copyOf keeps the first tagLength bytes.
            return Arrays.copyOf(((Mac)threadLocal.get()).doFinal(), tagLength);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Creates the binding selected by the id stored in tagSize.
    @Override
    public final Object get() {
        c63 appComponent = (c63) this.holder;
        hh useCaseComponent = (hh)this.key;
        d63 cameraComponent = (d63)this.algorithm;
        switch (this.tagSize) {
            case 0: {
                // Values from the b, c and l providers and from camera k are resolved now, while
                // the j, i and h providers are passed through unresolved.
                return new cke(
                    (xke) ((zsa)useCaseComponent.b).get(), (fle) cameraComponent.k.get(),
                    (SessionProcessor) ((zsa)useCaseComponent.c).get(), (fke) ((zsa)useCaseComponent.l).get(),
                    (zsa)useCaseComponent.j, (zsa)useCaseComponent.i, (zsa)useCaseComponent.h
                );
            }
            case 1: {
                xje graphConfig = (xje)useCaseComponent.a;
                on1 cameraContext = (on1)cameraComponent.y.get();
                // These getClass() calls serve only as null checks: a null value throws
                // NullPointerException before anything is built.
                graphConfig.getClass();
                cameraContext.getClass();
                // The message is logged only when debug logging is enabled for the CXCP tag.
                if (Logger.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
                }
                // Both listeners wrap the same graphConfig and differ only in their byte argument.
                vje listener = new vje(graphConfig, (byte) 0);
                vje graphListener = new vje(graphConfig, (byte) 1);
                ir5 graphState = graphConfig.b;
                return new xke(listener, cameraContext, graphState, graphListener);
            }
            case 2: {
                // Returns an existing field of the graph config instead of creating a new object,
                // as case 11 also does.
                return ((xje)useCaseComponent.a).d;
            }
            case 3: {
                zsa provider = (zsa)useCaseComponent.k;
                fle stateFactory = (fle)cameraComponent.k.get();
                return new hk3(provider, stateFactory);
            }
            case 4: {
                qke instance = new qke(
                    (zsa)useCaseComponent.h,
                    (zsa)useCaseComponent.e,
                    (xke)((zsa)useCaseComponent.b).get(),
                    (zsa)useCaseComponent.j,
                    (fle)cameraComponent.k.get(),
                    (CameraXConfig)appComponent.a.f
                );
                return instance;
            }
            case 5: {
                Provider defaultProvider = (zsa)useCaseComponent.f;
                Provider alternateProvider = (zsa)useCaseComponent.g;
                // The static flag jr1.f picks the g provider over the f provider; only the chosen
                // provider is invoked.
                if (jr1.f) {
                    Object alternate = alternateProvider.get();
                    alternate.getClass();
                    return (fq1) alternate;
                }
                Object fallback = defaultProvider.get();
                fallback.getClass();
                return (fq1) fallback;
            }
            case 6: {
                cq1 controller = (cq1) ((zsa)useCaseComponent.d).get();
                x05 dispatcher = (x05)cameraComponent.r.get();
                b0e processor = (b0e)cameraComponent.q.get();
                rte tracker = (rte)cameraComponent.u.get();
                fle stateFactory = (fle)cameraComponent.k.get();
                u92 scheduler = (u92)cameraComponent.m.get();
                gn1 cameraQuirks = (gn1)cameraComponent.j.get();
                xk1 cameraInfo = cameraComponent.c.a();
                lt6 torchState = (lt6)cameraComponent.E.get();

                cameraQuirks.getClass();
                torchState.getClass();
                hle quirks = null;

                // Without UseTorchAsFlashQuirk, the shared dc9.j is used. With it, a w9c is built
                // from the quirks, the camera info and the torch state, and its d field holds a
                // wed wrapping a qzb that refers back to it.
                if (!cameraQuirks.a().contains((Class)UseTorchAsFlashQuirk.class)) {
                    quirks = dc9.j;
                } else {
                    w9c torchFlash = new w9c();
                    torchFlash.a = cameraQuirks;
                    torchFlash.b = cameraInfo;
                    torchFlash.c = torchState;
                    qzb flashTask = new qzb(torchFlash, (byte) 29);
                    torchFlash.d = new wed(flashTask);
                    quirks = torchFlash;
                }

                vm1 cameraProperties = (vm1)cameraComponent.e.get();
                zsa deferredProvider = (zsa)useCaseComponent.e;
                xke graphContext = (xke) ((zsa)useCaseComponent.b).get();

                hr1 instance = new hr1(controller, dispatcher, processor, tracker, stateFactory, scheduler, quirks, cameraProperties, deferredProvider, graphContext);
                return instance;
            }
            case 7: {
                vm1 cameraProperties = (vm1)cameraComponent.e.get();
                xke graphContext = (xke) ((zsa)useCaseComponent.b).get();
                wbf threads = (wbf)cameraComponent.f.get();
                fle stateFactory = (fle)cameraComponent.k.get();
                // Unlike the other dependencies here, config comes from a method on the camera
                // component rather than from a provider.
                ijd config = cameraComponent.a();

                cq1 instance = new cq1(cameraProperties, graphContext, threads, stateFactory, config);
                return instance;
            }
            case 8: {
                xke graphContext = (xke) ((zsa)useCaseComponent.b).get();
                ijd config = cameraComponent.a();

                vke instance = new vke(graphContext, config);
                return instance;
            }
            case 9: {
                jr1 factory = new jr1(
                    (vm1) cameraComponent.e.get(),
                    (zsa)useCaseComponent.f,
                    (fle) cameraComponent.k.get(),
                    (b0e) cameraComponent.q.get()
                );
                return factory;
            }
            case 10: {
                fle stateFactory = (fle)cameraComponent.k.get();
                wm1 cameraGraph = (wm1)appComponent.a.c;
                kzg.b(cameraGraph);

                gn1 cameraQuirks = (gn1)cameraComponent.j.get();
                Quirks deviceQuirks = cameraQuirks.a();
                af6 workaround;
                // The shared ye3.i is used only when none of the three surface quirks is present;
                // any one of them selects a new oj6 instead.
                if (!deviceQuirks.contains((Class)ConfigureSurfaceToSecondarySessionFailQuirk.class)
                    && !deviceQuirks.contains((Class)PreviewOrientationIncorrectQuirk.class)
                    && !deviceQuirks.contains((Class)TextureViewIsClosedQuirk.class)) {
                    workaround = ye3.i;
                } else {
                    workaround = new oj6((byte) 19);
                }

                nec completionListener = (nec) ((zsa)useCaseComponent.i).get();

                ele instance = new ele(stateFactory, cameraGraph, workaround, completionListener);
                return instance;
            }
            case 11: {
                return ((xje)useCaseComponent.a).c;
            }
            default: {
                // The message carries the bad id; for example, id 12 fails here.
                AssertionError assertionError = new AssertionError((int)this.tagSize);
                throw assertionError;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
