/*
 * Owns a single caregiver database, opened with roomKey through RoomProvider only when first
 * needed, and hands out its DAOs through getters that read the current instance on every call.
 * deleteDatabase empties, closes and removes the file, and puts a fresh lazy holder in place so
 * that later getter calls open a new database.
 */
package com.lanvalio.core.database.room

import android.content.Context
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOPaidTimeDao
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOTempUnavailabilityDao
import com.lanvalio.core.database.room.dao.caregiver.signature.SignatureDao
import com.lanvalio.core.database.room.dao.caregiver.signature.SignedSignatureDao
import com.lanvalio.core.database.room.di.RoomProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaregiverRoomService(
    internal val appContext: Context,
    private val roomKey : ByteArray,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Nothing is opened until a DAO getter or deleteDatabase touches this, and then it is reused
     * until deleteDatabase closes it.
     */
    @Volatile
    private var databaseHolder = lazy {
        RoomProvider.provideCaregiverRoomDatabase(appContext, roomKey)
    }

    private val appDatabase
        get() = databaseHolder.value

    val signatureDao: SignatureDao
        get() = appDatabase.signatureDao()

    val signedSignatureDao: SignedSignatureDao
        get() = appDatabase.signedSignatureDao()

    val ptoTempUnavailabilityDao: PTOTempUnavailabilityDao
        get() = appDatabase.ptoTempUnavailabilityDao()

    val ptoPaidTimeDao: PTOPaidTimeDao
        get() = appDatabase.ptoPaidTimeDao()

    /**
     * The teardown runs in externalScope, so it finishes even if the caller is cancelled, while
     * join makes the caller wait for it. If the database was never opened, appDatabase opens it
     * here just to clear it. The holder is replaced before the file is deleted.
     */
    suspend fun deleteDatabase(): Unit = withContext(dispatcher) {
        val job = externalScope.launch {
            appDatabase.clearAllTables()
            appDatabase.close()
            databaseHolder = lazy {
                RoomProvider.provideCaregiverRoomDatabase(appContext, roomKey)
            }
            appContext.deleteDatabase("viv-caregiver-db")
        }
        job.join()
    }
}
