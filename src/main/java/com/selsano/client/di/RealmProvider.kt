/*
 * Dagger module that supplies one app-wide DatabaseService, built directly as a
 * DatabaseServiceImpl with no injected dependencies.
 */
package com.selsano.client.di

import com.selsano.client.realm.DatabaseService
import com.selsano.client.realm.DatabaseServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RealmProvider {

    @Singleton
    @Provides
    fun provideDatabaseService(): DatabaseService = DatabaseServiceImpl()

}
