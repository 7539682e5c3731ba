package io.realm;

// Stand-in for Realm Java's RealmSchema (io.realm:realm-android-library, which runs only on Android):
// the classes of a stored database, by name. A class is added by a migration (create) or when the
// first object of it is stored.

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema create(String className) {
        synchronized (classes) {
            if (classes.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema objectSchema = new RealmObjectSchema(className);
            classes.put(className, objectSchema);
            return objectSchema;
        }
    }

    boolean contains(String className) {
        synchronized (classes) {
            return classes.containsKey(className);
        }
    }

    void addIfMissing(String className) {
        synchronized (classes) {
            if (!classes.containsKey(className)) {
                classes.put(className, new RealmObjectSchema(className));
            }
        }
    }
}
