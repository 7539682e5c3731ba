/*
 * Wraps the Pendo SDK: initPendo sets it up with the Android key from the application
 * configuration, and startSession identifies the user through an account id and a map of visitor
 * fields. startSession also reads the organization preferences for the domain prefix and feature
 * list, while stopSession and isInitialized go straight to the SDK's static calls.
 */
package com.lanvalio.core.analytics.pendo

import android.content.Context
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import sdk.pendo.io.Pendo
import sdk.pendo.io.PendoPhasesCallbackInterface
import java.util.Locale

class PendoWrapper(private val organizationPreferences: OrganizationPreferences) {

    fun initPendo(
        context: Context,
        applicationConfiguration: ApplicationConfiguration,
    ) {
        val androidPendoApiKey = applicationConfiguration.pendoConfiguration?.android?.apiKey
        // Any null along the chain (no Pendo configuration, no Android entry, or no key) skips
        // setup entirely, so the only trace is this error log.
        if (androidPendoApiKey == null) {
            Log.e(TAG, "Pendo key is null ${context.javaClass.simpleName}")
            return
        }

        // Debug mode is off, and the callback object below reacts only to failure.
        Pendo.setup(
            context,
            androidPendoApiKey,
            Pendo.PendoOptions
                .Builder()
                .setDebugModeEnabled(false)
                .setPlatformVersion("3.34.0")
                .build(),
            object : PendoPhasesCallbackInterface {
                // A failed setup is only logged, with no retry.
                override fun onInitFailed() {
                    // This will be called if the Pendo initialisation failed.
                    Log.e(TAG, "Failed to initialize Pendo.")
                }

                override fun onInitComplete() {
                    // This will be called if the Pendo initialisation was successful.
                }

                override fun onInitStarted() {
                    // This will be called before Pendo initiates setup.
                }
            },
        )
    }

    fun startSession(
        applicationConfiguration: ApplicationConfiguration,
        appLocale: Locale,
    ) {
        val userConfiguration = applicationConfiguration.userConfiguration
        val domainPrefix = organizationPreferences.getPreferences()?.domainPrefix
        // Falls back to the email when there is no external id, e.g. externalId null and email
        // "a@b" gives account "a@b".
        val accountId = userConfiguration.externalId ?: userConfiguration.email
        // Null when no organization preferences are stored or they carry no mobile features; the
        // preferences are read a second time here.
        val availableFeatures = organizationPreferences.getPreferences()?.mobileFeatures?.map { it.feature }
        val role = applicationConfiguration.determineUserRole()

        // The domain prefix is passed both as the second argument and as the environment value.
        // Map values may be null, such as role when determineUserRole yields null, and the final
        // map is always empty.
        Pendo.startSession(
            accountId,
            domainPrefix,
            mapOf(
                EMAIL_KEY to userConfiguration.email,
                ENVIRONMENT_KEY to domainPrefix,
                FIRST_NAME_KEY to userConfiguration.firstName,
                LAST_NAME_KEY to userConfiguration.lastName,
                FULL_NAME_KEY to userConfiguration.fullName,
                ROLE_KEY to role?.name,
                USER_ID_KEY to userConfiguration.userId,
                LANGUAGE_KEY to appLocale.language,
                AVAILABLE_FEATURES_KEY to availableFeatures,
            ),
            mapOf<String, Any>(),
        )
    }

    fun stopSession() {
        Pendo.endSession()
    }

    /**
     * Null, empty or whitespace-only account ids all count as not initialized.
     */
    fun isInitialized(): Boolean {
        // workaround to check if Pendo have initialized correctly
        return Pendo.getAccountId().isNullOrBlank().not()
    }

    companion object {
        internal const val TAG = "PendoWrapper"
        private const val EMAIL_KEY = "email"
        private const val ENVIRONMENT_KEY = "environment"
        private const val FIRST_NAME_KEY = "firstName"
        private const val LAST_NAME_KEY = "lastName"
        private const val FULL_NAME_KEY = "fullName"
        private const val ROLE_KEY = "role"
        private const val USER_ID_KEY = "userId"
        private const val LANGUAGE_KEY = "viv_language"
        private const val AVAILABLE_FEATURES_KEY = "availableFeatures"
    }
}
