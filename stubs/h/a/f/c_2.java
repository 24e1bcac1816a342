/* Thin adapter: an obfuscated BouncyCastle name used by app.certificate.CertificateGenerator, handed on to the real
 * org.bouncycastle.x509.X509V3CertificateGenerator: a(BigInteger) serial, a(X500Principal) issuer, b(X500Principal)
 * subject, b(Date) not before, a(Date) not after, a(PublicKey) key, a(String) signature algorithm, a(oid, critical,
 * value) extension, a(PrivateKey) generateX509Certificate (needs a provider named "BC"). */
package h.a.f;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.x509.X509V3CertificateGenerator;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

@SuppressWarnings("deprecation")
public class c_2 extends X509V3CertificateGenerator {
    public void a(BigInteger serialNumber) {
        setSerialNumber(serialNumber);
    }

    public void a(X500Principal issuer) {
        setIssuerDN(issuer);
    }

    public void b(X500Principal subject) {
        setSubjectDN(subject);
    }

    public void b(Date notBefore) {
        setNotBefore(notBefore);
    }

    public void a(Date notAfter) {
        setNotAfter(notAfter);
    }

    public void a(PublicKey key) {
        setPublicKey(key);
    }

    public void a(String signatureAlgorithm) {
        setSignatureAlgorithm(signatureAlgorithm);
    }

    public void a(ASN1ObjectIdentifier oid, boolean critical, ASN1Encodable value) {
        addExtension(oid, critical, value);
    }

    public X509Certificate a(PrivateKey key) throws SignatureException, InvalidKeyException {
        return generateX509Certificate(key);
    }
}
