/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.asn1.x509.KeyPurposeId: c = the client-authentication purpose. */
package h.a.a.j;

import org.bouncycastle.asn1.x509.KeyPurposeId;

public final class g_2 {
    public static final KeyPurposeId c = KeyPurposeId.id_kp_clientAuth;
}
