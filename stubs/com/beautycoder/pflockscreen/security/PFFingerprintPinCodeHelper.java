package com.beautycoder.pflockscreen.security;

// Stand-in for pflockscreen's PFFingerprintPinCodeHelper (com.beautycoder:pflockscreen, which no
// registry serves): delete, which UserSessionManager calls on logout to remove the key the PIN code was
// encrypted with from Android's key store. Where the device has no such key store (the JVM), no key
// can exist, so there is nothing to delete.

import java.security.KeyStore;
import java.security.KeyStoreException;

public class PFFingerprintPinCodeHelper {
    /** The alias the PIN code's key is kept under (MigrationWrapper decodes with the same one). */
    static final String FINGER_PRINT_KEY = "fp_pin_lock_screen_key_store";
    private static final PFFingerprintPinCodeHelper INSTANCE = new PFFingerprintPinCodeHelper();

    public static PFFingerprintPinCodeHelper getInstance() {
        return INSTANCE;
    }

    public void delete() throws PFSecurityException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(PFSecurityUtils.KEY_STORE);
        } catch (KeyStoreException e) {
            return;
        }
        try {
            keyStore.load(null);
            if (keyStore.containsAlias(FINGER_PRINT_KEY)) {
                keyStore.deleteEntry(FINGER_PRINT_KEY);
            }
        } catch (Exception e) {
            throw new PFSecurityException("Can not delete key: " + e.getMessage(), e);
        }
    }
}
