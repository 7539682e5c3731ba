package io.realm.kotlin

// Stand-in for Realm's Kotlin extensions (io.realm:realm-android-kotlin-extensions, which run only on
// Android): executeTransactionAwait, over the in-memory Realm stand-in.

import io.realm.Realm
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [transaction] in a write transaction on [context], with a Realm instance of this Realm's
 * configuration opened (and closed) there.
 */
suspend fun Realm.executeTransactionAwait(
    context: CoroutineContext = Dispatchers.IO,
    transaction: (realm: Realm) -> Unit,
) {
    val configuration = configuration
    withContext(context) {
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransaction { transaction(it) }
        }
    }
}
