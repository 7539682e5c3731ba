package core.common.logger

/**
 * The logger set through LoggerProvider.setLogger; throws like [appLogger] when read before it is
 * set.
 */
fun getAppLogger(): AppLogger = appLogger
