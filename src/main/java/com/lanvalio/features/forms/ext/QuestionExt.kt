/*
 * Extension functions that read, check and edit a form question's answer, which lives in one
 * questionValue string (plain text, or JSON for list and object types) next to the option flags
 * and placeId. isComplete and getAnswer branch on questionType to decide what counts as answered
 * and what gets sent, and getAnswers applies that to a whole form. The list editors each decode
 * questionValue with Moshi into a fresh mutable list, change it, and write the whole list back as
 * JSON, so every edit is a read-modify-write of that one string. A type guard opens each editor,
 * so calling it on the wrong question type does nothing and yields null or an empty list.
 */
package com.lanvalio.features.forms.ext

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.LeadSourceReferrer
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.QuestionAnswer
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.selsano.core.model.caregiver.network.form.search.Person
import com.selsano.core.model.json.getMoshi
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import core.common.logger.getAppLogger
import java.lang.reflect.Type

/**
 * Log tag used only by the parse-failure messages below.
 */
private val TAG = Question::class.java.simpleName

/**
 * The when covers every FormQuestionType and each branch returns, so adding an enum value will not
 * compile until it is handled here.
 */
fun Question.isComplete(): Boolean {
    when (this.questionType) {
        FormQuestionType.TEXT, FormQuestionType.NUMBER -> {
            // Blank counts as unanswered here, while the DATE group below accepts any non-null
            // value, including an empty string.
            return !this.questionValue.isNullOrBlank()
        }

        FormQuestionType.INSTRUCTION -> {
            return true
        }

        FormQuestionType.CHECKBOX, FormQuestionType.RADIO -> {
            return this.hasSelectedAnOption()
        }

        FormQuestionType.ADDRESS -> {
            return this.placeId != null
        }

        FormQuestionType.DATE,
        FormQuestionType.TIME,
        FormQuestionType.DAY,
        FormQuestionType.OBJECT,
        FormQuestionType.LEAD_SOURCE_REFERRER -> {
            return this.questionValue != null
        }

        FormQuestionType.MED_LIST,
        FormQuestionType.ICD10_LIST,
        FormQuestionType.CLIENT_TASK,
        FormQuestionType.CLIENT_GOAL,
        FormQuestionType.IMAGE -> {
            // Moshi writes an empty list as "[]", so deleting the last item leaves the question
            // incomplete. A value spelled differently, such as "[ ]", would still count as
            // complete.
            return this.questionValue != null && this.questionValue != "[]"
        }

        FormQuestionType.UNKNOWN -> {
            return false
        }
    }
}

/**
 * Returns null when there is nothing to submit, and getAnswers drops such questions.
 */
fun Question.getAnswer(): QuestionAnswer? {
    when (this.questionType) {
        FormQuestionType.INSTRUCTION, FormQuestionType.UNKNOWN -> {
            return null
        }

        FormQuestionType.CHECKBOX -> {
            // We have a list of selected options so just send that
            val selectedOptionIds = this.questionOptions.getSelectedOptionIds()
            // Unlike RADIO, an answer is built even when nothing is ticked, carrying an empty id
            // list.
            return QuestionAnswer(
                id = this.questionId,
                value = "",
                selectedOptionIds = selectedOptionIds,
                placeId = null
            )
        }

        FormQuestionType.RADIO -> {
            // Only answer once an option has been selected
            val selectedOptionIds = this.questionOptions.getSelectedOptionIds()
            // ifEmpty turns an empty selection into null so the let below is skipped and no answer
            // is produced.
            return selectedOptionIds.ifEmpty {
                null
            }?.let {
                QuestionAnswer(
                    id = this.questionId,
                    value = "",
                    selectedOptionIds = it,
                    placeId = null
                )
            }
        }

        FormQuestionType.ADDRESS -> {
            return this.placeId?.let {
                QuestionAnswer(
                    id = this.questionId,
                    value = "",
                    selectedOptionIds = null,
                    placeId = it
                )
            }
        }

        else -> {
            // Covers text, number, date, time, day, object, referrer and every list type, sending
            // the raw stored string, JSON included, unchanged.
            return this.questionValue?.let {
                QuestionAnswer(
                    id = this.questionId,
                    value = it,
                    selectedOptionIds = null,
                    placeId = null
                )
            }
        }
    }
}

/**
 * Keeps the input order and skips questions whose getAnswer is null, like mapNotNull.
 */
fun List<Question>.getAnswers(): List<QuestionAnswer> {
    val answers = mutableListOf<QuestionAnswer>()
    for (question in this) {
        question.getAnswer()?.let { answer ->
            answers.add(answer)
        }
    }
    return answers
}

/**
 * Ids come back in option order, not in the order they were selected.
 */
fun List<QuestionOption>.getSelectedOptionIds(): List<String> {
    return this.filter {
        it.isSelected
    }.map {
        it.optionId
    }
}

/**
 * A non-negative index replaces that element and any negative index appends. For example, [A, B]
 * with index 1 gives [A, option], and with index -1 gives [A, B, option]. An index at or past the
 * size throws from the list set.
 */
fun Question.addOrUpdateMedicationOption(index: Int, option: MedicationOption) {
    if (this.questionType != FormQuestionType.MED_LIST) return

    val list = this.getQuestionValueAsMedicationOptionList()
    if (index >= 0) {
        list[index] = option
    } else {
        list.add(option)
    }
    // Encoded through a raw list adapter, which serializes each element by its runtime class. The
    // stored string changes only here, after the list edit succeeds.
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
}

/**
 * Returns the updated list so callers can redraw without decoding again. An out-of-range index
 * throws from removeAt before questionValue is touched.
 */
fun Question.deleteMedicationOption(index: Int): MutableList<MedicationOption>? {
    if (this.questionType != FormQuestionType.MED_LIST) return null

    val list = this.getQuestionValueAsMedicationOptionList()
    list.removeAt(index)
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
    return list
}

/**
 * Returns a new list on every call, so changes to it reach questionValue only when an editor
 * re-encodes it. Only JsonDataException is caught and logged, and any other exception from parsing
 * reaches the caller.
 */
fun Question.getQuestionValueAsMedicationOptionList(): MutableList<MedicationOption> {
    if (this.questionType == FormQuestionType.MED_LIST && this.questionValue != null) {
        var list: MutableList<MedicationOption>? = null
        try {
            list = this.questionValue?.let {
                val type: Type = Types.newParameterizedType(
                    MutableList::class.java, MedicationOption::class.java
                )
                getMoshi().adapter<MutableList<MedicationOption>>(type).lenient().fromJson(
                    it
                )
            }
        } catch (e: JsonDataException) {
            getAppLogger().e(
                TAG, "Failed to parse question ${this.questionId} value as medication option list: ${e.message}"
            )
        }
        // fromJson yields null for a JSON null, and that case, like a caught failure, falls back
        // to an empty list.
        return list ?: mutableListOf()
    }
    return mutableListOf()
}

/**
 * Same replace-or-append rule as the medication editor: index >= 0 replaces, a negative index
 * appends.
 */
fun Question.addOrUpdateICD10Code(index: Int, code: ICD10Code) {
    if (this.questionType != FormQuestionType.ICD10_LIST) return

    val list = this.getQuestionValueAsICD10CodeList()
    if (index >= 0) {
        list[index] = code
    } else {
        list.add(code)
    }
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
}

/**
 * Removes by position and persists the shortened list. After a failed parse the list is empty, so
 * any index throws.
 */
fun Question.deleteICD10Code(index: Int): MutableList<ICD10Code>? {
    if (this.questionType != FormQuestionType.ICD10_LIST) return null

    val list = this.getQuestionValueAsICD10CodeList()
    list.removeAt(index)
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
    return list
}

/**
 * Same decode pattern as the medication reader, typed to ICD10Code elements.
 */
fun Question.getQuestionValueAsICD10CodeList(): MutableList<ICD10Code> {
    if (this.questionType == FormQuestionType.ICD10_LIST && this.questionValue != null) {
        var list: MutableList<ICD10Code>? = null
        try {
            list = this.questionValue?.let {
                val type: Type = Types.newParameterizedType(MutableList::class.java, ICD10Code::class.java)
                getMoshi().adapter<MutableList<ICD10Code>>(type).lenient().fromJson(it)
            }
        } catch (e: JsonDataException) {
            getAppLogger().e(
                TAG, "Failed to parse question ${this.questionId} value as ICD10 code list: ${e.message}"
            )
        }
        return list ?: mutableListOf()
    }
    return mutableListOf()
}

/**
 * Parameters come in the opposite order to the medication and ICD-10 editors, and the default
 * index of -1 makes a bare call append.
 */
fun Question.addOrUpdateTask(task: FormTask, index: Int = -1) {
    if (this.questionType != FormQuestionType.CLIENT_TASK) return

    val list = this.getQuestionValueAsTaskList()
    if (index >= 0) {
        list[index] = task
    } else {
        list.add(task)
    }
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
}

/**
 * Same remove-then-persist flow as the other list deletes.
 */
fun Question.deleteTask(index: Int): MutableList<FormTask>? {
    if (this.questionType != FormQuestionType.CLIENT_TASK) return null

    val list = this.getQuestionValueAsTaskList()
    list.removeAt(index)
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
    return list
}

/**
 * Same decode pattern, typed to FormTask elements.
 */
fun Question.getQuestionValueAsTaskList(): MutableList<FormTask> {
    if (this.questionType == FormQuestionType.CLIENT_TASK && this.questionValue != null) {
        var list: MutableList<FormTask>? = null
        try {
            list = this.questionValue?.let {
                val type: Type = Types.newParameterizedType(MutableList::class.java, FormTask::class.java)
                getMoshi().adapter<MutableList<FormTask>>(type).lenient().fromJson(it)
            }
        } catch (e: JsonDataException) {
            getAppLogger().e(
                TAG, "Failed to parse question ${this.questionId} value as task list: ${e.message}"
            )
        }
        return list ?: mutableListOf()
    }
    return mutableListOf()
}

/**
 * Default index -1 appends, and a non-negative index replaces in place.
 */
fun Question.addOrUpdateGoal(goal: FormGoal, index: Int = -1) {
    if (this.questionType != FormQuestionType.CLIENT_GOAL) return

    val list = this.getQuestionValueAsGoalList()
    if (index >= 0) {
        list[index] = goal
    } else {
        list.add(goal)
    }
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
}

/**
 * Same remove-then-persist flow as the other list deletes.
 */
fun Question.deleteGoal(index: Int): MutableList<FormGoal>? {
    if (this.questionType != FormQuestionType.CLIENT_GOAL) return null

    val list = this.getQuestionValueAsGoalList()
    list.removeAt(index)
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(list)
    return list
}

/**
 * Same decode pattern, typed to FormGoal elements.
 */
fun Question.getQuestionValueAsGoalList(): MutableList<FormGoal> {
    if (this.questionType == FormQuestionType.CLIENT_GOAL && this.questionValue != null) {
        var list: MutableList<FormGoal>? = null
        try {
            list = this.questionValue?.let {
                val type: Type = Types.newParameterizedType(MutableList::class.java, FormGoal::class.java)
                getMoshi().adapter<MutableList<FormGoal>>(type).lenient().fromJson(it)
            }
        } catch (e: JsonDataException) {
            getAppLogger().e(
                TAG, "Failed to parse question ${this.questionId} value as goal list: ${e.message}"
            )
        }
        return list ?: mutableListOf()
    }
    return mutableListOf()
}

/**
 * Append only: new entries go after the existing ones in the order given, and there is no replace
 * path for images.
 */
fun Question.addImageMetadatas(newImageMetadatas: List<S3ImageMetadata>) {
    if (this.questionType != FormQuestionType.IMAGE) return

    val imageMetadataList = this.getQuestionValueAsImageMetadataList()
    imageMetadataList.addAll(newImageMetadatas)
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(imageMetadataList)
}

/**
 * getOrNull returns null for an out-of-range index, unlike deleteImageMetadata, which throws.
 */
fun Question.getImageMetadata(index: Int): S3ImageMetadata? {
    if (this.questionType != FormQuestionType.IMAGE) return null

    val imageMetadataList = this.getQuestionValueAsImageMetadataList()
    return imageMetadataList.getOrNull(index)
}

/**
 * Same remove-then-persist flow as the other list deletes.
 */
fun Question.deleteImageMetadata(index: Int): MutableList<S3ImageMetadata>? {
    if (this.questionType != FormQuestionType.IMAGE) return null

    val imageMetadataList = this.getQuestionValueAsImageMetadataList()
    imageMetadataList.removeAt(index)
    this.questionValue = getMoshi().adapter(MutableList::class.java).toJson(imageMetadataList)
    return imageMetadataList
}

/**
 * Same decode pattern, typed to S3ImageMetadata elements.
 */
fun Question.getQuestionValueAsImageMetadataList(): MutableList<S3ImageMetadata> {
    if (this.questionType == FormQuestionType.IMAGE && this.questionValue != null) {
        var list: MutableList<S3ImageMetadata>? = null
        try {
            list = this.questionValue?.let {
                val type: Type = Types.newParameterizedType(MutableList::class.java, S3ImageMetadata::class.java)
                getMoshi().adapter<MutableList<S3ImageMetadata>>(type).lenient().fromJson(it)
            }
        } catch (e: JsonDataException) {
            getAppLogger().e(
                TAG, "Failed to parse question ${this.questionId} value as image list: ${e.message}"
            )
        }
        return list ?: mutableListOf()
    }
    return mutableListOf()
}

/**
 * Overwrites any earlier value with the JSON form of one Person object.
 */
fun Question.setQuestionValueAsPerson(person: Person) {
    if (this.questionType != FormQuestionType.OBJECT) return

    this.questionValue = getMoshi().adapter(Person::class.java).toJson(person)
}

/**
 * Unlike the list readers, this adapter is not lenient. It returns null on a caught parse failure,
 * on a JSON null, or for another question type.
 */
fun Question.getQuestionValueAsPerson(): Person? {
    if (this.questionType == FormQuestionType.OBJECT && this.questionValue != null) {
        var person: Person? = null
        try {
            person = this.questionValue?.let {
                getMoshi().adapter(Person::class.java).fromJson(it)
            }
        } catch (e: JsonDataException) {
            getAppLogger().e(
                TAG, "Failed to parse question ${this.questionId} value as person: ${e.message}"
            )
        }
        return person
    }
    return null
}

/**
 * Overwrites any earlier value with the JSON form of one referrer object.
 */
fun Question.setQuestionValueAsLeadSourceReferrer(referrer: LeadSourceReferrer) {
    if (this.questionType != FormQuestionType.LEAD_SOURCE_REFERRER) return

    this.questionValue = getMoshi().adapter(LeadSourceReferrer::class.java).toJson(referrer)
}

/**
 * Not lenient either, and it returns null on a caught parse failure, a JSON null, or a different
 * question type.
 */
fun Question.getQuestionValueAsLeadSourceReferrer(): LeadSourceReferrer? {
    if (this.questionType == FormQuestionType.LEAD_SOURCE_REFERRER && this.questionValue != null) {
        var referrer: LeadSourceReferrer? = null
        try {
            referrer = this.questionValue?.let {
                getMoshi().adapter(LeadSourceReferrer::class.java).fromJson(it)
            }
        } catch (e: JsonDataException) {
            getAppLogger().e(
                TAG, "Failed to parse question ${this.questionId} value as referrer: ${e.message}"
            )
        }
        return referrer
    }
    return null
}

/**
 * Property form of getQuestionValueAsPerson.
 */
@get:JvmName("questionValueAsPerson")
val Question.questionValueAsPerson: Person?
    get() = getQuestionValueAsPerson()

/**
 * Property form of the lead source referrer reader and writer. Assigning null leaves the stored
 * value as it is.
 */
@get:JvmName("questionValueAsLeadSourceReferrer")
@set:JvmName("questionValueAsLeadSourceReferrer")
var Question.questionValueAsLeadSourceReferrer: LeadSourceReferrer?
    get() = getQuestionValueAsLeadSourceReferrer()
    set(value) {
        if (value != null) setQuestionValueAsLeadSourceReferrer(value)
    }

/**
 * An out-of-range index is ignored and leaves the current selection intact.
 */
fun Question.setRadioOptionSelected(index: Int) {
    if (this.questionType != FormQuestionType.RADIO) return

    if (index < 0 || index >= this.questionOptions.size) return

    // Every flag is cleared before one is set, so at most one option stays selected. For example,
    // three options with index 1 end as false, true, false. Only the option flags change, and
    // getAnswer reads them for RADIO questions.
    for (option in this.questionOptions) {
        option.isSelected = false
    }

    this.questionOptions[index].isSelected = true
}

/**
 * Same result as any { it.isSelected }, and isComplete uses it for both checkbox and radio
 * questions.
 */
private fun Question.hasSelectedAnOption(): Boolean {
    for (option in this.questionOptions) {
        if (option.isSelected) {
            return true
        }
    }
    return false
}
