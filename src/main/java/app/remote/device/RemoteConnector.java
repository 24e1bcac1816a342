/*
 * Keeps the phone's TLS client identity in a PKCS12 file in the app's files directory. The
 * constructor loads the file, or starts an empty store if it is missing. isInitialized() reports
 * whether the key entry exists, and initialize() creates it and rewrites the file.
 * getKeyManagers() feeds the store to SSLContext for the TV channels, and getCertificate()
 * supplies the public key that goes into the pairing secret.
 */
package app.remote.device;

import android.content.Context;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

import app.certificate.CertificateGenerator;

/**
 * The phone's identity towards the TV: an RSA key pair and a self-signed client certificate, kept
 * in a key store in the app's files. The TV pairs with this certificate.
 */
public class RemoteConnector {

    private static final String KEY_STORE_FILE = "remote_client.p12";
    private static final String ALIAS = "remote_client";
    /**
     * One fixed password protects both the store file and the key entry; getKeyManagers unlocks
     * the key with the same password.
     */
    private static final char[] PASSWORD = "remote".toCharArray();

    private final File file;
    private KeyStore keyStore;

    /**
     * Any load failure, such as a damaged file, is rethrown as IllegalStateException, so a caller
     * never receives a half-built connector.
     */
    public RemoteConnector(Context context) {
        file = new File(context.getFilesDir(), KEY_STORE_FILE);
        try {
            keyStore = KeyStore.getInstance("PKCS12");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    keyStore.load(in, PASSWORD);
                }
            } else {
                // Loading from null creates an empty store, which stays only in memory until
                // initialize() writes it.
                keyStore.load(null, PASSWORD);
            }
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isInitialized() {
        try {
            // A store that cannot be queried counts as not initialised.
            return keyStore.containsAlias(ALIAS);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * Makes the key pair and certificate and stores them. The certificate generator needs a
     * provider named "BC"; the bundled BouncyCastle takes that name, also where the platform's
     * trimmed copy held it.
     */
    public void initialize() {
        try {
            Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
            Security.addProvider(new BouncyCastleProvider());
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            X509Certificate certificate = CertificateGenerator.createSelfSigned(keyPair,
                    "CN=remote client, OU=remote, C=US");
            // A second call replaces the earlier key and certificate under the same alias, so the
            // phone presents a new certificate from then on.
            keyStore.setKeyEntry(ALIAS, keyPair.getPrivate(), PASSWORD, new Certificate[]{certificate});
            // The whole store is written out, overwriting the file.
            try (OutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, PASSWORD);
            }
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public KeyManager[] getKeyManagers() throws GeneralSecurityException {
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, PASSWORD);
        return factory.getKeyManagers();
    }

    /**
     * This returns null when initialize() has never stored the alias.
     */
    public Certificate getCertificate() throws GeneralSecurityException {
        return keyStore.getCertificate(ALIAS);
    }
}
