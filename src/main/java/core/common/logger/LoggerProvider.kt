/*
 * Replaces the shared top-level appLogger with the logger passed to setLogger.
 */
package core.common.logger

object LoggerProvider {
    fun setLogger(logger: AppLogger) {
        appLogger = logger
    }
}
