/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.asn1.x509.KeyUsage. */
package h.a.a.j;

import org.bouncycastle.asn1.x509.KeyUsage;

public class h_2 extends KeyUsage {
    public h_2(int usage) {
        super(usage);
    }
}
