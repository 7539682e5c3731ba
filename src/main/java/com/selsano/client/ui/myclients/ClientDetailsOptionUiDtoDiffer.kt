/*
 * Tells the list adapter's diff which option rows are the same entry and whether a matched row
 * must be redrawn.
 */
package com.selsano.client.ui.myclients

import androidx.recyclerview.widget.DiffUtil
import com.selsano.core.model.caregiver.local.myclients.ClientDetailsOptionUiDto

class ClientDetailsOptionUiDtoDiffer : DiffUtil.ItemCallback<ClientDetailsOptionUiDto>() {
  /**
   * Rows of different subtypes never match. Action buttons match by action and forms match by
   * formId, so two forms with the same formId count as one entry.
   */
  override fun areItemsTheSame(oldItem: ClientDetailsOptionUiDto, newItem: ClientDetailsOptionUiDto) =
      when {
        oldItem is ClientDetailsOptionUiDto.ActionButton &&
            newItem is ClientDetailsOptionUiDto.ActionButton -> oldItem.action == newItem.action
        oldItem is ClientDetailsOptionUiDto.CarePlanForm &&
            newItem is ClientDetailsOptionUiDto.CarePlanForm -> oldItem.formId == newItem.formId
        else -> false
      }

  /**
   * Compares what the holders show: titleRes and action for a button, and title, isNew and
   * updateCount for a form. A change in any of these rebinds the row.
   */
  override fun areContentsTheSame(
    oldItem: ClientDetailsOptionUiDto,
    newItem: ClientDetailsOptionUiDto,
  ) =
      when {
        oldItem is ClientDetailsOptionUiDto.ActionButton &&
            newItem is ClientDetailsOptionUiDto.ActionButton ->
            oldItem.titleRes == newItem.titleRes && oldItem.action == newItem.action
        oldItem is ClientDetailsOptionUiDto.CarePlanForm &&
            newItem is ClientDetailsOptionUiDto.CarePlanForm ->
            oldItem.title == newItem.title &&
                oldItem.isNew == newItem.isNew &&
                oldItem.updateCount == newItem.updateCount
        else -> false
      }
}
