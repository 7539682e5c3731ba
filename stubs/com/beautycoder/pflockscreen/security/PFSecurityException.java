package com.beautycoder.pflockscreen.security;

// Stand-in for pflockscreen's PFSecurityException (com.beautycoder:pflockscreen, which no registry
// serves): what its security helpers throw when the key store or the cipher fails.

public class PFSecurityException extends Exception {
    public PFSecurityException(String message, Throwable cause) {
        super(message, cause);
    }

    public PFSecurityException(String message) {
        super(message);
    }
}
