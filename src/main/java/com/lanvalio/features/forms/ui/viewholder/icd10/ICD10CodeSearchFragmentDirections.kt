/*
 * Builds the navigation action from the ICD-10 code search screen to the code edit screen,
 * carrying the question, the chosen code and an index. Callers get only a NavDirections from the
 * companion factory. The private data class builds a fresh Bundle from its three fields each time
 * arguments is read, and tags it with the action id from R.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.lanvalio.features.forms.R
import java.io.Serializable

class ICD10CodeSearchFragmentDirections private constructor() {
  private data class ActionICD10CodeSearchFragmentToFormICD10CodeEditFragment(
    val question: Question,
    val code: ICD10Code,
    val updateIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_ICD10CodeSearchFragment_to_formICD10CodeEditFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // This uses the same class test as the args class: Parcelable is preferred over
      // Serializable. A type implementing neither throws UnsupportedOperationException when
      // arguments is read, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ICD10Code::class.java)) {
        result.putParcelable("code", this.code as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ICD10Code::class.java)) {
        result.putSerializable("code", this.code as Serializable)
      } else {
        throw UnsupportedOperationException(ICD10Code::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // updateIndex is a plain Int and is stored as given, with no range check.
      result.putInt("updateIndex", this.updateIndex)
      return result
    }
  }

  companion object {
    fun actionICD10CodeSearchFragmentToFormICD10CodeEditFragment(
      question: Question,
      code: ICD10Code,
      updateIndex: Int
    ): NavDirections = ActionICD10CodeSearchFragmentToFormICD10CodeEditFragment(question, code,
        updateIndex)
  }
}
