/*
 * Keeps medication search state in a ViewModel so it outlives configuration changes: the loaded
 * results, the chosen result and the chosen option for it.
 */
package com.lanvalio.features.forms.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.selsano.core.model.caregiver.network.form.search.MedicationSearchResponse

internal class FormMedicationSearchViewModel : ViewModel() {
    var medications: List<MedicationSearchResponse>? = null
    var selectedMedication: MedicationSearchResponse? = null
    var selectedMedicationOption: MedicationOption? = null
}
