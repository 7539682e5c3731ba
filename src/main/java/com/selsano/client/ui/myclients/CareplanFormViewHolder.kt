/*
 * Binds one care plan form row in a RecyclerView: it shows the form title, shows at most one
 * badge, and passes taps to the callback with that form.
 */
package com.selsano.client.ui.myclients

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.lanvalio.features.forms.databinding.ListItemCareplanFormBinding

class CareplanFormViewHolder(
    private val binding: ListItemCareplanFormBinding,
    private val callback: (Form) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(careplan: CareplanForm) {
    binding.apply {
      val form = careplan.form
      listItemCareplanFormTitle.text = form.title
      // A new care plan shows only the new badge, whatever its update count.
      if (careplan.isNew) {
        listItemCareplanFormNewBadge.visibility = View.VISIBLE
        listItemCareplanFormNumberBadge.visibility = View.GONE
      } else if (careplan.updateCount > 0) {
        listItemCareplanFormNewBadge.visibility = View.GONE
        listItemCareplanFormNumberBadge.visibility = View.VISIBLE
        // Counts above 9 are capped, so 12 shows as 9+ and 7 shows as 7.
        listItemCareplanFormNumberBadge.text = when {
                careplan.updateCount > 9 -> "9+"
                else -> careplan.updateCount.toString()
            }
      } else {
        listItemCareplanFormNewBadge.visibility = View.GONE
        listItemCareplanFormNumberBadge.visibility = View.GONE
      }
      // The listener is set again on each bind, so a recycled row reports its current form.
      root.setOnClickListener { callback.invoke(careplan.form) }
    }
  }
}
