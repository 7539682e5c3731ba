/*
 * Reports to a listener that a question's answer has changed.
 */
package com.lanvalio.features.forms.ui

import com.selsano.core.model.caregiver.network.form.Question

interface QuestionUpdateListener {
    fun onQuestionUpdated(question: Question)
}
