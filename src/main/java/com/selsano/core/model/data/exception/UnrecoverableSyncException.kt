package com.selsano.core.model.data.exception

/**
 * Error during synchronization that prevents execution from continuing.
 */
class UnrecoverableSyncException : RuntimeException {
    /**
     * Extends RuntimeException, so throwing sites need not declare it.
     */
    constructor() : super()
    constructor(message: String) : super(message)
}
