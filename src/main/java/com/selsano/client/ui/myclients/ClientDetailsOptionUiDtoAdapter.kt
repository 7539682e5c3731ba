/*
 * Shows a mixed list of action buttons and care plan forms in a RecyclerView, with both kinds
 * inflated from the same row layout. getItemViewType maps each item's subtype to 0 or 1.
 * onCreateViewHolder turns that number into the matching holder and gives it the tap callback for
 * its kind. onBindViewHolder then hands each item to its holder. ClientDetailsOptionUiDtoDiffer
 * diffs list updates.
 */
package com.selsano.client.ui.myclients

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.client.databinding.ListItemClientDetailsOptionBinding
import com.selsano.core.model.caregiver.consts.myclients.ClientDetailsAction
import com.selsano.core.model.caregiver.local.myclients.ClientDetailsOptionUiDto

class ClientDetailsOptionUiDtoAdapter(
  private val onActionTapped: (action: ClientDetailsAction) -> Unit,
  private val onFormTapped: (formId: String) -> Unit,
) :
    ListAdapter<ClientDetailsOptionUiDto, ClientDetailsOptionUiDtoViewHolder>(ClientDetailsOptionUiDtoDiffer()) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): ClientDetailsOptionUiDtoViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Any view type other than 0 or 1 throws, so a new item subtype needs a number both here and
    // in getItemViewType.
    return when (viewType) {
      // action button
      0 -> {
        val binding = ListItemClientDetailsOptionBinding.inflate(inflater, parent, false)
        ClientDetailsOptionUiDtoViewHolder.ActionButtonViewHolder(binding, onActionTapped)
      }
      // care plan form
      1 -> {
        val binding = ListItemClientDetailsOptionBinding.inflate(inflater, parent, false)
        ClientDetailsOptionUiDtoViewHolder.CareplanFormViewHolder(binding, onFormTapped)
      }
      else -> throw IllegalArgumentException("Unsupported client details option view type: $viewType")
    }
  }

  override fun onBindViewHolder(holder: ClientDetailsOptionUiDtoViewHolder, position: Int) {
    val item = getItem(position)
    // This throws if a holder receives an item of the other kind, which can happen only when the
    // numbers here and in getItemViewType fall out of step.
    when {
      holder is ClientDetailsOptionUiDtoViewHolder.ActionButtonViewHolder &&
          item is ClientDetailsOptionUiDto.ActionButton -> holder.bind(item)
      holder is ClientDetailsOptionUiDtoViewHolder.CareplanFormViewHolder &&
          item is ClientDetailsOptionUiDto.CarePlanForm -> holder.bind(item)
      else ->
          throw IllegalArgumentException("Client details option view holder and data do not match")
    }
  }

  /**
   * The when has no else branch, so a new subtype of ClientDetailsOptionUiDto stops this from
   * compiling until it is given a number.
   */
  override fun getItemViewType(position: Int): Int =
      when (getItem(position)) {
        is ClientDetailsOptionUiDto.ActionButton -> 0
        is ClientDetailsOptionUiDto.CarePlanForm -> 1
      }
}
