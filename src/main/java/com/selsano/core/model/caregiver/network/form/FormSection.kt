package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A form section
 *
 * @param questions the section questions
 * @param categories the questions categories
 * @param title the section title
 * @param description the section description
 * @param completedQuestions the section number of completed questions
 * @param incompleteQuestions the section number of incomplete questions
 */
@JsonClass(generateAdapter = true)
data class FormSection(
  val questions: List<Question>,
  val categories: List<FormCategory>,
  val title: String,
  val description: String?,
  var completedQuestions: Int,
  var incompleteQuestions: Int,
  var completedRequiredQuestions: Int,
  var incompleteRequiredQuestions: Int,
  var indicateRequiredQuestions: Boolean = false,
  val metadata: SectionMetadata? = null
) : Serializable
