package com.selsano.core.model.data.wrapper

/**
 * Custom error class to keep all reasons for failure in a single class.
 * Add fields as needed.
 */
data class Error(
    val code: Int? = null,
    val errorBody: String? = null,
    val logMessage: String? = null,
    val throwable: Throwable? = null
) : Throwable()
