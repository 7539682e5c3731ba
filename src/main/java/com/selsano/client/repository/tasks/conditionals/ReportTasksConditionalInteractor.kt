/*
 * Decides which conditions attached to a report subtask are met by the subtask's completed value.
 * checkConditionsApplyFor turns a BookingSubTask into a form Question: it maps the task question
 * type to a form question type and puts the completed value either into a text answer or into a
 * list of selected options. It then passes that Question to the inherited
 * checkQuestionConditionals. For IS and IS_NOT on option lists, the base check is replaced so that
 * every selected option must satisfy the condition; other operations use the base class.
 */
package com.selsano.client.repository.tasks.conditionals

import com.selsano.client.model.network.responses.tasks.BookingSubTask
import com.selsano.core.model.caregiver.consts.forms.ConditionalOperation
import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.QuestionConditional
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.selsano.core.model.consts.tasks.TaskQuestionType
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.forms.ext.getSelectedOptionIds
import com.lanvalio.features.forms.model.interactor.ConditionalInteractor

internal class ReportTasksConditionalInteractor : ConditionalInteractor() {

    private val TAG = this.javaClass.simpleName

    /**
     * Returns null, meaning no result, when conditions, completed value, question type or options
     * are missing, or the type is unknown; every case except the first two is logged.
     */
    fun checkConditionsApplyFor(bookingSubTask: BookingSubTask): List<ConditionalResult>? {
        val conditionals = bookingSubTask.conditions ?: return null
        val completedValue = bookingSubTask.completedValue ?: return null
        if (bookingSubTask.questionType == null) {
            Log.e(TAG, "Question type for ${bookingSubTask.id} = null")
            return null
        }
        val questionType = bookingSubTask.questionType!!
        if (bookingSubTask.options == null) {
            Log.e(TAG, "options list is null")
            return null
        }
        val type = TaskQuestionType.getType(questionType) ?: run {
            Log.e(TAG, "Unknown task type. $questionType for ${bookingSubTask.id}")
            return null
        }
        val options = bookingSubTask.options!!
        // Text and number answers travel as questionValue in string form; option-based types leave
        // it null and carry the answer in selectedOptions.
        val answer: String? =
            when (type) {
                TaskQuestionType.TEXT, TaskQuestionType.NUMBER -> completedValue.toString()
                TaskQuestionType.CHECKBOX -> null
                TaskQuestionType.RADIO, TaskQuestionType.SCALE -> null
            }
        val selectedOptions: List<QuestionOption> = when (type) {
            TaskQuestionType.TEXT, TaskQuestionType.NUMBER -> arrayListOf()
            // Radio and scale compare each option id to the completed value's string form; a
            // completed value "b" with options a, b and c yields one selected option b, and no
            // match yields an empty list.
            TaskQuestionType.RADIO, TaskQuestionType.SCALE -> options.firstOrNull { option ->
                option.id == completedValue.toString()
            }?.let { option ->
                arrayListOf(
                    QuestionOption(
                        option.id,
                        option.value,
                        true,
                        null
                    )
                )
            } ?: arrayListOf()

            // Checkbox expects the completed value to be an ArrayList of ids; any other shape
            // gives an empty list. The result follows the options' order, and repeated checked ids
            // do not repeat an option.
            TaskQuestionType.CHECKBOX -> {
                (completedValue as? ArrayList<*>)?.let { checkedIds ->
                    options
                        .filter { checkedIds.contains(it.id) }
                        .map {
                            QuestionOption(
                                optionId = it.id,
                                optionText = it.value,
                                isSelected = true,
                                isReferredType = null,
                            )
                        }
                } ?: listOf()
            }
        }
        // Scale is evaluated as a single-choice radio question because only its selected option is
        // passed on.
        val formQuestionType = when (type) {
            TaskQuestionType.TEXT -> FormQuestionType.TEXT
            TaskQuestionType.NUMBER -> FormQuestionType.NUMBER
            TaskQuestionType.RADIO, TaskQuestionType.SCALE -> FormQuestionType.RADIO
            TaskQuestionType.CHECKBOX -> FormQuestionType.CHECKBOX
        }
        // Only id, answer, type, selected options and conditions come from the subtask; the text
        // is empty and the other flags are fixed.
        val question = Question(
            questionId = bookingSubTask.id,
            questionValue = answer,
            questionText = "",
            isRequired = true,
            isHidden = false,
            questionTypeName = formQuestionType.name,
            questionOptions = selectedOptions,
            placeId = null,
            conditions = conditionals,
            questionModel = null,
            relatedQuestion = null,
            metadata = null
        )
        return checkQuestionConditionals(question)
    }

    override fun checkArrayConditionals(
        conditional: QuestionConditional,
        options: List<QuestionOption>
    ): Boolean =
        when (conditional.operation) {
            // Every option built in checkConditionsApplyFor is marked selected, so for this class
            // the ids passed on are those of the chosen options.
            ConditionalOperation.IS,
            ConditionalOperation.IS_NOT -> {
                // every selected option has to match the conditional
                // this doesn't cover 'Includes' or 'Does Not Include', that's why
                // super is called for the other operations
                doConditionsApplyFor(conditional, options.getSelectedOptionIds())
            }

            else -> super.checkArrayConditionals(conditional, options)
        }

    private fun doConditionsApplyFor(
        conditional: QuestionConditional,
        selectedOptionIds: List<String>,
    ): Boolean {
        // An empty selection counts as met, so IS and IS_NOT both pass when no option was chosen.
        if (selectedOptionIds.isEmpty()) {
            return true
        }
        // The first selected id for which executeEqualOperation returns false ends the check with
        // false; true is returned only if every id passes.
        selectedOptionIds.forEach { selectedOptionId ->
            val conditionalValue = conditional.conditionalValue
            // check if there is a conditional that doesn't apply to the selected option, return false
            if (conditionalValue != null) {
                if (!executeEqualOperation(
                        conditionalValue = conditionalValue,
                        questionValue = selectedOptionId,
                        operation = conditional.operation
                    )
                ) {
                    return false
                }
            } else {
                // A missing conditional value fails the condition, but only when at least one
                // option is selected, because the empty check runs first.
                Log.e(TAG, "conditional value is null")
                return false
            }
        }
        return true
    }
}
