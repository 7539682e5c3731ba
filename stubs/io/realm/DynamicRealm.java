package io.realm;

// Stand-in for Realm Java's DynamicRealm (io.realm:realm-android-library, which runs only on
// Android): the view of a stored database that a RealmMigration gets, with its schema.

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
