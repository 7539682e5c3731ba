/*
 * Binds each feature preferences class as a singleton in the application component, so every
 * consumer shares one instance per class. Each class gets its SharedPreferences through a
 * qualifier, which picks between the encrypted and the unencrypted store supplied by
 * SharedPreferencesProvider. All SharedPreferences-based classes here take the encrypted store
 * except AppUpdatePreferences, which takes the unencrypted one. A new SharedPreferences parameter
 * needs one of the two qualifiers to match either binding.
 */
package com.lanvalio.core.preferences.di

import android.content.SharedPreferences
import com.lanvalio.core.preferences.features.AppUpdatePreferences
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.auth.SSOPreferences
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.db.RoomPreferences
import com.lanvalio.core.preferences.features.fcm.FCMTokenPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences
import com.lanvalio.core.preferences.features.roles.AdminPermissionsPreferences
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PreferencesProvider {

    /**
     * The encrypted store is itself a singleton, so this and the other encrypted-backed classes
     * all write to the same file and need distinct keys.
     */
    @Provides
    @Singleton
    fun provideSecurityPreferencesManager(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = SecurityPreferencesManager(encryptedPreferences)

    @Provides
    @Singleton
    fun provideAuthPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = AuthPreferences(encryptedPreferences)

    @Provides
    @Singleton
    fun provideOrganizationPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = OrganizationPreferences(encryptedPreferences)

    /**
     * Takes the OrganizationPreferences singleton bound above rather than SharedPreferences, so
     * the helper and direct users of OrganizationPreferences see the same state.
     */
    @Provides
    @Singleton
    fun provideOrganizationHelper(
        organizationPreferences: OrganizationPreferences
    ) = OrganizationHelper(organizationPreferences)

    @Provides
    @Singleton
    fun provideFCMTokenPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = FCMTokenPreferences(encryptedPreferences)

    @Provides
    @Singleton
    fun provideAdminPermissionsPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = AdminPermissionsPreferences(encryptedPreferences)

    @Provides
    @Singleton
    fun provideAppConfigPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = AppConfigPreferences(encryptedPreferences)

    @Provides
    @Singleton
    fun provideSSOPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = SSOPreferences(encryptedPreferences)

    /**
     * The only binding using the unencrypted store; switching its qualifier would move its values
     * to a different file, and values already saved in the old file would no longer be read.
     */
    @Provides
    @Singleton
    fun provideAppUpdatePreferences(
        @UnencryptedPreferences unencryptedPreferences: SharedPreferences
    ) = AppUpdatePreferences(unencryptedPreferences)

    @Provides
    @Singleton
    fun providePTOConfigPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = PTOConfigPreferences(encryptedPreferences)

    @Provides
    @Singleton
    fun providePTOEditingPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = PTOEditingPreferences(encryptedPreferences)

    @Provides
    @Singleton
    fun provideRoomPreferences(
        @EncryptedPreferences encryptedPreferences: SharedPreferences
    ) = RoomPreferences(encryptedPreferences)
}
