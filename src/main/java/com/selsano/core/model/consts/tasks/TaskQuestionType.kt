package com.selsano.core.model.consts.tasks

/**
 * apiValue is the question type string of a visit task.
 */
enum class TaskQuestionType(val apiValue: String) {
    TEXT("text"),
    NUMBER("number"),
    CHECKBOX("checkbox"),
    RADIO("radio"),
    SCALE("scale");

    companion object {
        /**
         * Matched ignoring case; an unknown or null value gives null.
         */
        fun getType(value: String?): TaskQuestionType? =
            entries.firstOrNull { it.apiValue.equals(value, ignoreCase = true) }
    }
}
