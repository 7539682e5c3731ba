/*
 * Carries one footer entry: label and icon resource ids, text, error flag.
 */
package com.selsano.client.model.dto.booking.tasks

data class TaskUiFooterComponentDto(val labelRes: Int, val valueIconRes: Int, val value: String, val isError: Boolean)
