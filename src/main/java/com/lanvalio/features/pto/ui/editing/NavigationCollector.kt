/*
 * Carries out each navigation action the view model emits, using the fragment as the place to
 * navigate from.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.navigation.NavDirections
import com.selsano.core.ui.ext.navigateWith
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(private val fragment: PTORequestEditingFragment) : FlowCollector<NavDirections> {
    override suspend fun emit(value: NavDirections) {
        value.navigateWith(fragment)
    }
}
