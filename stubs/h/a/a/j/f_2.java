/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.asn1.x509.GeneralNames. */
package h.a.a.j;

import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;

public class f_2 extends GeneralNames {
    public f_2(GeneralName name) {
        super(name);
    }
}
