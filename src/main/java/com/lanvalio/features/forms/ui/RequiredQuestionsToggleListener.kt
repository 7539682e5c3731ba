/*
 * Host-side switch for visually emphasizing required questions.
 */
package com.lanvalio.features.forms.ui

interface RequiredQuestionsToggleListener {
    fun toggleRequiredQuestions()

    fun shouldEmphasizeRequiredQuestions(): Boolean

    fun setEmphasizeRequiredQuestions(emphasize: Boolean)
}
