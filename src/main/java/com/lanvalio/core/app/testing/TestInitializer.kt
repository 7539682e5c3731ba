/*
 * Prepares the instrumented-test environment in one call: it builds test user and organization
 * data, starts Firebase and hands the application to the manual DI provider. It then sets up
 * WorkManager, the Room key and logging, each in its own try block so a failure in one still lets
 * the next run. initializeWorkManager can also be called on its own to install a synchronous test
 * WorkManager, optionally with a Hilt worker factory.
 */
package com.lanvalio.core.app.testing

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.selsano.core.model.consts.user.UserRole
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.app.testing.data.AndroidTestingUtils
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.data.di.ManualDiCompatProvider
import com.lanvalio.core.data.repository.analytics.FirebaseRepository
import core.common.logger.LoggerProvider

internal object TestInitializer {
    /**
     * Sets up Firebase, WorkManager, the Room key and logging for instrumented tests.
     * Failures of the WorkManager, Room and logging steps are ignored.
     */
    fun initializeEverything(roomWrapper: RoomWrapper) {
        val userConfiguration =
            AndroidTestingUtils.generateTestApplicationConfiguration(UserRole.CAREGIVER)
        val organization =
            AndroidTestingUtils.generateOrganizationTestData {
            }
        val application: Application =
            ApplicationProvider.getApplicationContext<Context>() as Application
        FirebaseRepository().initFirebase(application)
        ManualDiCompatProvider.applicationContext = application

        try {
            initializeWorkManager()
        } catch (ignored: Exception) {
        }

        try {
            roomWrapper.setupRoomKey()
        } catch (ignored: Exception) {
        }

        try {
            Log.init(
                loggerName = "VivInstrumentationTester",
                appName = "viv-homecare-test",
                userConfiguration = userConfiguration.userConfiguration,
                organization = organization,
            )
        } catch (ignored: Exception) {
        }

        // Runs even when Log.init threw, so Log becomes the shared logger whether or not its init
        // succeeded.
        LoggerProvider.setLogger(Log)
    }

    fun initializeWorkManager(workerFactory: HiltWorkerFactory? = null) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config =
            Configuration
                .Builder()
                .setMinimumLoggingLevel(android.util.Log.DEBUG)
                .setExecutor(SynchronousExecutor())
                .apply {
                    // With a null factory WorkManager keeps its default factory, which cannot
                    // build workers that need Hilt-injected constructor arguments.
                    workerFactory?.run {
                        setWorkerFactory(this)
                    }
                }.build()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            config,
        )
    }
}
