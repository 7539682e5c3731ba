/*
 * Dagger module that supplies MessagesRepository as a MessagesRepositoryImpl built on the injected
 * NetworkService.
 */
package com.lanvalio.features.messages.di

import com.lanvalio.core.network.NetworkService
import com.lanvalio.features.messages.repository.MessagesRepository
import com.lanvalio.features.messages.repository.MessagesRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
object MessagesProvider {
    /**
     * With no scope annotation, each injection of MessagesRepository gets a new instance.
     */
    @Provides
    fun provideMessagesRepository(
        networkService: NetworkService,
    ): MessagesRepository {
        return MessagesRepositoryImpl(networkService)
    }
}
