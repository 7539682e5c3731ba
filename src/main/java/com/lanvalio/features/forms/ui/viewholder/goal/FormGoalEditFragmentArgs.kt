/*
 * Carries the arguments of the goal edit screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "question", "goal" and "updateIndex". A required Question, an
 * optional FormGoal and an Int index travel together. Each writer has a matching reader, and both
 * use the same keys and the same Parcelable-then-Serializable choice, so toBundle output is read
 * by fromBundle and toSavedStateHandle output by fromSavedStateHandle. Readers throw
 * IllegalArgumentException when the question is absent or null, and fall back to null and -1 when
 * goal and index are absent.
 */
package com.lanvalio.features.forms.ui.viewholder.goal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import java.io.Serializable

/**
 * goal stays null and updateIndex -1 unless a caller supplies them; SelectedGoalViewHolder's edit
 * button passes both, while the add button in FormGoalQuestionViewHolder passes only the question.
 */
data class FormGoalEditFragmentArgs(
  val question: Question,
  val goal: FormGoal? = null,
  val updateIndex: Int = -1
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs at run time on Question's class: Parcelable wins when both apply, and a type
    // that is neither makes the call throw before any key is written.
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.putParcelable("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.putSerializable("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike the question, a FormGoal type that is neither Parcelable nor Serializable is skipped
    // without an error and no "goal" key is written; when the type qualifies, a null goal is still
    // stored under the key.
    if (Parcelable::class.java.isAssignableFrom(FormGoal::class.java)) {
      result.putParcelable("goal", this.goal as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FormGoal::class.java)) {
      result.putSerializable("goal", this.goal as Serializable?)
    }
    // Always written, so a reader finds the key even when it holds the default -1.
    result.putInt("updateIndex", this.updateIndex)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      // Same branching and keys as toBundle, so fromSavedStateHandle finds what it expects.
      result.set("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FormGoal::class.java)) {
      result.set("goal", this.goal as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FormGoal::class.java)) {
      result.set("goal", this.goal as Serializable?)
    }
    result.set("updateIndex", this.updateIndex)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FormGoalEditFragmentArgs {
      // Setting the class loader before any read lets the bundle resolve this module's Parcelable
      // or Serializable classes when it unpacks them.
      bundle.classLoader = FormGoalEditFragmentArgs::class.java.classLoader
      val __question : Question?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // The stored value is cast directly, so an object of another type under this key fails
          // here with ClassCastException.
          __question = bundle.get("question") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __goal : FormGoal?
      if (bundle.containsKey("goal")) {
        if (Parcelable::class.java.isAssignableFrom(FormGoal::class.java) ||
            Serializable::class.java.isAssignableFrom(FormGoal::class.java)) {
          // A key that is present with a null value gives a null goal, the same as an absent key.
          __goal = bundle.get("goal") as FormGoal?
        } else {
          throw UnsupportedOperationException(FormGoal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __goal = null
      }
      val __updateIndex : Int
      if (bundle.containsKey("updateIndex")) {
        __updateIndex = bundle.getInt("updateIndex")
      } else {
        // A missing index falls back to -1, matching the constructor default.
        __updateIndex = -1
      }
      return FormGoalEditFragmentArgs(__question, __goal, __updateIndex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FormGoalEditFragmentArgs {
      val __question : Question?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          __question = savedStateHandle.get<Question?>("question")
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __goal : FormGoal?
      if (savedStateHandle.contains("goal")) {
        if (Parcelable::class.java.isAssignableFrom(FormGoal::class.java) ||
            Serializable::class.java.isAssignableFrom(FormGoal::class.java)) {
          __goal = savedStateHandle.get<FormGoal?>("goal")
        } else {
          throw UnsupportedOperationException(FormGoal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __goal = null
      }
      val __updateIndex : Int?
      if (savedStateHandle.contains("updateIndex")) {
        __updateIndex = savedStateHandle.get<Int?>("updateIndex")
        // A handle can hold null under a present key, which the Int field cannot take, so that
        // case throws instead of falling back to -1.
        if (__updateIndex == null) {
          throw IllegalArgumentException("Argument \"updateIndex\" of type integer does not support null values")
        }
      } else {
        __updateIndex = -1
      }
      return FormGoalEditFragmentArgs(__question, __goal, __updateIndex)
    }
  }
}
