package io.realm;

// Stand-in for Realm Java's Realm (io.realm:realm-android-library, whose native core runs only on
// Android): the members the app calls, over an in-memory store (RealmStore) per configuration.
// Objects found by a query are the stored objects themselves, so a change made to them inside a write
// transaction is stored, as with Realm's managed objects; insertOrUpdate stores a copy of an object
// that is not stored yet, or copies its fields onto the stored object with the same primary key.
// A write transaction holds the store's write lock and is undone if its block throws.

import android.content.Context;

import java.io.Closeable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Realm implements Closeable {
    private static final Logger LOG = Logger.getLogger("Realm");

    /** Runs executeTransactionAsync blocks, one at a time, as Realm's write executor does. */
    private static final ExecutorService WRITE_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmWriteExecutor");
        thread.setDaemon(true);
        return thread;
    });

    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> transactionSnapshot;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Keeps the application context and makes a configuration of the default name the default. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context appContext = context.getApplicationContext();
        applicationContext = appContext != null ? appContext : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration, RealmStore.open(configuration));
    }

    /** The number of open Realm instances of this configuration, on all threads. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        return RealmStore.openInstances(configuration);
    }

    /** Deletes the database and its files; throws IllegalStateException while an instance is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    /** Runs the block in a write transaction on a background thread, with its own Realm instance. */
    public void executeTransactionAsync(Transaction transaction) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        RealmConfiguration config = configuration;
        WRITE_EXECUTOR.execute(() -> {
            try (Realm realm = Realm.getInstance(config)) {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                LOG.log(Level.SEVERE, "The async transaction failed and was cancelled", e);
            }
        });
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        store.deleteAll(clazz);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
        store.release();
    }

    // ---- internals of the stand-in ----

    RealmStore store() {
        return store;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private boolean isInTransaction() {
        return transactionSnapshot != null;
    }

    private void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        transactionSnapshot = store.snapshot();
    }

    private void commitTransaction() {
        transactionSnapshot = null;
        store.writeLock.unlock();
    }

    private void cancelTransaction() {
        store.restore(transactionSnapshot);
        transactionSnapshot = null;
        store.writeLock.unlock();
    }
}
