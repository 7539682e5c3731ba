/*
 * Dagger module that makes SyncManagerImpl the object injected wherever a SyncManager is
 * requested.
 */
package com.selsano.client.di

import com.selsano.client.util.SyncManagerImpl
import com.lanvalio.core.data.repository.sync.SyncManager
import dagger.Binds
import dagger.Module

@Module
abstract class SyncManagerBinder {

    @Binds
    abstract fun bindSyncManager(syncManagerImpl: SyncManagerImpl) : SyncManager

}
