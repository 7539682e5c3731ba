/*
 * Draws one row of the client details list and routes a tap on it to a callback supplied by the
 * adapter. Through the sealed base, the adapter can check which holder it has before calling the
 * matching bind. Both holders share one layout with a title and two badges. Because holders are
 * reused across rows, each bind sets the title, both badge visibilities and the click listener
 * every time.
 */
package com.selsano.client.ui.myclients

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.ListItemClientDetailsOptionBinding
import com.selsano.core.model.caregiver.consts.myclients.ClientDetailsAction
import com.selsano.core.model.caregiver.local.myclients.ClientDetailsOptionUiDto

sealed class ClientDetailsOptionUiDtoViewHolder(view: View) :
    RecyclerView.ViewHolder(view.rootView) {
  class ActionButtonViewHolder(
    private val binding: ListItemClientDetailsOptionBinding,
    private val onActionTapped: (action: ClientDetailsAction) -> Unit,
  ) : ClientDetailsOptionUiDtoViewHolder(binding.root) {
    fun bind(data: ClientDetailsOptionUiDto.ActionButton) {
      binding.listItemClientDetailsOptionTitle.text =
          binding.root.context.getString(data.titleRes)
      binding.listItemClientDetailsOptionNewBadge.visibility = View.GONE
      binding.listItemClientDetailsOptionNumberBadge.visibility = View.GONE
      binding.root.setOnClickListener { onActionTapped(data.action) }
    }
  }

  class CareplanFormViewHolder(
    private val binding: ListItemClientDetailsOptionBinding,
    private val onFormTapped: (formId: String) -> Unit,
  ) : ClientDetailsOptionUiDtoViewHolder(binding.root) {
    fun bind(data: ClientDetailsOptionUiDto.CarePlanForm) {
      binding.listItemClientDetailsOptionTitle.text = data.title

      // At most one badge shows, and the new badge wins over the count. For example, isNew with
      // updateCount 3 shows only the new badge. Otherwise a positive count shows the number badge.
      when {
        data.isNew -> {
          binding.listItemClientDetailsOptionNewBadge.visibility = View.VISIBLE
          binding.listItemClientDetailsOptionNumberBadge.visibility = View.GONE
        }
        data.updateCount > 0 -> {
          binding.listItemClientDetailsOptionNewBadge.visibility = View.GONE
          binding.listItemClientDetailsOptionNumberBadge.text =
              if (data.updateCount > 9) "9+" else data.updateCount.toString()
          binding.listItemClientDetailsOptionNumberBadge.visibility = View.VISIBLE
        }
        else -> {
          binding.listItemClientDetailsOptionNewBadge.visibility = View.GONE
          binding.listItemClientDetailsOptionNumberBadge.visibility = View.GONE
        }
      }

      binding.root.setOnClickListener { onFormTapped(data.formId) }
    }
  }
}
