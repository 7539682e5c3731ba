/*
 * Builds the navigation action from the medication administration screen to the drug info screen.
 * It packs medicationId and drugCode into a Bundle under the same keys that DrugInfoFragmentArgs
 * reads, so the receiving screen can rebuild its arguments.
 */
package com.lanvalio.features.mar.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvalio.features.mar.R

class MedicationAdministrationFragmentDirections private constructor() {
  private data class ActionMedicationAdministrationFragmentToDrugInfoFragment(
    val medicationId: String,
    val drugCode: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_medicationAdministrationFragment_to_drugInfoFragment

    /**
     * The Bundle is built anew on each read. The drugCode key is put even when its value is null,
     * which DrugInfoFragmentArgs.fromBundle requires.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("medicationId", this.medicationId)
        result.putString("drugCode", this.drugCode)
        return result
      }
  }

  companion object {
    fun actionMedicationAdministrationFragmentToDrugInfoFragment(
      medicationId: String,
      drugCode: String?
    ): NavDirections =
        ActionMedicationAdministrationFragmentToDrugInfoFragment(medicationId,
        drugCode)
  }
}
