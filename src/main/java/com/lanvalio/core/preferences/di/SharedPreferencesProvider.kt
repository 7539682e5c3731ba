/*
 * Supplies the two SharedPreferences stores that feature preferences choose between by qualifier.
 * Both are singletons, so each file is opened once per application component. The encrypted store
 * needs an unqualified String binding, which supplies the flavor part of its file name.
 */
package com.lanvalio.core.preferences.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesProvider {

    @UnencryptedPreferences
    @Provides
    @Singleton
    fun provideUnencryptedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context.getSharedPreferences(
        context.packageName,
        Context.MODE_PRIVATE
    )

    /**
     * For a given flavor this builds the same file name, master key scheme and encryption schemes
     * as EncryptedPreferencesManager, so both paths open the same encrypted file.
     */
    @EncryptedPreferences
    @Provides
    @Singleton
    fun provideEncryptedPreferences(
        @ApplicationContext context: Context,
        buildFlavor: String
    ): SharedPreferences = MasterKey.Builder(context).apply {
        setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
    }.build()
        .let { masterKey ->
            EncryptedSharedPreferences.create(
                context,
                buildFlavor + ENCRYPTED_SHARED_PREFERENCES_FILE_NAME_SUFFIX,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

    private const val ENCRYPTED_SHARED_PREFERENCES_FILE_NAME_SUFFIX =
        "-encrypted-shared-preferences"
}
