/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.asn1.x509.ExtendedKeyUsage. */
package h.a.a.j;

import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.KeyPurposeId;

public class d_2 extends ExtendedKeyUsage {
    public d_2(KeyPurposeId usage) {
        super(usage);
    }
}
