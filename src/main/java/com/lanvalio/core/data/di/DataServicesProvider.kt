/*
 * Dagger module that builds the network service and the Room wrapper as singletons and hands out
 * the two Room-backed services through that shared wrapper. Preferences, the URL provider and the
 * user agent come from the graph, while Moshi and the debug flag are read directly.
 */
package com.lanvalio.core.data.di

import com.selsano.core.model.NetworkUserAgent
import com.selsano.core.model.json.getMoshi
import com.lanvalio.core.data.NetworkServiceWrapper
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.database.room.CaregiverRoomService
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.UrlProvider
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.db.RoomPreferences
import com.lanvalio.core.preferences.features.settings.LocalePreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
object DataServicesProvider {

    @Provides
    @Singleton
    fun provideNetworkServiceWrapper(
        authPreferences: AuthPreferences,
        urlProvider: UrlProvider,
        networkUserAgent: NetworkUserAgent,
        appConfigPreferences: AppConfigPreferences
    ): NetworkService {
        // LocalePreferences is passed as the object itself, not as a parameter, so the graph
        // cannot swap it for another instance.
        return NetworkServiceWrapper(
            appConfigPreferences = appConfigPreferences,
            authPreferences = authPreferences,
            localePreferences = LocalePreferences,
            urlProvider = urlProvider,
            networkUserAgent = networkUserAgent,
            moshi = getMoshi(),
            isDebug = NetworkService.isDebug
        )
    }

    /**
     * The wrapper receives the unqualified CoroutineScope binding, such as the SupervisorJob scope
     * that CoroutineScopeProvider supplies.
     */
    @Provides
    @Singleton
    fun provideRoomWrapper(
        roomPreferences: RoomPreferences,
        applicationScope: CoroutineScope,
    ): RoomWrapper {
        return RoomWrapper(
            roomPreferences = roomPreferences,
            applicationScope = applicationScope,
        )
    }

    /**
     * Not scoped: each injection asks the singleton RoomWrapper again, so the wrapper decides
     * whether the same service instance comes back.
     */
    @Provides
    fun provideCaregiverRoomService(roomWrapper: RoomWrapper): CaregiverRoomService {
        return roomWrapper.getCaregiverRoomService()
    }

    @Provides
    fun provideOfficeRoomService(roomWrapper: RoomWrapper): OfficeRoomService {
        return roomWrapper.getOfficeRoomService()
    }
}
