/*
 * Rejects every client certificate and checks server chains with public-key pinning on top of the
 * Android platform verifier. The server overloads read the peer host from the socket or engine
 * handshake session and pass it, with a callback, to checkPinnedChain. That method runs the
 * callback, finds a live pin entry for the host or a parent domain, and has the platform verify
 * the chain. It accepts only when a certificate's public-key SHA-256 hash equals a pinned key.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.net.Socket;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinningTrustManager extends X509ExtendedTrustManager {
    /**
     * Looked up with lowercased host names, so a key containing uppercase letters is never
     * matched.
     */
    public final Map<String, PinEntry> pinsByHost;

    public PinningTrustManager(Map<String, PinEntry> map) {
        this.pinsByHost = map;
    }

    // Finds an unexpired pin for the host (or a parent domain whose pin includes subdomains)
    // and requires the platform-verified chain to contain a public key with a pinned SHA-256 hash.
    public final void checkPinnedChain(
            X509Certificate[] chain,
            String authType,
            String host,
            Function1<? super String, Unit> hostCheck
    ) throws CertificateException {
        try {
            // A null host fails at once, before hostCheck runs.
            if (host == null) {
                throw new CertificateException("Certificate pinning: unknown host");
            }
            hostCheck.invoke(host);
            Date now = new Date();
            String lowerCaseHost = host.toLowerCase(Locale.US);
            String candidate = u3c.U0(lowerCaseHost, ".");
            boolean exactMatch = true;
            PinEntry entry;
            // Walk up to parent domains; only entries that include subdomains apply there.
            while (true) {
                entry = pinsByHost.get(candidate);
                if (entry != null && entry.expiresAt.after(now)) {
                    // For the host itself a live entry applies whatever includeSubdomains says. On
                    // a parent it needs includeSubdomains, otherwise the walk stops with no entry
                    // instead of climbing further. Expired entries count as missing.
                    if (exactMatch || entry.includeSubdomains) {
                        break;
                    }
                } else if (u3c.A0(candidate, '.')) {
                    int dotIndex = u3c.I0('.', 0, 6, candidate);
                    if (dotIndex != -1) {
                        dotIndex++;
                        // E.g. api.example.com steps to example.com with exactMatch now false,
                        // then to com; a candidate with no dot ends the walk with no entry.
                        candidate = candidate.substring(dotIndex, candidate.length());
                    }
                    exactMatch = false;
                    continue;
                }
                entry = null;
                break;
            }
            // With no applicable entry the method returns after hostCheck, without checking the
            // chain here.
            if (entry != null) {
                // The platform check comes first and its CertificateException propagates
                // unchanged; pins are matched against the chain it returns, not the chain the peer
                // sent.
                List<X509Certificate> trustedChain = ((X509TrustManagerExtensions) NitroFetchPinning.trustManagerExtensions.getValue())
                        .checkServerTrusted(chain, authType, host);
                if (!trustedChain.isEmpty()) {
                    Iterator<X509Certificate> certificates = trustedChain.iterator();
                    chainLoop: while (certificates.hasNext()) {
                        Certificate certificate = certificates.next();
                        // Only the encoded public key is hashed, not the whole certificate, so a
                        // reissued certificate with the same key still matches.
                        byte[] keyHash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
                        Iterable pinnedKeys = (Iterable) entry.pinnedKeys;
                        // An empty pin collection skips every certificate, which ends in the
                        // failure below.
                        if (pinnedKeys instanceof Collection && ((Collection) pinnedKeys).isEmpty()) {
                            continue;
                        }
                        Iterator pins = pinnedKeys.iterator();
                        // Pins are compared byte for byte; the first match in any certificate
                        // accepts the chain.
                        do {
                            if (!pins.hasNext()) {
                                continue chainLoop;
                            }
                        } while (!Arrays.equals((byte[]) pins.next(), keyHash));
                        return;
                    }
                }
                "Certificate pinning: no pinned key in the chain for ".concat(host);
                // Reached when the verified chain is empty or no key hash matched a pin.
                throw new CertificateException(Texts.concat("Certificate pinning failed for ", host,
                        " (ERR_SSL_PINNED_KEY_NOT_IN_CERT_CHAIN)"));
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, including the CertificateException above, as itself without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void checkClientTrusted(
            X509Certificate[] chain,
            String authType
    ) {
        try {
            // Every checkClientTrusted overload ends in this exception.
            throw new CertificateException("Client certificates aren't supported");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void checkClientTrusted(
            X509Certificate[] chain,
            String authType,
            Socket socket
    ) {
        checkClientTrusted(chain, authType);
        throw null;
    }

    @Override
    public final void checkServerTrusted(
            X509Certificate[] chain,
            String authType
    ) throws CertificateException {
        // The null host makes checkPinnedChain always throw, so this overload never accepts a
        // chain.
        checkPinnedChain(chain, authType, null, new HostCallback(3));
    }

    @Override
    public final void checkClientTrusted(
            X509Certificate[] chain,
            String authType,
            SSLEngine engine
    ) {
        checkClientTrusted(chain, authType);
        throw null;
    }

    @Override
    public final void checkServerTrusted(
            X509Certificate[] chain,
            String authType,
            Socket socket
    ) throws CertificateException {
        String peerHost;

        // A plain Socket, or an SSLSocket without a handshake session, leaves the host null, so
        // the check fails.
        SSLSocket sslSocket = socket instanceof SSLSocket ? (SSLSocket) socket : null;
        if (sslSocket != null) {
            SSLSession handshakeSession = sslSocket.getHandshakeSession();
            peerHost = handshakeSession != null ? handshakeSession.getPeerHost() : null;
        } else {
            peerHost = null;
        }
        checkPinnedChain(chain, authType, peerHost, new ChainCheckCallback(chain, 6, authType, socket));
    }

    @Override
    public final void checkServerTrusted(
            X509Certificate[] chain,
            String authType,
            SSLEngine engine
    ) throws CertificateException {
        SSLSession handshakeSession = engine.getHandshakeSession();
        String peerHost = handshakeSession != null ? handshakeSession.getPeerHost() : null;
        checkPinnedChain(chain, authType, peerHost, new ChainCheckCallback(chain, 7, authType, engine));
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return ((X509TrustManager) NitroFetchPinning.defaultTrustManager.getValue()).getAcceptedIssuers();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
