/*
 * Wraps an SLF4J logger around one background thread. init starts the thread and posts a setup
 * task that fills the MDC with device, app, user and environment values. Every later update or log
 * call is then posted to that thread's handler. Because MDC context is held per thread, running
 * all writes and log calls on the one looper thread keeps them consistent. Until init runs, the
 * handler is null, so every post, including log calls, is silently dropped. Each log method also
 * echoes to Android logcat.
 */
package com.lanvalio.core.analytics.log

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.selsano.core.model.dto.auth.UserConfiguration
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.data.repository.analytics.AnalyticsRepository
import core.common.logger.AppLogger
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.slf4j.MDC

object Log : AppLogger {
    private val loggingThread = HandlerThread("logging")
    @JvmStatic
    private var log: Logger? = null
    private var handler: Handler? = null

    private const val platformValue = "Android"
    private const val noUserIdValue = "none"
    private const val noOrganizationValue = "none"

    private const val platformKey = "platform"
    private const val appNameKey = "app"
    private const val deviceKey = "android_device"
    private const val androidVersionKey = "android_version"
    private const val sdkKey = "android_sdk"
    private const val appVersionKey = "app_version"
    private const val appVersionCodeKey = "version_code"
    private const val userIdKey = "user_id"
    private const val proxyUserIdKey = "proxy_user_id"
    private const val environmentKey = "environment"
    private const val loggerTokenKey = "token"
    private const val loggerTokenRemoteConfigKey = "prod_log_token"

    fun init(
        loggerName: String,
        appName: String,
        userConfiguration: UserConfiguration?,
        organization: UserOrganization?,
    ) {
        loggingThread.start()
        handler = Handler(loggingThread.looper).apply {
            post {
                val logger = LoggerFactory.getLogger(loggerName)
                setLogger(logger)
                // A missing user or organization falls back to "none" values through the extension
                // getters below.
                updateUserInfo(userConfiguration)
                updateEnvironment(organization)
                MDC.put(deviceKey, AnalyticsRepository.deviceInfoString)
                MDC.put(androidVersionKey, Build.VERSION.RELEASE)
                MDC.put(sdkKey, "${Build.VERSION.SDK_INT}")
                MDC.put(appVersionKey, "3.34.0")
                MDC.put(appVersionCodeKey, "121")
                MDC.put(appNameKey, appName)
                MDC.put(platformKey, platformValue)
            }
        }
    }

    @JvmStatic
    fun setLogger(l: Logger) {
        log = l
    }

    @JvmStatic
    fun setUserInfo(userConfiguration: UserConfiguration) {
        handler?.post { updateUserInfo(userConfiguration) }
    }

    private fun updateUserInfo(userConfiguration: UserConfiguration?) {
        // The user id key is always written, and it holds "none" when the configuration or its id
        // is null. The proxy key is written only when a proxy id exists; otherwise it keeps any
        // earlier value.
        MDC.put(userIdKey, userConfiguration.getUserId)
        userConfiguration?.proxyUserId?.let { MDC.put(proxyUserIdKey, it) }
    }

    private val UserConfiguration?.getUserId: String
        get() = this?.userId ?: noUserIdValue

    @JvmStatic
    fun clearUserInfo() {
        handler?.post {
            // The user key is reset to "none" rather than removed, so later entries still carry a
            // user field.
            MDC.put(userIdKey, noUserIdValue)
            MDC.remove(proxyUserIdKey)
        }
    }

    @JvmStatic
    fun setEnvironment(organization: UserOrganization?) {
        handler?.post { updateEnvironment(organization) }
    }

    private fun updateEnvironment(organization: UserOrganization?) {
        MDC.put(environmentKey, organization.getEnvironmentName)
    }

    private val UserOrganization?.getEnvironmentName: String
        get() = this?.envName ?: noOrganizationValue

    /**
     * Expects at least two arguments: the first becomes the logcat tag and the second the message.
     * Only the message, prefixed with the caller's file name and line, goes to the SLF4J logger.
     */
    override fun i(vararg args: Any?) {
        // Frame of the code that called the logger
        val e = Thread.currentThread().stackTrace[3]
        // The stack frame is read before posting, because on the logging thread the stack would
        // show the looper instead of the caller.
        handler?.post {
            android.util.Log.i(args[0].toString(), args[1].toString())
            log?.info("${e.fileName}:${e.lineNumber} ${args[1]}")
        }
    }

    override fun w(vararg args: Any?) {
        val e = Thread.currentThread().stackTrace[3]
        handler?.post {
            android.util.Log.w(args[0].toString(), args[1].toString())
            log?.warn("${e.fileName}:${e.lineNumber} ${args[1]}")
        }
    }

    override fun e(vararg args: Any?) {
        val e = Thread.currentThread().stackTrace[3]
        handler?.post {
            android.util.Log.e(args[0].toString(), args[1].toString())
            log?.error("${e.fileName}:${e.lineNumber} ${args[1]}")
        }
    }

    /**
     * Debug output goes only to logcat, and the captured frame is not used.
     */
    override fun d(vararg args: Any?) {
        val e = Thread.currentThread().stackTrace[3]
        handler?.post {
            android.util.Log.d(args[0].toString(), args[1].toString())
        }
    }

    /**
     * Verbose output also goes only to logcat.
     */
    override fun v(vararg args: Any?) {
        handler?.post {
            android.util.Log.v(args[0].toString(), args[1].toString())
        }
    }

    /**
     * The token is read from Firebase Remote Config when the posted task runs, so it reflects
     * whatever values are active at that moment.
     */
    fun setLoggerToken() {
        handler?.post {
            MDC.put(loggerTokenKey, Firebase.remoteConfig.getString(loggerTokenRemoteConfigKey))
        }
    }
}
