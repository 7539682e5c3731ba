/*
 * A deprecated sealed set of adapter settings that, unlike AdapterConfiguration, holds already
 * resolved @ColorInt values and, for the no-data case, the default title and message text.
 */
package com.selsano.core.ui.components.rv

import androidx.annotation.ColorInt

@Deprecated(
    message = "It's better to let a configuration class act as a configuration class. It should control styling only.",
    replaceWith = ReplaceWith("AdapterConfiguration"),
)
sealed class AdapterConfigurations {
    data class ProgressAdapterConfiguration(
        @ColorInt val tintColour: Int,
    ) : AdapterConfigurations()

    data class NoDataAdapterConfiguration(
        @ColorInt val tintColour: Int,
        val defaultTitle: String,
        val defaultMessage: CharSequence,
    ) : AdapterConfigurations()
}
