/*
 * Kinds of question a form can hold; the enum is Serializable and ends with an UNKNOWN fallback.
 */
package com.selsano.core.model.caregiver.consts.forms

import java.io.Serializable

enum class FormQuestionType :Serializable {
    TEXT,
    NUMBER,
    DATE,
    TIME,
    DAY,
    INSTRUCTION,
    ADDRESS,
    CHECKBOX,
    RADIO,
    MED_LIST,
    ICD10_LIST,
    CLIENT_TASK,
    CLIENT_GOAL,
    OBJECT,
    IMAGE,
    LEAD_SOURCE_REFERRER,

    // Fallback for unknown types.
    UNKNOWN
}
