/*
 * Builds the navigation directions out of the form details screen: one to section details that
 * carries the section index, and one to the review screen with no arguments. The private
 * constructor leaves the companion factories as the only way to get them.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvalio.features.forms.R

class FormDetailsFragmentDirections private constructor() {
    companion object {
        fun actionFormDetailsFragmentToFormSectionDetailsFragment(sectionIndex: Int): NavDirections =
            ActionFormDetailsFragmentToFormSectionDetailsFragment(
                sectionIndex
            )

        fun actionFormDetailsFragmentToFormReviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_formDetailsFragment_to_formReviewFragment)
    }

    /**
     * Equality comes from sectionIndex, and arguments builds a new Bundle on every read under the
     * key "sectionIndex", which the destination has to read with that same key.
     */
    private data class ActionFormDetailsFragmentToFormSectionDetailsFragment(
        val sectionIndex: Int
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_formDetailsFragment_to_formSectionDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("sectionIndex", this.sectionIndex)
                return result
            }
    }
}
