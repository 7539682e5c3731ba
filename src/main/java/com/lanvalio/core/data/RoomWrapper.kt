/*
 * Lazily creates one caregiver and one office Room service, each opened with the encryption key
 * stored in RoomPreferences. setupRoomKey must have stored a key before either getter first runs,
 * or initialization throws. The getters check volatile fields without locking and fall back to
 * init methods that re-check under one shared lock, so each service is built at most once.
 * cleanRoom deletes both databases, resets the cached services and then clears the key.
 * lingeringRoomCheck removes a key and the database files by name without building any service.
 */
package com.lanvalio.core.data

import android.content.Context

import com.lanvalio.core.data.di.ManualDiCompatProvider
import com.lanvalio.core.database.room.CaregiverRoomService
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.preferences.features.db.RoomPreferences

import core.common.logger.appLogger
import core.common.util.SecurityUtils

import kotlinx.coroutines.CoroutineScope

class RoomWrapper(
    private val roomPreferences: RoomPreferences,
    private val applicationScope: CoroutineScope,
) {

    /**
     * Volatile so that a service stored under roomLock by one thread is seen by threads that read
     * the field on the unlocked fast path.
     */
    @Volatile
    private var caregiverRoomService: CaregiverRoomService? = null
    @Volatile
    private var officeRoomService: OfficeRoomService? = null
    /**
     * Both init methods share this lock, so caregiver and office initialization never run at the
     * same time.
     */
    private val roomLock = Object()

    /**
     * Reads the field without locking and only takes the lock through initCaregiverRoom when it is
     * null; throws IllegalStateException from there when no key is stored.
     */
    fun getCaregiverRoomService(): CaregiverRoomService {
        if (caregiverRoomService == null) {
            caregiverRoomService = initCaregiverRoom()
        }
        return caregiverRoomService!!
    }

    fun getOfficeRoomService(): OfficeRoomService {
        if (officeRoomService == null) {
            officeRoomService = initOfficeRoom()
        }
        return officeRoomService!!
    }

    private fun initCaregiverRoom(): CaregiverRoomService {
        // Have only 1 room service at a time
        synchronized(roomLock) {
            // Re-check under the lock: another thread may have built the service after the
            // unlocked null check, and that instance is returned instead of creating a second one.
            val currentCaregiverService = caregiverRoomService
            if (currentCaregiverService != null) return currentCaregiverService
            // A missing key is an error here rather than a reason to generate one; setupRoomKey is
            // the only method that creates keys.
            val key = getRoomKey()
                ?: throw IllegalStateException("Attempted to initialize a caregiver Room service without a pre-existing encryption key")
            // The field is set before the lock is released, so later callers take the fast path.
            return createCaregiverRoomService(key).also { caregiverRoomService = it }
        }
    }

    /**
     * Same double-checked pattern as initCaregiverRoom, using the same lock and the same stored
     * key.
     */
    private fun initOfficeRoom(): OfficeRoomService {
        // Have only 1 room service at a time
        synchronized(roomLock) {
            val currentOfficeService = officeRoomService
            if (currentOfficeService != null) return currentOfficeService
            val key = getRoomKey()
                ?: throw IllegalStateException("Attempted to initialize an office Room service without a pre-existing encryption key")
            return createOfficeRoomService(key).also { officeRoomService = it }
        }
    }

    /**
     * Builds a service without caching it; cleanCaregiverRoom relies on this to get a temporary
     * instance just for deletion.
     */
    private fun createCaregiverRoomService(key: ByteArray): CaregiverRoomService {
        appLogger.i(TAG, "Creating new caregiver Room service")
        return CaregiverRoomService(
            appContext = ManualDiCompatProvider.applicationContext,
            roomKey = key,
            externalScope = applicationScope,
        )
    }

    private fun createOfficeRoomService(key: ByteArray): OfficeRoomService {
        appLogger.i(TAG, "Creating new office Room service")
        return OfficeRoomService(
            appContext = ManualDiCompatProvider.applicationContext,
            roomKey = key,
            externalScope = applicationScope,
        )
    }

    /**
     * Null when no key has been written; the init methods turn that into an exception, while
     * cleanRoom tolerates it.
     */
    fun getRoomKey(): ByteArray? {
        return roomPreferences.getRoomKey()
    }

    /**
     * A second call throws instead of overwriting the stored key; the new key is persisted but not
     * returned, so callers read it back through getRoomKey.
     */
    fun setupRoomKey() {
        if (getRoomKey() != null)
            throw IllegalStateException("Attempted to setup Room key when one already existed")
        val newRoomKey = SecurityUtils.generateKey(ROOM_KEY_LENGTH)
        roomPreferences.writeRoomKey(newRoomKey)
    }

    private fun clearRoomKey() {
        roomPreferences.clearRoomKey()
    }

    /**
     * The key is read once so both clean steps can use it, and cleared only afterwards; clearing
     * it first would leave no key to open a database whose service was never created.
     */
    suspend fun cleanRoom() {
        val roomKey = getRoomKey()
        cleanCaregiverRoom(roomKey)
        cleanOfficeRoom(roomKey)
        clearRoomKey()
    }

    /**
     * With no cached service, a temporary one is built from the key only to delete the database;
     * with no key, deletion is skipped and only logged. The field is reset in every case, so the
     * next getter call builds a fresh service.
     */
    private suspend fun cleanCaregiverRoom(roomKey: ByteArray?) {
        val currentCaregiverService = caregiverRoomService
        if (currentCaregiverService != null) {
            currentCaregiverService.deleteDatabase()
        } else {
            if (roomKey == null) {
                appLogger.e(TAG, "Attempted to delete caregiver Room without a Room key")
            } else {
                val newService = createCaregiverRoomService(roomKey)
                newService.deleteDatabase()
            }
        }
        caregiverRoomService = null
    }

    /**
     * Mirrors cleanCaregiverRoom for the office database and its cached service.
     */
    private suspend fun cleanOfficeRoom(roomKey: ByteArray?) {
        val currentOfficeService = officeRoomService
        if (currentOfficeService != null) {
            currentOfficeService.deleteDatabase()
        } else {
            if (roomKey == null) {
                appLogger.e(TAG, "Attempted to delete office Room without a Room key")
            } else {
                val newService = createOfficeRoomService(roomKey)
                newService.deleteDatabase()
            }
        }
        officeRoomService = null
    }

    /**
     * Works on files and preferences directly, so it needs neither a key nor a service; e.g. if
     * only a key remains, only the key is cleared. The cached service fields are left untouched.
     */
    fun lingeringRoomCheck(context: Context) {
        if (getRoomKey() != null) {
            appLogger.e(TAG, "Found lingering Room DB key. Deleting...")
            clearRoomKey()
        }
        if (context.getDatabasePath("viv-caregiver-db").exists()) {
            appLogger.e(TAG, "Found lingering caregiver app Room DB file. Deleting...")
            context.deleteDatabase("viv-caregiver-db")
        }
        if (context.getDatabasePath("viv-office-db").exists()) {
            appLogger.e(TAG, "Found lingering office app Room DB file. Deleting...")
            context.deleteDatabase("viv-office-db")
        }
    }

    companion object {
        private const val TAG = "RoomWrapper"

        /**
         * Length passed to SecurityUtils.generateKey whenever setupRoomKey creates a key.
         */
        private const val ROOM_KEY_LENGTH = 64
    }

}
