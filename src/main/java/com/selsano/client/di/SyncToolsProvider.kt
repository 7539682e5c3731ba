/*
 * Dagger module that exposes WorkManager as a singleton. It is obtained from the application
 * context, so no Activity is held by the graph.
 */
package com.selsano.client.di

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object SyncToolsProvider {

    @Singleton
    @Provides
    fun provideWorkManager(@ApplicationContext applicationContext: Context): WorkManager {
        return WorkManager.getInstance(applicationContext)
    }

}
