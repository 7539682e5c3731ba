package io.realm;

// Stand-in for Realm Java's Sort (io.realm:realm-android-library, which runs only on Android).

public enum Sort {
    ASCENDING,
    DESCENDING
}
