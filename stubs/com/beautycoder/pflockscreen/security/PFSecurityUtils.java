package com.beautycoder.pflockscreen.security;

// Stand-in for pflockscreen's PFSecurityUtils (com.beautycoder:pflockscreen, which no registry serves):
// decode, which MigrationWrapper calls to read the PIN code that older versions of the app stored
// encrypted. The code was encrypted with the RSA key kept under the alias in Android's key store;
// decode decrypts it with that key (RSA/ECB/PKCS1Padding, Base64 without line breaks). A missing key
// store or key, or a code that does not decrypt, gives a PFSecurityException.

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;

import javax.crypto.Cipher;

public class PFSecurityUtils {
    static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final PFSecurityUtils INSTANCE = new PFSecurityUtils();

    public static PFSecurityUtils getInstance() {
        return INSTANCE;
    }

    public String decode(String alias, String encodedString) throws PFSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            if (!(key instanceof PrivateKey)) {
                throw new PFSecurityException("No private key under the alias " + alias);
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = Base64.decode(encodedString, Base64.NO_WRAP);
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (PFSecurityException e) {
            throw e;
        } catch (Exception e) {
            throw new PFSecurityException("Error while decoding: " + e.getMessage(), e);
        }
    }
}
