package io.realm;

// Stand-in for Realm Java's RealmMigration (io.realm:realm-android-library, which runs only on
// Android). Realm calls it when a stored database has an older schema version than its configuration.

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
