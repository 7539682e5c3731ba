package core.common.util

/**
 * Exception to indicate that validation failed.
 */
class ValidationException : Exception()
