package com.lanvalio.preferences;

public final class R {
    private R() {
    }
}
