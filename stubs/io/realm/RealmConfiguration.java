/*
 * Builder checks each setting and build freezes them into the configuration, which the store reads
 * by path, schema version, migration and key; nothing here reads the compact-on-launch flag.
 */
package io.realm;

// Stand-in for Realm Java's RealmConfiguration (io.realm:realm-android-library, whose native core runs
// only on Android): names the database, under the files folder of the context given to Realm.init,
// with its schema version, migration and 64-byte encryption key.

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";
    /** Realm's encryption keys are 64 bytes long. */
    private static final int KEY_LENGTH = 64;

    private final File directory;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final byte[] encryptionKey;
    private final boolean compactOnLaunch;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.encryptionKey = builder.encryptionKey;
        this.compactOnLaunch = builder.compactOnLaunch;
    }

    File getRealmFile() {
        return new File(directory, name);
    }

    /**
     * getPath, getSchemaVersion, getMigration and getEncryptionKey are package-private in this
     * stub, while Realm's RealmConfiguration makes them public, so app code cannot call them here.
     */
    String getPath() {
        return getRealmFile().getAbsolutePath();
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    byte[] getEncryptionKey() {
        return encryptionKey == null ? null : encryptionKey.clone();
    }

    public static class Builder {
        private final File directory;
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion = 0;
        private RealmMigration migration;
        private byte[] encryptionKey;
        private boolean compactOnLaunch;

        public Builder() {
            Context context = Realm.applicationContext;
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != KEY_LENGTH) {
                throw new IllegalArgumentException(String.format("The provided key must be %s bytes. Yours was: %s", KEY_LENGTH, key.length));
            }
            this.encryptionKey = key.clone();
            return this;
        }

        /** The in-memory store has nothing to compact; the setting is kept as given. */
        public Builder compactOnLaunch() {
            this.compactOnLaunch = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
