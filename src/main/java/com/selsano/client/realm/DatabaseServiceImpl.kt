/*
 * Wraps Realm access in three styles of each operation: callback methods that do their work on a
 * newly started thread, blocking methods that run on the caller's thread, and suspend methods
 * built on executeTransactionAwait. Each data operation gets a Realm from getRealm, closes it with
 * use when finished, and reports a missing Realm or a caught exception as a LocalVivError value.
 * Saves go through insertOrUpdate. Reads run a caller-supplied query and converter while the Realm
 * is still open. Deletes call deleteAllFromRealm on the query's results.
 */
package com.selsano.client.realm

import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.kotlin.executeTransactionAwait
import kotlin.concurrent.thread

class DatabaseServiceImpl : DatabaseService {
    private val realmWrapper: RealmWrapper

    init {
        // Assigns the RealmWrapper object itself, so every instance of this class gets its Realm
        // instances from the same source.
        realmWrapper = RealmWrapper
    }

    /**
     * May return null. Every operation below treats null as "No Realm exists" and returns or calls
     * back with an error without touching the database.
     */
    override fun getRealm(): Realm? {
        return realmWrapper.getRealmInstance()
    }

    /**
     * The try/catch sits inside the transaction block, so an exception from query is turned into
     * the returned error and does not propagate out of the block. The transaction then completes
     * and commits whatever query wrote before it threw.
     */
    override suspend fun safeTransactionAwait(query: (realm: Realm) -> Unit): LocalVivError? {
        val realm = getRealm() ?: return LocalVivError("No Realm exists to save objects")
        var error: LocalVivError? = null
        // use closes the Realm after executeTransactionAwait finishes, whether the transaction
        // succeeds or not.
        realm.use { loadedRealm ->
            loadedRealm.executeTransactionAwait { realm ->
                try {
                    query(realm)
                } catch (e: Exception) {
                    // The error is captured from inside the transaction lambda and read only after
                    // use has returned.
                    error =
                        LocalVivError("Unable to make a safe transaction because ${e.message}")
                }
            }
        }
        return error
    }

    override fun <RealmType : RealmObject> saveObject(
        obj: RealmType,
        callback: ((error: LocalVivError?) -> Unit)?,
    ) {
        // Wraps the single object in a one-element list, so it follows the same threading, error
        // and callback rules as saveObjects.
        saveObjects(listOf(obj), callback)
    }

    override fun <RealmType : RealmObject> saveObjects(
        objects: List<RealmType>,
        callback: ((error: LocalVivError?) -> Unit)?,
    ) {
        // The Realm is opened, used and closed on this new thread, and callback is invoked on it
        // rather than on the caller's thread.
        thread {
            val realm = getRealm()
            if (realm != null) {
                realm.use { loadedRealm ->
                    try {
                        // If insertOrUpdate throws, executeTransaction cancels the transaction and
                        // rethrows, so nothing from this batch is written.
                        loadedRealm.executeTransaction { transaction ->
                            transaction.insertOrUpdate(objects)
                        }
                    } catch (e: Exception) {
                        callback?.invoke(LocalVivError("Failed to save objects: ${e.message}"))
                        // Leaving use here skips the success callback, so callback runs exactly
                        // once per call.
                        return@use
                    }
                    callback?.invoke(null) // All objects successfully inserted or updated
                }
            } else {
                callback?.invoke(LocalVivError("No Realm exists to save objects"))
            }
        }
    }

    /**
     * Runs on the calling thread and returns null on success, so the caller waits for the whole
     * transaction.
     */
    override fun <RealmType : RealmObject> saveObjectsBlocking(objects: List<RealmType>): LocalVivError? {
        val realm = getRealm() ?: return LocalVivError("No Realm exists to save objects")
        return realm.use { loadedRealm ->
            try {
                loadedRealm.executeTransaction { transaction ->
                    transaction.insertOrUpdate(objects)
                }
                null
            } catch (e: Exception) {
                LocalVivError("Failed to save objects: ${e.message}")
            }
        }
    }

    override suspend fun <RealmType : RealmObject> saveObjectsAwait(
        objects: List<RealmType>,
    ): LocalVivError? {
        // This try also covers exceptions thrown out of executeTransactionAwait, such as a failing
        // insertOrUpdate, which rolls the transaction back.
        return try {
            val realm = getRealm() ?: return LocalVivError("No Realm exists to save objects")
            realm.use { loadedRealm ->
                loadedRealm.executeTransactionAwait { realm ->
                    realm.insertOrUpdate(objects)
                }
            }
            null
        } catch (e: Exception) {
            LocalVivError("Failed to save objects: ${e.message}")
        }
    }

    /**
     * Both query and converter run while the Realm is open. RealmResults cannot be read after use
     * closes it, so converter must return objects that do not depend on that Realm.
     */
    override fun <RealmType : RealmObject, ActualType> performQuery(
        query: (realm: Realm) -> RealmResults<RealmType>,
        converter: (results: RealmResults<RealmType>) -> List<ActualType>,
        callback: (data: List<ActualType>?, error: LocalVivError?) -> Unit,
    ) {
        thread {
            // Starts as an empty list and is replaced only when both query and converter succeed.
            var convertedData: List<ActualType> = listOf()

            val realm = getRealm()
            if (realm != null) {
                realm.use { loadedRealm ->
                    val results = try {
                        query(loadedRealm)
                    } catch (e: Exception) {
                        callback(null, LocalVivError("Failed to query for objects: ${e.message}"))
                        // return@thread leaves the whole thread lambda from inside use. use still
                        // closes the Realm on the way out, and callback has already been called
                        // once.
                        return@thread
                    }
                    convertedData = try {
                        converter(results)
                    } catch (e: Exception) {
                        callback(null, LocalVivError("Failed to convert objects: ${e.message}"))
                        return@thread
                    }
                }
                // Called after the Realm is closed, with the list built by converter.
                callback(convertedData, null)
            } else {
                callback(null, LocalVivError("No Realm exists to perform query"))
            }
        }
    }

    /**
     * The query and conversion run inside a write transaction, and the Realm passed to query is
     * that transaction's. Errors inside the block are caught there. The outer catch handles
     * failures of getRealm or of the transaction itself.
     */
    override suspend fun <RealmType : RealmObject, ActualType> performQueryAwait(
        query: (realm: Realm) -> RealmResults<RealmType>,
        converter: (results: RealmResults<RealmType>) -> List<ActualType>,
    ): DataWithError<List<ActualType>> {
        var convertedData: List<ActualType>? = null
        var error: LocalVivError? = null

        try {
            val realm = getRealm()
            if (realm == null) {
                error = LocalVivError("No Realm exists to perform query")
                return DataWithError(convertedData.orEmpty(), error)
            }

            realm.use { loadedRealm ->
                loadedRealm.executeTransactionAwait { transaction ->
                    try {
                        val results = query(transaction)
                        convertedData = converter(results)
                    } catch (e: Exception) {
                        error =
                            LocalVivError("Error while fetching and parsing objects: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            error = LocalVivError("Failed to query for object: ${e.message}")
        }
        // On any error, convertedData is still null, so the caller gets an empty list together
        // with the error. The error must be checked to tell a failure apart from zero matches.
        return DataWithError(convertedData.orEmpty(), error)
    }

    override fun <RealmType : RealmObject, ActualType> performQueryBlocking(
        query: (realm: Realm) -> RealmResults<RealmType>,
        converter: (results: RealmResults<RealmType>) -> List<ActualType>,
    ): DataWithError<List<ActualType>> {
        var convertedData: List<ActualType>? = null

        // convertedData is always null at this point, so this returns an empty list with the
        // error.
        val realm = getRealm() ?: return DataWithError(convertedData.orEmpty(), LocalVivError("No Realm exists to perform query"))

        return realm.use { loadedRealm ->
            val results = try {
                query(loadedRealm)
            } catch (e: Exception) {
                return@use DataWithError(convertedData.orEmpty(), LocalVivError("Failed to query for object: ${e.message}"))
            }
            // Unlike the query, converter is not wrapped in try here. Its exception propagates to
            // the caller after use closes the Realm.
            convertedData = converter(results)
            DataWithError(convertedData.orEmpty(), null)
        }
    }

    override fun <RealmType : RealmObject, ActualType> performQueryForSingleResult(
        query: (realm: Realm) -> RealmType?,
        converter: (result: RealmType) -> ActualType?,
        callback: (data: ActualType?, error: LocalVivError?) -> Unit,
    ) {
        thread {
            val realm = getRealm()
            if (realm != null) {
                var convertedData: ActualType? = null
                // Stays true only when the query returned null. A query or conversion exception
                // has already called back and left the thread.
                var didNotCallCallback = true

                realm.use { loadedRealm ->
                    val result = try {
                        query(loadedRealm)
                    } catch (e: Exception) {
                        callback(null, LocalVivError("Failed to query for object: ${e.message}"))
                        return@thread
                    }
                    if (result != null) {
                        convertedData = try {
                            converter(result)
                        } catch (e: Exception) {
                            callback(null, LocalVivError("Failed to convert object: ${e.message}"))
                            return@thread
                        }
                        didNotCallCallback = false
                    }
                }
                // A null result reaches the didNotCallCallback branch and is reported as an error.
                // The blocking and await variants instead return null data with no error.
                if (convertedData != null) {
                    callback(convertedData, null)
                } else if (didNotCallCallback) {
                    callback(null, LocalVivError("No Realm exists to perform query"))
                } else {
                    // Reached when the query found an object but converter returned null: both
                    // arguments are null.
                    callback(null, null)
                }
            } else {
                callback(null, LocalVivError("No Realm exists to perform query"))
            }
        }
    }

    /**
     * A null query result gives null data with no error. As in performQueryBlocking, an exception
     * from converter is not caught.
     */
    override fun <RealmType : RealmObject, ActualType> performQueryForSingleResultBlocking(
        query: (realm: Realm) -> RealmType?,
        converter: (result: RealmType) -> ActualType?,
    ): DataWithError<ActualType?> {
        var convertedData: ActualType? = null

        val realm = getRealm() ?: return DataWithError(convertedData, LocalVivError("No Realm exists to perform query"))

        return realm.use { loadedRealm ->
            val result = try {
                query(loadedRealm)
            } catch (e: Exception) {
                return@use DataWithError(convertedData, LocalVivError("Failed to query for object: ${e.message}"))
            }
            convertedData = if (result == null) null else converter(result)
            DataWithError(convertedData, null)
        }
    }

    /**
     * A null query result leaves convertedData null and error null, so the result carries neither
     * data nor error.
     */
    override suspend fun <RealmType : RealmObject, ActualType> performQueryForSingleResultAwait(
        query: (realm: Realm) -> RealmType?,
        converter: (result: RealmType) -> ActualType?,
    ): DataWithError<ActualType?> {
        var convertedData: ActualType? = null
        var error: LocalVivError? = null

        try {
            val realm = getRealm()
            if (realm == null) {
                error = LocalVivError("No Realm exists to perform query")
                return DataWithError(convertedData, error)
            }

            realm.use { loadedRealm ->
                loadedRealm.executeTransactionAwait { transaction ->
                    try {
                        val result = query(transaction)
                        if (result != null) {
                            // The converter runs inside the transaction, so it reads the object
                            // while the Realm is still open.
                            convertedData = converter(result)
                        }
                    } catch (e: Exception) {
                        error = LocalVivError("Error while fetching and parsing object: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            error = LocalVivError("Failed to query for object: ${e.message}")
        }
        return DataWithError(convertedData, error)
    }

    /**
     * The query runs outside a transaction, and only the deletion itself runs inside
     * executeTransaction on the same thread's Realm.
     */
    override fun <RealmType : RealmObject> deleteObjects(
        query: (realm: Realm) -> RealmResults<RealmType>,
        callback: (error: LocalVivError?) -> Unit,
    ) {
        thread {
            val realm = getRealm()

            if (realm != null) {
                realm.use { loadedRealm ->
                    val results = try {
                        query(loadedRealm)
                    } catch (e: Exception) {
                        callback(LocalVivError("Failed to query for objects to delete: ${e.message}"))
                        // Leaves use without deleting. The thread then ends, and callback has been
                        // called once.
                        return@use
                    }

                    // Size is read before deleting because deleteAllFromRealm reports false when
                    // there is nothing to delete. For example, if the query matches 0 objects,
                    // count is 0 and allDeletesWorked is false, yet callback(null) still reports
                    // success.
                    val count = results.size
                    var allDeletesWorked = false

                    // allDeletesWorked is written inside the transaction lambda and read after it
                    // returns, which is possible because executeTransaction runs the lambda
                    // synchronously.
                    loadedRealm.executeTransaction { allDeletesWorked = results.deleteAllFromRealm() }

                    if (allDeletesWorked || count == 0) {
                        callback(null)
                    } else {
                        callback(LocalVivError("Failed to delete objects from the realm"))
                    }
                }
            } else {
                callback(LocalVivError("No Realm exists to perform deletion"))
            }
        }
    }

    /**
     * Follows the same success rule as deleteObjects: it returns null when the deletion succeeds
     * or when the query matched nothing.
     */
    override fun <RealmType : RealmObject> deleteObjectsBlocking(
        query: (realm: Realm) -> RealmResults<RealmType>,
    ): LocalVivError? {
        val realm = getRealm() ?: return LocalVivError("No Realm exists to perform deletion")

        return realm.use { loadedRealm ->
            val results = try {
                query(loadedRealm)
            } catch (e: Exception) {
               return@use LocalVivError("Failed to query for objects to delete: ${e.message}")
            }

            val count = results.size
            var allDeletesWorked = false

            loadedRealm.executeTransaction { allDeletesWorked = results.deleteAllFromRealm() }

            if (allDeletesWorked || count == 0) {
                null
            } else {
                LocalVivError("Failed to delete objects from the realm")
            }
        }
    }

    /**
     * Here the query and the deletion both run inside one transaction, against the transaction's
     * Realm.
     */
    override suspend fun <RealmType : RealmObject> deleteObjectsAwait(
        query: (realm: Realm) -> RealmResults<RealmType>,
    ): LocalVivError? {
        val realm = getRealm() ?: return LocalVivError("No Realm exists to perform deletion")
        var error: LocalVivError? = null
        realm.use { loadedRealm ->
            loadedRealm.executeTransactionAwait { mutableRealm ->
                val results = try {
                    query(mutableRealm)
                } catch (e: Exception) {
                    error = LocalVivError("Failed to query for objects to delete: ${e.message}")
                    // Returns from the transaction block only, so the transaction completes with
                    // nothing deleted and the query error is returned.
                    return@executeTransactionAwait
                }
                val count = results.size
                val allDeletesWorked = results.deleteAllFromRealm()
                // Inverse of the callback variants' check: an error is set only when deletion
                // failed and there was at least one object to delete.
                if (!allDeletesWorked && count > 0) {
                    error = LocalVivError("Failed to delete objects from the realm")
                }
            }
        }
        return error
    }

    /**
     * Delegates entirely to RealmWrapper and returns its result unchanged.
     */
    override fun deleteDatabase(): Boolean {
        return realmWrapper.deleteRealm()
    }
}
