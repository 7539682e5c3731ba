/*
 * Adds nothing to ConditionalInteractor, inheriting every condition check unchanged.
 */
package com.lanvalio.features.forms.model.interactor

internal class FormConditionalInteractor : ConditionalInteractor()
