/*
 * Computes one value lazily and keeps it in the volatile cache field. Each getter rechecks the
 * field under a lock, so the value is built at most once. The constructor sets what source is, and
 * each getter casts source or the cache to its own type. All getters share the one cache, so an
 * instance serves a single kind of value.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.SecretKey;

public final class LazyProvider implements ValueProvider {
    public volatile Object cache;
    public final Object source;

    /**
     * With a bare Object as source, only getSecretKey works, since it uses source purely as a
     * lock.
     */
    public LazyProvider() {
        this.cache = null;
        this.source = new Object();
    }

    /**
     * Locks on this. A null build_2 result is replaced with DefaultAppConfig, so this getter never
     * returns null.
     */
    public AppConfig getConfig() {
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    cache = ((ConfigFactory) source).build_2();
                }
                if (cache == null) {
                    cache = new DefaultAppConfig();
                }
            }
        }
        return (AppConfig) cache;
    }

    /**
     * The fast path reads the volatile field once, without locking; creation locks on source
     * rather than this. If key creation throws, the exception propagates and the cache stays null,
     * so the next call tries again.
     */
    public SecretKey getSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        SecretKey secretKey = (SecretKey) cache;
        if (secretKey != null) {
            return secretKey;
        }
        synchronized (source) {
            secretKey = (SecretKey) cache;
            if (secretKey == null) {
                secretKey = KeyStoreKeys.INSTANCE.getOrCreateKey();
                cache = secretKey;
            }
        }
        return secretKey;
    }

    /**
     * The context matters only on the first successful call; later calls return the cached client
     * whatever context they pass. A null result is not cached and is fetched again next time.
     */
    public Object getClient(Context context) {
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    cache = ((com.ixrevan.sentry.a0) source).g(context);
                }
            }
        }
        return cache;
    }

    public LazyProvider(com.ixrevan.sentry.a0 factory) {
        this.cache = null;
        this.source = factory;
    }

    public LazyProvider(Object obj) {
        this.cache = null;
        this.source = obj;
    }

    /**
     * The fetched value is checked before it is stored, so a null from source throws instead of
     * being cached.
     */
    @Override
    public Object get() {
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    Object object = ((ValueProvider) source).get();
                    ArgumentChecks.checkNotNull(object, "Argument must not be null");
                    cache = object;
                }
            }
        }
        return cache;
    }
}
