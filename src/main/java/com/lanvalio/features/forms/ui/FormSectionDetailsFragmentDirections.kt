/*
 * Builds the navigation requests that a form section details screen uses to open a text input
 * dialog, several search screens, editors for goals, medication options, ICD10 codes and tasks,
 * and itself again. Callers use the companion factory functions, which return each request only as
 * NavDirections; the navigation library then reads actionId and arguments from it. Each arguments
 * getter packs the fields into a new Bundle under fixed string keys, which the receiving screen
 * must read back under the same names. Object values are stored as Parcelable when their class
 * implements it, otherwise as Serializable, and for every type except FormGoal the getter throws
 * when the class is neither.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.lanvalio.features.forms.R
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated; it only groups the private
 * direction types and the companion factories that create them.
 */
class FormSectionDetailsFragmentDirections private constructor() {
  /**
   * Carries the dialog's text, its current value and the number-input flag; as a data class, two
   * instances with equal fields compare equal, which holds for every direction type here.
   */
  private data class ActionFormSectionDetailsFragmentToTextQuestionInputDialog(
    val questionText: String?,
    val questionValue: String?,
    val isNumberInput: Boolean,
  ) : NavDirections {
    /**
     * Resource id of the navigation action; the navigation controller uses it to find the
     * destination, so navigating fails when no such action exists for the current destination.
     */
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_textQuestionInputDialog

    /**
     * Rebuilt on every read, so each caller gets its own Bundle and changes made to it never reach
     * this object.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // A null string is stored as a null value, so the key is still present when questionText or
      // questionValue is null.
      result.putString("questionText", this.questionText)
      result.putString("questionValue", this.questionValue)
      // For example, isNumberInput = true stores true under "isNumberInput".
      result.putBoolean("isNumberInput", this.isNumberInput)
      return result
    }
  }

  /**
   * Passes only the question to the referrer search screen.
   */
  private data class ActionFormSectionDetailsFragmentToReferrerSearchFragment(
    val question: Question,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_referrerSearchFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The check runs on each read and tests the declared class Question, not the runtime object;
      // Parcelable is tried first, so a class implementing both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        // Enum classes implement Serializable in Java, so an enum type takes this branch.
        result.putSerializable("question", this.question as Serializable)
      } else {
        // Thrown from the getter, so the failure appears when the navigation library reads
        // arguments, not when the direction object is built.
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same single-argument layout as the referrer search direction, bound to the organization search
   * action.
   */
  private data class ActionFormSectionDetailsFragmentToReferrerOrganizationSearchFragment(
    val question: Question,
  ) : NavDirections {
    override
        val actionId: Int = R.id.action_formSectionDetailsFragment_to_referrerOrganizationSearchFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Gives the task search screen the question under the "question" key.
   */
  private data class ActionFormSectionDetailsFragmentToTaskSearchFragment(
    val question: Question,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_taskSearchFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Defaults let callers open the goal editor without a goal; the default updateIndex of -1 is
   * then written to the Bundle like any other value.
   */
  private data class ActionFormSectionDetailsFragmentToFormGoalEditFragment(
    val question: Question,
    val goal: FormGoal? = null,
    val updateIndex: Int = -1,
  ) : NavDirections {
    /**
     * actionId is declared in the body, so data-class equality and hashing use only question, goal
     * and updateIndex.
     */
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_formGoalEditFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike the other object arguments there is no else branch: if FormGoal implements neither
      // interface, the "goal" key is left out of the Bundle and no exception is thrown.
      if (Parcelable::class.java.isAssignableFrom(FormGoal::class.java)) {
        // The nullable cast lets a null goal through, so null is stored under "goal" when the
        // caller passed none.
        result.putParcelable("goal", this.goal as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FormGoal::class.java)) {
        result.putSerializable("goal", this.goal as Serializable?)
      }
      // For example, calling the factory with only a question writes -1 here.
      result.putInt("updateIndex", this.updateIndex)
      return result
    }
  }

  /**
   * Carries the question, the parent medication name, the option being edited and its index; none
   * has a default, so every caller supplies all four.
   */
  private data class ActionFormSectionDetailsFragmentToFormMedicationOptionEditFragment(
    val question: Question,
    val parentMedicationName: String?,
    val option: MedicationOption?,
    val updateIndex: Int,
  ) : NavDirections {
    override
        val actionId: Int = R.id.action_formSectionDetailsFragment_to_formMedicationOptionEditFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null name is stored as a null string under "parentMedicationName".
      result.putString("parentMedicationName", this.parentMedicationName)
      // Null handling as for "goal", but this branch throws when MedicationOption implements
      // neither interface, even if option itself is null, because the check looks at the class
      // rather than the value.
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

  /**
   * Unlike goal and option, code is non-null, so its cast is never handed null.
   */
  private data class ActionFormSectionDetailsFragmentToFormICD10CodeEditFragment(
    val question: Question,
    val code: ICD10Code,
    val updateIndex: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_formICD10CodeEditFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Same Parcelable-then-Serializable order as for question; the exception names ICD10Code
      // when neither applies.
      if (Parcelable::class.java.isAssignableFrom(ICD10Code::class.java)) {
        result.putParcelable("code", this.code as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ICD10Code::class.java)) {
        result.putSerializable("code", this.code as Serializable)
      } else {
        throw UnsupportedOperationException(ICD10Code::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Bundle lookups are by key, so the order of these puts does not affect the receiver.
      result.putInt("updateIndex", this.updateIndex)
      return result
    }
  }

  /**
   * Opens the person search screen with the question only.
   */
  private data class ActionFormSectionDetailsFragmentToPersonSearchFragment(
    val question: Question,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_personSearchFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Opens the ICD10 code search screen with the question only.
   */
  private data class ActionFormSectionDetailsFragmentToICD10CodeSearchFragment(
    val question: Question,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_ICD10CodeSearchFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Navigates from this screen to itself carrying only sectionIndex; for example, sectionIndex 2
   * stores 2 under "sectionIndex".
   */
  private data class ActionFormSectionDetailsFragmentSelf(
    val sectionIndex: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_self

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("sectionIndex", this.sectionIndex)
      return result
    }
  }

  /**
   * Opens the medication search screen with the question only.
   */
  private data class ActionFormSectionDetailsFragmentToMedicationSearchFragment(
    val question: Question,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_medicationSearchFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Both question and task are required and non-null; each passes its own type check, and question
   * is checked first, so its exception wins when both classes fail.
   */
  private data class ActionFormSectionDetailsFragmentToFormTaskEditFragment(
    val question: Question,
    val task: FormTask,
    val updateIndex: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_formTaskEditFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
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
  }

  /**
   * Opens the address search screen with the question only.
   */
  private data class ActionFormSectionDetailsFragmentToAddressSearchFragment(
    val question: Question,
  ) : NavDirections {
    override val actionId: Int = R.id.action_formSectionDetailsFragment_to_addressSearchFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The only public entry points: each function wraps its arguments in the matching private type
   * and returns it as NavDirections, hiding the concrete class from callers.
   */
  companion object {
    /**
     * Both strings may be null; the flag must be given.
     */
    fun actionFormSectionDetailsFragmentToTextQuestionInputDialog(
      questionText: String?,
      questionValue: String?,
      isNumberInput: Boolean,
    ): NavDirections =
        ActionFormSectionDetailsFragmentToTextQuestionInputDialog(questionText, questionValue, isNumberInput)

    fun actionFormSectionDetailsFragmentToReferrerSearchFragment(question: Question): NavDirections =
        ActionFormSectionDetailsFragmentToReferrerSearchFragment(question)

    fun actionFormSectionDetailsFragmentToReferrerOrganizationSearchFragment(question: Question):
        NavDirections = ActionFormSectionDetailsFragmentToReferrerOrganizationSearchFragment(question)

    fun actionFormSectionDetailsFragmentToTaskSearchFragment(question: Question): NavDirections =
        ActionFormSectionDetailsFragmentToTaskSearchFragment(question)

    /**
     * Defaults mirror the private class, so passing only a question gives goal null and
     * updateIndex -1.
     */
    fun actionFormSectionDetailsFragmentToFormGoalEditFragment(
      question: Question,
      goal: FormGoal? = null,
      updateIndex: Int = -1,
    ): NavDirections = ActionFormSectionDetailsFragmentToFormGoalEditFragment(question, goal, updateIndex)

    /**
     * option may be null here, yet its class is still checked in the arguments getter.
     */
    fun actionFormSectionDetailsFragmentToFormMedicationOptionEditFragment(
      question: Question,
      parentMedicationName: String?,
      option: MedicationOption?,
      updateIndex: Int,
    ): NavDirections = ActionFormSectionDetailsFragmentToFormMedicationOptionEditFragment(question,
        parentMedicationName, option, updateIndex)

    fun actionFormSectionDetailsFragmentToFormICD10CodeEditFragment(
      question: Question,
      code: ICD10Code,
      updateIndex: Int,
    ): NavDirections = ActionFormSectionDetailsFragmentToFormICD10CodeEditFragment(question, code,
        updateIndex)

    fun actionFormSectionDetailsFragmentToPersonSearchFragment(question: Question): NavDirections =
        ActionFormSectionDetailsFragmentToPersonSearchFragment(question)

    fun actionFormSectionDetailsFragmentToICD10CodeSearchFragment(question: Question): NavDirections =
        ActionFormSectionDetailsFragmentToICD10CodeSearchFragment(question)

    /**
     * Unlike most other factories, takes no question; only the section index travels.
     */
    fun actionFormSectionDetailsFragmentSelf(sectionIndex: Int): NavDirections =
        ActionFormSectionDetailsFragmentSelf(sectionIndex)

    fun actionFormSectionDetailsFragmentToMedicationSearchFragment(question: Question): NavDirections =
        ActionFormSectionDetailsFragmentToMedicationSearchFragment(question)

    fun actionFormSectionDetailsFragmentToFormTaskEditFragment(
      question: Question,
      task: FormTask,
      updateIndex: Int,
    ): NavDirections = ActionFormSectionDetailsFragmentToFormTaskEditFragment(question, task,
        updateIndex)

    /**
     * Like the other search factories, takes only the question; the arguments getter still throws
     * if Question implements neither Parcelable nor Serializable.
     */
    fun actionFormSectionDetailsFragmentToAddressSearchFragment(question: Question): NavDirections =
        ActionFormSectionDetailsFragmentToAddressSearchFragment(question)
  }
}
