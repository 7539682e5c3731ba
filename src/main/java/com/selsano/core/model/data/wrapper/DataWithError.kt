/*
 * Pairs a value with an optional LocalVivError, so the data survives alongside any error.
 */
package com.selsano.core.model.data.wrapper

data class DataWithError<T>(
    val data: T,
    val error: LocalVivError?,
)
