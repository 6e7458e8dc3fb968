/*
 * Indexes certificates by subject name and answers issuer lookups. The constructor groups the
 * given certificates into insertion-ordered sets keyed by subject principal. findIssuer takes the
 * set keyed by a certificate's issuer principal and returns the first member whose public key
 * verifies that certificate's signature, or null. Equality and hash code depend only on the map.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements CertificateIssuerLookup {
    public final LinkedHashMap issuerIndex;

    public CertificateIssuerIndex(X509Certificate... x509CertificateArr) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            // Throws NullPointerException if the subject principal is null, before it can become a
            // map key.
            subjectX500Principal.getClass();
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                // Certificates sharing a subject go into one set, and an equal certificate given
                // twice is kept once.
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.issuerIndex = linkedHashMap;
    }

    @Override // unnamed.CertificateIssuerLookup
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        Set<X509Certificate> set = (Set) this.issuerIndex.get(x509Certificate.getIssuerX500Principal());
        Object obj = null;
        if (set == null) {
            return null;
        }
        // Candidates are tried in the order given to the constructor, so among same-name
        // certificates the earliest one that verifies wins.
        for (X509Certificate x509Certificate2 : set) {
            Certificate candidate = x509Certificate2;
            try {
                // verify throws on a mismatched key or bad signature; every exception counts as a
                // non-match and the next candidate is tried.
                x509Certificate.verify(candidate.getPublicKey());
                obj = x509Certificate2;
                break;
            } catch (Exception unused) {
            }
        }
        return (X509Certificate) obj;
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateIssuerIndex) && ObjectsKt.areEqual(((CertificateIssuerIndex) obj).issuerIndex, this.issuerIndex));
    }

    public final int hashCode() {
        return this.issuerIndex.hashCode();
    }
}
