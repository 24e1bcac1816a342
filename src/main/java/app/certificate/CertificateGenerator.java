package app.certificate;

import h.a.a.j.d_2;
import h.a.a.j.e_2;
import h.a.a.j.f_2;
import h.a.a.j.g_2;
import h.a.a.j.h_2;
import h.a.a.j.q;
import h.a.f.c_2;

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
     * Subject and issuer both come from dn. Calendar months are zero-based, so 0 is January. Only
     * year, month and day are set, so both bounds keep the current time of day.
     */
    public static X509Certificate createSelfSigned (
            KeyPair keyPair, String dn)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2009, 0, 1);
        Date startDate = new Date (calendar.getTimeInMillis());
        calendar.set(2099, 0, 1);
        Date endDate = new Date (calendar.getTimeInMillis());
        // The serial follows the clock, so two certificates made in the same millisecond share a
        // serial. abs keeps it non-negative.
        BigInteger serialNumber = BigInteger.valueOf(Math.abs(System.currentTimeMillis()));
        return createCertificate (keyPair, dn, startDate, endDate, serialNumber);
    }

    public static X509Certificate createCertificate (
            KeyPair keyPair, String dn, Date startDate, Date endDate, BigInteger serialNumber)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        c_2 cg = new c_2();

        // X500Principal throws IllegalArgumentException for a malformed dn, before any field is
        // set.
        X500Principal principal = new X500Principal(dn);

        cg.a(serialNumber);
        cg.a(principal);
        cg.b(principal);
        cg.b(startDate);
        cg.a(endDate);
        cg.a(keyPair.getPublic());
        cg.a("SHA256WithRSAEncryption");
        cg.a (q.g, true, new h.a.a.j.b_2(false));
        cg.a (q.c, true, new h_2(160));
        cg.a (q.u, true, new d_2(g_2.c));
        cg.a(q.e, false, new f_2(new e_2(1, "googletv@test.test")));

        return cg.a(keyPair.getPrivate());
    }
}
