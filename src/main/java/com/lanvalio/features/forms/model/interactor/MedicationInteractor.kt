package com.lanvalio.features.forms.model.interactor

import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.lanvalio.features.forms.model.forms.MedicationRoute

internal class MedicationInteractor {
    /**
     * Matching is a case-sensitive substring test, so "tablet" in lowercase matches nothing. A
     * null route returns null.
     */
    fun determineMedicationRouteIconId(option: MedicationOption): Int? {
        val route = option.route ?: return null
        // The first matching route wins, even when it has no icon
        return MedicationRoute.values().firstOrNull { medicationRoute ->
            medicationRoute.terms.any { route.contains(it) }
        }?.iconId
    }
}
