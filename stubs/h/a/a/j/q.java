/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.asn1.x509.Extension OIDs: g basic constraints, c key usage, u extended key usage,
 * e subject alternative name. */
package h.a.a.j;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extension;

public final class q {
    public static final ASN1ObjectIdentifier g = Extension.basicConstraints;
    public static final ASN1ObjectIdentifier c = Extension.keyUsage;
    public static final ASN1ObjectIdentifier u = Extension.extendedKeyUsage;
    public static final ASN1ObjectIdentifier e = Extension.subjectAlternativeName;
}
