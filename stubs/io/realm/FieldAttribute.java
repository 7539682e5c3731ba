package io.realm;

// Stand-in for Realm Java's FieldAttribute (io.realm:realm-android-library, which runs only on
// Android): the attributes a migration gives a field it adds (RealmObjectSchema.addField).

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
