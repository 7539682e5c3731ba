/*
 * Holds the three arguments of the task edit destination (question, task and updateIndex) and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "question", "task" and
 * "updateIndex". The write methods, toBundle and toSavedStateHandle, and the read methods,
 * fromBundle and fromSavedStateHandle, must agree on these keys, because each value is looked up
 * by exactly the name it was written under. Question and FormTask are stored as Parcelable or
 * Serializable, depending on which interface their class implements. Reading rejects a missing key
 * or a null value with IllegalArgumentException.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormTask
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All three values are non-null, and updateIndex is stored unchanged, with no range check here.
 */
data class FormTaskEditFragmentArgs(
  val question: Question,
  val task: FormTask,
  val updateIndex: Int
) : NavArgs {
  /**
   * Writes each object field with the Parcelable put when its declared class implements
   * Parcelable, and falls back to Serializable otherwise; the check is on the class, not the
   * instance, so the casts that follow cannot fail once a branch is chosen.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.putParcelable("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.putSerializable("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FormTask::class.java)) {
      result.putParcelable("task", this.task as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FormTask::class.java)) {
      result.putSerializable("task", this.task as Serializable)
    } else {
      throw UnsupportedOperationException(FormTask::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("updateIndex", this.updateIndex)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable choice, for
   * arguments passed through a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FormTask::class.java)) {
      result.set("task", this.task as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FormTask::class.java)) {
      result.set("task", this.task as Serializable)
    } else {
      throw UnsupportedOperationException(FormTask::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("updateIndex", this.updateIndex)
    return result
  }

  companion object {
    /**
     * Rebuilds the arguments from a Bundle and requires every key to be present; a missing key and
     * a stored null both throw IllegalArgumentException, each with its own message.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): FormTaskEditFragmentArgs {
      // The Bundle must use this class's class loader before any read, otherwise custom Parcelable
      // values cannot be unmarshalled.
      bundle.classLoader = FormTaskEditFragmentArgs::class.java.classLoader
      val __question : Question?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // The value is cast to Question?, so a value of another type under this key fails here
          // with ClassCastException rather than with the argument error below.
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
      val __task : FormTask?
      if (bundle.containsKey("task")) {
        if (Parcelable::class.java.isAssignableFrom(FormTask::class.java) ||
            Serializable::class.java.isAssignableFrom(FormTask::class.java)) {
          __task = bundle.get("task") as FormTask?
        } else {
          throw UnsupportedOperationException(FormTask::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__task == null) {
          throw IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"task\" is missing and does not have an android:defaultValue")
      }
      val __updateIndex : Int
      if (bundle.containsKey("updateIndex")) {
        // getInt cannot return null, so for updateIndex only presence is checked here, unlike on
        // the SavedStateHandle path.
        __updateIndex = bundle.getInt("updateIndex")
      } else {
        throw IllegalArgumentException("Required argument \"updateIndex\" is missing and does not have an android:defaultValue")
      }
      return FormTaskEditFragmentArgs(__question, __task, __updateIndex)
    }

    /**
     * Follows the same rules as fromBundle but reads through a SavedStateHandle, which needs no
     * class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FormTaskEditFragmentArgs {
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
      val __task : FormTask?
      if (savedStateHandle.contains("task")) {
        if (Parcelable::class.java.isAssignableFrom(FormTask::class.java) ||
            Serializable::class.java.isAssignableFrom(FormTask::class.java)) {
          __task = savedStateHandle.get<FormTask?>("task")
        } else {
          throw UnsupportedOperationException(FormTask::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__task == null) {
          throw IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"task\" is missing and does not have an android:defaultValue")
      }
      val __updateIndex : Int?
      if (savedStateHandle.contains("updateIndex")) {
        // The value is read as a nullable Int, so a stored null is caught below instead of
        // becoming 0.
        __updateIndex = savedStateHandle["updateIndex"]
        if (__updateIndex == null) {
          throw IllegalArgumentException("Argument \"updateIndex\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateIndex\" is missing and does not have an android:defaultValue")
      }
      return FormTaskEditFragmentArgs(__question, __task, __updateIndex)
    }
  }
}
