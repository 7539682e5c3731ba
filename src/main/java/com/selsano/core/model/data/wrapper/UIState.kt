/*
 * Screen state with a single flag for showing a loading spinner, off by default.
 */
package com.selsano.core.model.data.wrapper

data class UIState(
    val shouldDisplayLoadingSpinner: Boolean = false,
)
