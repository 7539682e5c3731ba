/*
 * Pushes the signed-in user's id, email and environment tag into both Crashlytics and Analytics so
 * that crash reports and events can be attributed to them. initFirebase sets up the default
 * Firebase app that the later getInstance calls rely on. Each setter writes the same value to both
 * SDKs, and a null user goes down the clear path.
 */
package com.lanvalio.core.data.repository.analytics

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.core.model.dto.auth.UserConfiguration
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.data.di.ManualDiCompatProvider
import javax.inject.Inject

class FirebaseRepository
    @Inject
    constructor() {
        fun initFirebase(context: Context) {
            FirebaseApp.initializeApp(context)
        }

        // A null configuration counts as signed out. It delegates to the clear path instead of
        // passing nulls to the SDKs.
        fun setFirebaseUserIdAndEmail(userConfig: UserConfiguration?) {
            if (userConfig == null) {
                clearFirebaseUserIdAndEmail()
                return
            }
            val userId = userConfig.userId
            val email = userConfig.email
            FirebaseCrashlytics.getInstance().apply {
                setUserId(userId)
                setCustomKey(FIREBASE_EMAIL_KEY, email)
            }
            analytics.apply {
                setUserId(userId)
                setUserProperty(FIREBASE_EMAIL_KEY, email)
            }
        }

        fun clearFirebaseUserIdAndEmail() {
            FirebaseCrashlytics.getInstance().apply {
                // Empty strings overwrite the previous user's values, so later reports are not
                // tied to that user.
                setUserId("")
                setCustomKey(FIREBASE_EMAIL_KEY, "")
            }
            analytics.apply {
                setUserId("")
                setUserProperty(FIREBASE_EMAIL_KEY, "")
            }
        }

        fun setFirebaseEnvironmentTag(organization: UserOrganization?) {
            // With no organization the tag becomes "none", so both SDKs always receive a value.
            val envName = organization?.envName ?: "none"
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey(CRASHLYTICS_ENVIRONMENT_KEY, envName)
            }
            analytics.setUserProperty(ANALYTICS_ENVIRONMENT_KEY, envName)
        }

        // The Analytics instance is not cached in a field. It is fetched on each access through
        // the application context held by ManualDiCompatProvider.
        private val analytics: FirebaseAnalytics
            get() =
                FirebaseAnalytics.getInstance(
                    ManualDiCompatProvider.applicationContext,
                )

        companion object {
            const val FIREBASE_EMAIL_KEY = "email"
            // Crashlytics and Analytics use different key names for the same environment value.
            const val CRASHLYTICS_ENVIRONMENT_KEY = "environment"
            const val ANALYTICS_ENVIRONMENT_KEY = "env"
        }
    }
