/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.asn1.x509.BasicConstraints. */
package h.a.a.j;

import org.bouncycastle.asn1.x509.BasicConstraints;

public class b_2 extends BasicConstraints {
    public b_2(boolean cA) {
        super(cA);
    }
}
