/*
 * Builds a flow collector that sends the given fragment's nav controller to each emitted
 * destination.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Silences the naming check for the capitalized factory name.
 */
@Suppress("FunctionName")
internal fun PTORequestEditingFragmentNavigationCollector(
    fragment: PTORequestEditingFragment,
) = object : FlowCollector<NavDirections> {
    override suspend fun emit(value: NavDirections) {
        fragment.findNavController().navigate(value)
    }
}
