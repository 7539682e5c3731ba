/*
 * Builds the navigation action from the task search screen to the task edit screen, carrying a
 * question, a task and an update index. Callers get a NavDirections from the companion factory.
 * Each time arguments is read, the private action class packs its fields into a new Bundle. It
 * picks Parcelable or Serializable storage for each type and throws UnsupportedOperationException
 * if a type implements neither.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.lanvalio.features.forms.R

import java.io.Serializable

/**
 * The private constructor means only the companion factory is used, and no instances are created.
 */
class TaskSearchFragmentDirections private constructor() {
    private data class ActionTaskSearchFragmentToFormTaskEditFragment(
        val question: Question,
        val task: FormTask,
        val updateIndex: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_taskSearchFragment_to_formTaskEditFragment

        override val arguments: Bundle
          get() {
            val result = Bundle()
            // For each object, Parcelable is checked before Serializable, so a type implementing
            // both is stored as Parcelable.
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
            // Stored as a plain Int with no range check; the receiving screen decides what it
            // means.
            result.putInt("updateIndex", this.updateIndex)
            return result
        }
    }

    companion object {
        fun actionTaskSearchFragmentToFormTaskEditFragment(
            question: Question,
            task: FormTask,
            updateIndex: Int
        ): NavDirections = ActionTaskSearchFragmentToFormTaskEditFragment(question, task, updateIndex)
    }
}
