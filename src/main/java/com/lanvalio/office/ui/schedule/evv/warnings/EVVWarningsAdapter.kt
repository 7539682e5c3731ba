/*
 * Shows a list of EVV warnings in a RecyclerView, diffing list updates through
 * EVVWarningsDiffCallback and reporting taps on a row to the itemClickListener passed in. Each row
 * shows an icon loaded through Coil, a title and an HTML-formatted description, and it is marked
 * activated when the warning is approved.
 */
package com.lanvalio.office.ui.schedule.evv.warnings

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.lanvalio.feature.office.databinding.ListItemEvvFormattedWarningBinding
import com.lanvalio.office.model.dto.evv.EVVWarningsUIDto

/**
 * Adapter for formatted warnings list
 */
class EVVWarningsAdapter(
  val itemClickListener: (EVVWarningsUIDto)->Unit
) : ListAdapter<EVVWarningsUIDto, EVVWarningsAdapter.EVVWarningsViewHolder>(EVVWarningsDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EVVWarningsViewHolder {
    val binding = ListItemEvvFormattedWarningBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return EVVWarningsViewHolder(binding).apply {
        // The listener is attached once per holder and looks up the item by bindingAdapterPosition
        // at tap time, so a recycled holder reports the warning it currently shows; taps made
        // while the position is NO_POSITION are ignored.
        binding.root.setOnClickListener {
          val position = bindingAdapterPosition
          if (position != RecyclerView.NO_POSITION) {
            itemClickListener.invoke(getItem(position))
          }
        }
    }
  }

  override fun onBindViewHolder(holder: EVVWarningsViewHolder, position: Int) {
    holder.bindData( getItem(position))
  }

  /**
   * ViewHolder for formatted warning item
   */
  inner class EVVWarningsViewHolder(
    private val binding: ListItemEvvFormattedWarningBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind data to view
     *
     * [formattedWarning] data to bind with viewHolder
     */
    fun bindData(formattedWarning: EVVWarningsUIDto) {
      with(binding) {
        // Activated state lets the row's drawables react to approval through state selectors.
        root.isActivated = formattedWarning.isApproved

        with(header) {
          // The icon is loaded asynchronously from a drawable resource id into the icon view, so
          // the image may appear after the rest of the row.
          Coil.imageLoader(icon.context).enqueue(
            ImageRequest.Builder(icon.context).data(formattedWarning.iconType.iconResId).target(icon).build()
          )
          headerLabel.setText(formattedWarning.title)
        }

        message.text = Html.fromHtml(formattedWarning.description)
      }
    }
  }
}
