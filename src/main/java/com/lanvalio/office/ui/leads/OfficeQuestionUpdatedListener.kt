/*
 * Callbacks that report a question's new text value or one option's checked state.
 */
package com.lanvalio.office.ui.leads

interface OfficeQuestionUpdatedListener {
    fun onBasicQuestionUpdated(questionId: String, value: String)
    fun onOptionQuestionUpdated(questionId: String, optionId: String, checked: Boolean)
}
