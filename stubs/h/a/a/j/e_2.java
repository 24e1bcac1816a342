/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.asn1.x509.GeneralName (tag 1 = rfc822Name). */
package h.a.a.j;

import org.bouncycastle.asn1.x509.GeneralName;

public class e_2 extends GeneralName {
    public e_2(int tag, String name) {
        super(tag, name);
    }
}
