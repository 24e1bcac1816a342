/*
 * Builds X.509 v3 certificates with BouncyCastle's generator, where issuer and subject are the
 * same distinguished name and the signature is made with the key pair's own private key.
 * createSelfSigned fills in a fixed validity window and a time-based serial number, then hands off
 * to createCertificate, which sets the fields, adds the extensions and signs.
 */
package app.certificate;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.x509.X509V3CertificateGenerator;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public class CertificateGenerator {
    /**
     * The validity bounds come from a Calendar set to a fixed year, month and day; set keeps the
     * current time of day, so the exact instants depend on when this runs. The serial number is
     * the current epoch time in milliseconds.
     */
    public static X509Certificate createSelfSigned (
            KeyPair keyPair, String dn)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2009, 0, 1);
        Date startDate = new Date (calendar.getTimeInMillis());
        calendar.set(2099, 0, 1);
        Date endDate = new Date (calendar.getTimeInMillis());
        BigInteger serialNumber = BigInteger.valueOf(Math.abs(System.currentTimeMillis()));
        return createCertificate (keyPair, dn, startDate, endDate, serialNumber);
    }

    public static X509Certificate createCertificate (
            KeyPair keyPair, String dn, Date startDate, Date endDate, BigInteger serialNumber)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        X509V3CertificateGenerator cg = new X509V3CertificateGenerator();

        // X500Principal parses the DN string and throws IllegalArgumentException if it is
        // malformed; using this one principal as both issuer and subject is what makes the result
        // self-signed.
        X500Principal principal = new X500Principal(dn);

        cg.setSerialNumber(serialNumber);
        cg.setIssuerDN(principal);
        cg.setSubjectDN(principal);
        cg.setNotBefore(startDate);
        cg.setNotAfter(endDate);
        cg.setPublicKey(keyPair.getPublic());
        // This algorithm name expects an RSA private key when generateX509Certificate signs below.
        cg.setSignatureAlgorithm("SHA256WithRSAEncryption");
        // The three critical extensions mark the certificate as not a CA, limit key usage to the
        // bit mask passed to KeyUsage, and limit extended use to TLS client authentication; the
        // alternative name that follows is non-critical.
        cg.addExtension (Extension.basicConstraints, true, new BasicConstraints(false));
        cg.addExtension (Extension.keyUsage, true, new KeyUsage(160));
        cg.addExtension (Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_clientAuth));
        cg.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.rfc822Name, "googletv@test.test")));

        return cg.generateX509Certificate(keyPair.getPrivate());
    }
}
