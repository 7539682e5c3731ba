/*
 * One store per absolute path lives in a static map for the life of the process, so unlike Realm's
 * file nothing survives a restart: a later process finds the empty file and starts with no objects
 * and the configuration's schema version, with no migration run. Opening a store that already
 * exists checks the key and migrates, and delete refuses while openCount is above zero.
 */
package io.realm;

// Part of the Realm Java stand-in (io.realm:realm-android-library, whose native core runs only on
// Android): the in-memory database behind each configuration's file path. It holds the stored objects
// of each model class keyed by their @PrimaryKey field, the schema version and the encryption key the
// database was created with, and counts the open Realm instances. An empty file at the path marks that
// the database exists, as Realm's own file does; a database whose file was removed starts anew.

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final String path;
    private final byte[] encryptionKey;
    private long schemaVersion;
    final RealmSchema schema = new RealmSchema();
    /** One write transaction at a time, across threads and instances. */
    final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();
    private int openCount;

    private RealmStore(String path, byte[] encryptionKey, long schemaVersion) {
        this.path = path;
        this.encryptionKey = encryptionKey;
        this.schemaVersion = schemaVersion;
    }

    static RealmStore open(RealmConfiguration configuration) {
        String path = configuration.getPath();
        File file = configuration.getRealmFile();
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null && !file.exists()) {
                if (store.openCount > 0) {
                    throw new IllegalStateException("The Realm file was deleted while Realm instances were open: " + path);
                }
                store = null;
            }
            if (store == null) {
                createFile(file);
                store = new RealmStore(path, configuration.getEncryptionKey(), configuration.getSchemaVersion());
                STORES.put(path, store);
            } else {
                if (!Arrays.equals(store.encryptionKey, configuration.getEncryptionKey())) {
                    throw new IllegalArgumentException("Realm file decryption failed: the encryption key does not match the one " + path + " was created with");
                }
                store.migrateTo(configuration);
            }
            store.openCount++;
            return store;
        }
    }

    private static void createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to create the Realm file " + file, e);
        }
    }

    private void migrateTo(RealmConfiguration configuration) {
        long newVersion = configuration.getSchemaVersion();
        if (newVersion < schemaVersion) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", newVersion, schemaVersion));
        }
        if (newVersion == schemaVersion) {
            return;
        }
        RealmMigration migration = configuration.getMigration();
        if (migration == null) {
            // Realm throws RealmMigrationNeededException in this case rather than
            // IllegalStateException.
            throw new IllegalStateException("Migration is required due to the following errors:\n- Schema version changed from " + schemaVersion + " to " + newVersion + ", and no migration is set");
        }
        migration.migrate(new DynamicRealm(schema), schemaVersion, newVersion);
        schemaVersion = newVersion;
    }

    void release() {
        synchronized (STORES) {
            openCount--;
        }
    }

    static int openInstances(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            return store == null ? 0 : store.openCount;
        }
    }

    /** Removes the database and its files; false when a file could not be deleted. */
    static boolean delete(RealmConfiguration configuration) {
        String path = configuration.getPath();
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null && store.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            STORES.remove(path);
            boolean deleted = deleteIfExists(new File(path));
            deleted &= deleteIfExists(new File(path + ".lock"));
            deleted &= deleteIfExists(new File(path + ".note"));
            File management = new File(path + ".management");
            File[] children = management.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleted &= deleteIfExists(child);
                }
            }
            deleted &= deleteIfExists(management);
            return deleted;
        }
    }

    private static boolean deleteIfExists(File file) {
        return !file.exists() || file.delete();
    }

    // ---- stored objects ----

    synchronized List<RealmObject> all(Class<?> modelClass) {
        LinkedHashMap<Object, RealmObject> table = tables.get(modelClass);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
    }

    synchronized void insertOrUpdate(RealmObject object) {
        Class<?> modelClass = object.getClass();
        schema.addIfMissing(modelClass.getSimpleName());
        LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(modelClass, c -> new LinkedHashMap<>());
        Field primaryKey = primaryKeyField(modelClass);
        if (primaryKey == null) {
            if (!table.containsValue(object)) {
                table.put(new Object(), copy(object));
            }
            return;
        }
        Object key = read(primaryKey, object);
        RealmObject stored = table.get(key);
        if (stored == object) {
            return;
        }
        if (stored != null) {
            copyFields(object, stored);
        } else {
            table.put(key, copy(object));
        }
    }

    /** Removes the stored object itself; false for an object that is not (or no longer) stored. */
    synchronized boolean remove(RealmObject object) {
        LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            return false;
        }
        return table.values().removeIf(stored -> stored == object);
    }

    synchronized void deleteAll(Class<?> modelClass) {
        LinkedHashMap<Object, RealmObject> table = tables.get(modelClass);
        if (table != null) {
            table.clear();
        }
    }

    /** A copy of every stored object, which restore puts back when a transaction is cancelled. */
    synchronized Map<Class<?>, LinkedHashMap<Object, RealmObject>> snapshot() {
        Map<Class<?>, LinkedHashMap<Object, RealmObject>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
            LinkedHashMap<Object, RealmObject> rows = new LinkedHashMap<>();
            for (Map.Entry<Object, RealmObject> row : table.getValue().entrySet()) {
                rows.put(row.getKey(), copy(row.getValue()));
            }
            copy.put(table.getKey(), rows);
        }
        return copy;
    }

    /**
     * After restore, objects read before the cancelled transaction are no longer the stored ones,
     * so changes to them stop reaching the store and remove no longer finds them, unlike Realm's
     * managed objects, which stay valid after a rollback.
     */
    synchronized void restore(Map<Class<?>, LinkedHashMap<Object, RealmObject>> snapshot) {
        tables = snapshot;
    }

    // ---- fields by reflection ----

    static List<Field> fields(Class<?> modelClass) {
        return FIELDS.computeIfAbsent(modelClass, c -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    out.add(field);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> modelClass, String name) {
        for (Field field : fields(modelClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + modelClass.getSimpleName() + "'.");
    }

    private static Field primaryKeyField(Class<?> modelClass) {
        for (Field field : fields(modelClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The copy is shallow: list and linked-object fields still point at the caller's instances,
     * whereas Realm copies related objects into the database too.
     */
    private static RealmObject copy(RealmObject object) {
        try {
            Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmObject copy = constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm model class needs a no-argument constructor: " + object.getClass().getName(), e);
        }
    }
}
