/*
 * Builds the navigation action from the medication search screen to the medication option edit
 * screen. The companion factory wraps its four values in a private NavDirections whose actionId
 * names the action and whose arguments getter packs them into a new Bundle each time it is read.
 * The private constructor leaves that factory as the only entry point.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.lanvalio.features.forms.R
import java.io.Serializable

class MedicationSearchFragmentDirections private constructor() {
    private data class ActionMedicationSearchFragmentToFormMedicationOptionEditFragment(
        val question: Question,
        val parentMedicationName: String?,
        val option: MedicationOption?,
        val updateIndex: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_medicationSearchFragment_to_formMedicationOptionEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Question must be non-null and is stored as Parcelable when its class allows,
                // else as Serializable; any other class makes the whole arguments read fail with
                // an exception.
                if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
                    result.putParcelable("question", this.question as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    result.putSerializable("question", this.question as Serializable)
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // putString and the nullable casts below store a null name or option as a null
                // entry under its key, so the key is still present.
                result.putString("parentMedicationName", this.parentMedicationName)
                if (Parcelable::class.java.isAssignableFrom(MedicationOption::class.java)) {
                    result.putParcelable("option", this.option as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MedicationOption::class.java)) {
                    result.putSerializable("option", this.option as Serializable?)
                } else {
                    throw UnsupportedOperationException(MedicationOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("updateIndex", this.updateIndex)
                return result
            }
    }

    companion object {
        /**
         * The result is typed as the NavDirections interface, so callers reach the values only
         * through arguments.
         */
        fun actionMedicationSearchFragmentToFormMedicationOptionEditFragment(
            question: Question,
            parentMedicationName: String?,
            option: MedicationOption?,
            updateIndex: Int
        ): NavDirections =
            ActionMedicationSearchFragmentToFormMedicationOptionEditFragment(question,
                parentMedicationName, option, updateIndex)
    }
}
