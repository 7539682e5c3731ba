/*
 * Builds the navigation action from the form list to the form activity, packing a Form and a
 * read-only flag into the argument Bundle. Callers go through the companion factory, and the
 * action class itself stays private.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.form.Form
import com.lanvalio.features.forms.R
import java.io.Serializable

class FormListFragmentDirections private constructor() {
  private data class ActionFormListFragmentToFormActivity(
    val form: Form,
    val readOnly: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formListFragment_to_formActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The runtime class of Form picks the Bundle method: Parcelable is tried first, then
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
          result.putParcelable("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
          result.putSerializable("form", this.form as Serializable)
        } else {
          // Reached only when Form is neither, so reading the arguments throws.
          throw UnsupportedOperationException(Form::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("readOnly", this.readOnly)
        return result
      }
  }

  companion object {
    /**
     * readOnly defaults to false, giving an editable form.
     */
    fun actionFormListFragmentToFormActivity(form: Form, readOnly: Boolean = false): NavDirections =
        ActionFormListFragmentToFormActivity(form, readOnly)
  }
}
