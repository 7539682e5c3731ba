/*
 * Shows a list of selectable rows with a title and optional subtitle and passes tapped items to
 * the caller. Click listeners are attached once, when a holder is created, and each bind stores
 * the item in the holder. A tap therefore reports whatever item that holder last displayed.
 */
package com.lanvalio.office.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemRadioTitleSubtitleBinding
import com.lanvalio.office.model.dto.RadioTitleSubtitleUiDto

class RadioTitleSubtitleListAdapter(
    private val clickListener: (RadioTitleSubtitleUiDto) -> Unit
) : ListAdapter<RadioTitleSubtitleUiDto, RadioTitleSubtitleListAdapter.RadioTitleSubtitleListViewHolder>(DiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioTitleSubtitleListViewHolder {
        // Listeners go on before any bind, so bindData must run before a tap can arrive; reading
        // the lateinit field earlier throws.
        return RadioTitleSubtitleListViewHolder(
            ListItemRadioTitleSubtitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { holder ->
            holder.bindView(clickListener)
        }
    }

    override fun onBindViewHolder(holder: RadioTitleSubtitleListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    class RadioTitleSubtitleListViewHolder(
        val binding: ListItemRadioTitleSubtitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners read this field at click time and do not capture an item, so recycling a
         * holder needs no new listeners.
         */
        private lateinit var radioTitleSubtitleUiDto: RadioTitleSubtitleUiDto

        fun bindView(clickListener: (RadioTitleSubtitleUiDto) -> Unit) {
            // Both the whole row and the radio button report the currently bound item
            binding.root.setOnClickListener { clickListener(radioTitleSubtitleUiDto) }
            binding.radio.setOnClickListener { clickListener(radioTitleSubtitleUiDto) }
        }

        fun bindData(radioTitleSubtitleUiDto: RadioTitleSubtitleUiDto) {
            this.radioTitleSubtitleUiDto = radioTitleSubtitleUiDto
            with(binding) {
                // The row's activated state mirrors the radio, so selectors keyed on that state
                // can style a checked row.
                root.isActivated = radioTitleSubtitleUiDto.isChecked
                radio.isChecked = radioTitleSubtitleUiDto.isChecked
                title.text = radioTitleSubtitleUiDto.title
                subtitle.text = radioTitleSubtitleUiDto.subtitle
                // Only a null subtitle hides the view; an empty string keeps it visible.
                subtitle.isVisible = radioTitleSubtitleUiDto.subtitle != null
            }
        }
    }
}
