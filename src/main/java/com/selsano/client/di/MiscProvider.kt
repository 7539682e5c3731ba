/*
 * Dagger module that provides one app-wide String for the encrypted preferences file name. It has
 * no qualifier, so any plain String request in the graph resolves to it.
 */
package com.selsano.client.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MiscProvider {

    @Singleton
    @Provides
    fun bindEncryptedPreferencesFileName(): String {
        return "mpluscare"
    }

}
