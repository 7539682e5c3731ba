package com.lanvalio.core.data.repository.sync

/**
 * Essential Sync Manager
 *
 * Sync management for essential data operations
 */
interface SyncManager {
    /**
     * Suspends, so callers must be inside a coroutine to check sync state.
     */
    suspend fun syncWorkIsInProgress(): Boolean
    fun createSyncingNotification()
    fun removeSyncingNotification()
}
