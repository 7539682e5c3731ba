/*
 * Holds the shared logger; reading it before setLogger runs throws
 * UninitializedPropertyAccessException.
 */
@file:JvmName("LoggerProviderKt")

package core.common.logger

lateinit var appLogger: AppLogger
    internal set
