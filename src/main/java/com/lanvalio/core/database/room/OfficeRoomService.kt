/*
 * Gives the app its office Room database and DAOs, built by RoomProvider from appContext and
 * roomKey. Each DAO property reads appDatabase, which forces the lazy holder, so the first DAO
 * access opens the database. deleteDatabase clears and closes that instance, swaps in a new
 * unopened holder and deletes the file, so the next DAO access opens a fresh database.
 */
package com.lanvalio.core.database.room

import android.content.Context

import com.lanvalio.core.database.room.dao.AttributesDao
import com.lanvalio.core.database.room.dao.CaregiverDao
import com.lanvalio.core.database.room.dao.CaregiverSuggestionsDao
import com.lanvalio.core.database.room.dao.CentralScheduleDao
import com.lanvalio.core.database.room.dao.ClientDao
import com.lanvalio.core.database.room.dao.EVVDao
import com.lanvalio.core.database.room.dao.EditableVisitsDao
import com.lanvalio.core.database.room.dao.LeadDao
import com.lanvalio.core.database.room.dao.ScheduleVisitsDao
import com.lanvalio.core.database.room.dao.office.visit.editing.VisitTypeDao
import com.lanvalio.core.database.room.di.RoomProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfficeRoomService(
    private val appContext: Context,
    private val roomKey: ByteArray,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The database is opened, using roomKey, on first use rather than at construction, and again
     * on the first use after deleteDatabase closes it.
     */
    @Volatile
    private var databaseHolder = lazy { RoomProvider.provideOfficeRoomDatabase(appContext, roomKey) }

    /**
     * Reads whichever holder is current, so after deleteDatabase swaps the holder this returns a
     * newly opened database, not the closed one.
     */
    private val appDatabase: OfficeAppDatabase
        get() = databaseHolder.value

    /**
     * None of the DAOs are cached. Each access asks the database current at that moment, so a DAO
     * taken after deleteDatabase belongs to the reopened database.
     */
    val clientDao: ClientDao get() = appDatabase.clientDao()
    val caregiverDao: CaregiverDao get() = appDatabase.caregiverDao()
    val leadDao: LeadDao get() = appDatabase.leadDao()
    val editableVisitsDao: EditableVisitsDao get() = appDatabase.editableVisitsDao()
    val scheduleVisitsDao: ScheduleVisitsDao get() = appDatabase.scheduleVisitsDao()
    val attributesDao: AttributesDao get() = appDatabase.attributesDao()
    val caregiverSuggestions: CaregiverSuggestionsDao get() = appDatabase.caregiverSuggestionsDao()
    val evvDao: EVVDao get() = appDatabase.evvDao()
    val centralScheduleDao: CentralScheduleDao get() = appDatabase.centralScheduleDao()
    val visitTypesDao: VisitTypeDao get() = appDatabase.visitTypesDao()

    /**
     * The work runs in externalScope, so cancelling the caller does not stop it. The caller still
     * waits for it through join, and withContext moves that wait onto dispatcher.
     */
    suspend fun deleteDatabase() {
        withContext(dispatcher) {
            externalScope.launch {
                // appDatabase still reads the old holder here, so it is cleared and closed before
                // the swap. If the old holder was never opened, these calls open it first.
                appDatabase.clearAllTables()
                appDatabase.close()
                databaseHolder = lazy { RoomProvider.provideOfficeRoomDatabase(appContext, roomKey) }
                // The file is deleted only after close. The new holder opens nothing until a DAO
                // is read again.
                appContext.deleteDatabase("viv-office-db")
            }.join()
        }
    }
}
