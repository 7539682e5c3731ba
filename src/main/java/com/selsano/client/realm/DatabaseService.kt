/*
 * Declares the contract for saving, querying and deleting Realm objects, each offered as a
 * callback method, a suspend method with the Await suffix and a Blocking method. Query lambdas
 * receive a Realm to select objects, and converter lambdas map the selected Realm objects to the
 * caller's own type, so callers work with converted values rather than RealmResults. Outcomes come
 * back as a nullable LocalVivError or a DataWithError wrapper.
 */
package com.selsano.client.realm

import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults

interface DatabaseService {
    /**
     * Nullable, so callers must handle the case where no Realm can be provided.
     */
    fun getRealm(): Realm?

    suspend fun safeTransactionAwait(query: (Realm) -> Unit): LocalVivError?

    fun <RealmType : RealmObject> saveObject(obj: RealmType, callback: ((error: LocalVivError?) -> Unit)? = null)
    /**
     * The callback defaults to null, so callers may ignore the outcome.
     */
    fun <RealmType : RealmObject> saveObjects(objects: List<RealmType>, callback: ((error: LocalVivError?) -> Unit)? = null)

    suspend fun <RealmType : RealmObject> saveObjectsAwait(objects: List<RealmType>): LocalVivError?
    fun <RealmType : RealmObject> saveObjectsBlocking(objects: List<RealmType>): LocalVivError?

    fun <RealmType : RealmObject, ActualType> performQuery(
        query: (Realm) -> RealmResults<RealmType>,
        converter: (RealmResults<RealmType>) -> List<ActualType>,
        callback: (list: List<ActualType>?, error: LocalVivError?) -> Unit
    )

    /**
     * Same query and converter pair as performQuery, but the list and error return together in one
     * DataWithError instead of through the callback.
     */
    suspend fun <RealmType : RealmObject, ActualType> performQueryAwait(
        query: (Realm) -> RealmResults<RealmType>,
        converter: (RealmResults<RealmType>) -> List<ActualType>
    ): DataWithError<List<ActualType>>

    fun <RealmType : RealmObject, ActualType> performQueryBlocking(
        query: (Realm) -> RealmResults<RealmType>,
        converter: (RealmResults<RealmType>) -> List<ActualType>
    ): DataWithError<List<ActualType>>

    /**
     * The query may return null when nothing matches; the converter is then not called. It may
     * also return null.
     */
    fun <RealmType : RealmObject, ActualType> performQueryForSingleResult(
        query: (Realm) -> RealmType?,
        converter: (RealmType) -> ActualType?,
        callback: (obj: ActualType?, error: LocalVivError?) -> Unit
    )

    /**
     * The wrapped value is nullable, unlike the list form, so a missing match reaches the caller
     * as a null value.
     */
    suspend fun <RealmType : RealmObject, ActualType> performQueryForSingleResultAwait(
        query: (Realm) -> RealmType?,
        converter: (RealmType) -> ActualType?
    ): DataWithError<ActualType?>

    fun <RealmType : RealmObject, ActualType> performQueryForSingleResultBlocking(
        query: (Realm) -> RealmType?,
        converter: (RealmType) -> ActualType?
    ): DataWithError<ActualType?>

    /**
     * Unlike the save methods, the callback here is required.
     */
    fun <RealmType : RealmObject> deleteObjects(
        query: (Realm) -> RealmResults<RealmType>,
        callback: (error: LocalVivError?) -> Unit
    )

    suspend fun <RealmType : RealmObject> deleteObjectsAwait(query: (Realm) -> RealmResults<RealmType>): LocalVivError?
    fun <RealmType : RealmObject> deleteObjectsBlocking(query: (Realm) -> RealmResults<RealmType>): LocalVivError?

    fun deleteDatabase(): Boolean
}
