/*
 * Displays agenda detail rows of four kinds (task, report, event and photo update) in a
 * RecyclerView through a ListAdapter diffed by AgendaDetailsUiDtoDiffer. Each item's layout
 * resource id serves as its view type; onCreateViewHolder maps that id back to a holder class, and
 * onBindViewHolder pairs holder and item types before binding. After binding, every row gets a
 * background that alternates with its position. Report rows build a nested list of task views, and
 * photo rows open ImageViewerActivity when tapped.
 */
package com.selsano.family.ui.details

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString
import com.selsano.family.model.local.data.agenda.AgendaDetailsUiDto
import com.lanvalio.features.family.R
import com.lanvalio.features.family.databinding.ItemAgendaDetailsEventBinding
import com.lanvalio.features.family.databinding.ItemAgendaDetailsPhotoBinding
import com.lanvalio.features.family.databinding.ItemAgendaDetailsReportBinding
import com.lanvalio.features.family.databinding.ItemAgendaDetailsTaskBinding
import com.lanvalio.features.shared.ui.activity.ImageViewerActivity

class AgendaDetailsAdapter : ListAdapter<AgendaDetailsUiDto,
        AgendaDetailsAdapter.AgendaDetailsViewHolder>(AgendaDetailsUiDtoDiffer()) {

    override fun getItemViewType(position: Int): Int {
        // The when is the return value, so it must cover every AgendaDetailsUiDto subtype; a new
        // subtype needs a branch here, a layout case in onCreateViewHolder and a pairing in
        // onBindViewHolder.
        return when (getItem(position)) {
            is AgendaDetailsUiDto.Task -> R.layout.item_agenda_details_task
            is AgendaDetailsUiDto.Report -> R.layout.item_agenda_details_report
            is AgendaDetailsUiDto.Event -> R.layout.item_agenda_details_event
            is AgendaDetailsUiDto.PhotoUpdate -> R.layout.item_agenda_details_photo
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgendaDetailsViewHolder {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly.
        val view = parent.inflateRvView(viewType)
        return when (viewType) {
            R.layout.item_agenda_details_task -> AgendaDetailsTaskViewHolder(view)
            R.layout.item_agenda_details_report -> AgendaDetailsReportViewHolder(view)
            // The event layout, and any other id, falls through to the event holder.
            R.layout.item_agenda_details_photo -> AgendaDetailsPhotoViewHolder(view)
            else -> AgendaDetailsEventViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: AgendaDetailsViewHolder, position: Int) {
        val item = getItem(position)
        // There is no else branch, so a holder paired with an item of another kind is left
        // unbound, although it is still coloured below.
        when {
            holder is AgendaDetailsTaskViewHolder && item is AgendaDetailsUiDto.Task -> holder.bindView(item)
            holder is AgendaDetailsEventViewHolder && item is AgendaDetailsUiDto.Event -> holder.bindView(item)
            holder is AgendaDetailsReportViewHolder && item is AgendaDetailsUiDto.Report -> holder.bindView(item)
            holder is AgendaDetailsPhotoViewHolder && item is AgendaDetailsUiDto.PhotoUpdate -> holder.bindView(item)
        }
        // Colouring runs for each bind whatever the item kind, so rows alternate regardless of
        // type.
        holder.setColor(position)
    }

    abstract class AgendaDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Open so that report rows can paint their inner card instead of the whole item view.
         */
        open fun setColor(position: Int) {
            ContextCompat.getColor(
                itemView.context,
                if (position % 2 == 1) R.color.family_extremely_light_grey
                else R.color.family_white
            ).also {
                itemView.setBackgroundColor(it)
            }
        }
    }

    class AgendaDetailsTaskViewHolder(itemView: View) : AgendaDetailsViewHolder(itemView) {

        private val binding = ItemAgendaDetailsTaskBinding.bind(itemView)

        fun bindView(data: AgendaDetailsUiDto.Task) {
            binding.run {
                label.text = data.label
                checked.isChecked = data.isCompleted
                // Disabled so the checkbox only shows completion and cannot be toggled by the
                // user.
                checked.isEnabled = false
                // The tint reads the checked state set just above: blue when completed, grey
                // otherwise.
                if (checked.isChecked)
                    checked.buttonTintList = ColorStateList.valueOf(binding.getColor(R.color.family_maven_blue))
                else
                    checked.buttonTintList = ColorStateList.valueOf(binding.getColor(R.color.family_grey))
                // A null description hides the view and also sets its text to null, so a recycled
                // row keeps no old text.
                description.isVisible = data.description != null
                description.text = data.description
            }
        }
    }

    class AgendaDetailsReportViewHolder(itemView: View) : AgendaDetailsViewHolder(itemView) {

        private val binding = ItemAgendaDetailsReportBinding.bind(itemView)

        /**
         * For reports, description is a container of task rows rather than text.
         */
        fun bindView(data: AgendaDetailsUiDto.Report) {
            binding.run {
                label.text = data.label
                description.isVisible = data.description != null
                // Holders are recycled, so task views from a previously bound report must be
                // removed, or they would pile up under this one.
                description.removeAllViews()
                data.description?.forEach {
                    // Resolves to the private Task overload below, which inflates one task view
                    // per entry.
                    bindView(it)
                }
            }
        }

        /**
         * Applies the same odd/even colours as the base class, but to the tasksContainer card.
         */
        override fun setColor(position: Int) {
            val color = if (position % 2 == 1)
                R.color.family_extremely_light_grey
            else
                R.color.family_white
            ContextCompat.getColor(itemView.context, color).also {
                binding.tasksContainer.setCardBackgroundColor(it)
            }
        }

        private fun bindView(data: AgendaDetailsUiDto.Task) {
            // Each nested task gets a fresh binding inflated without a parent; it is attached by
            // addView at the end.
            val taskBinding = ItemAgendaDetailsTaskBinding.inflate(
                LayoutInflater.from(binding.root.context)
            )
            taskBinding.run {
                label.text = data.label
                checked.isChecked = data.isCompleted
                checked.isEnabled = false
                if (checked.isChecked)
                    checked.buttonTintList = ColorStateList.valueOf(taskBinding.getColor(R.color.family_maven_blue))
                else
                    checked.buttonTintList = ColorStateList.valueOf(taskBinding.getColor(R.color.family_grey))
                description.isVisible = data.description != null
                description.text = data.description
            }
            // Added in list order, so the tasks appear in the order of data.description.
            binding.description.addView(taskBinding.root)
        }
    }

    class AgendaDetailsEventViewHolder(itemView: View) : AgendaDetailsViewHolder(itemView) {

        private val binding = ItemAgendaDetailsEventBinding.bind(itemView)

        fun bindView(data: AgendaDetailsUiDto.Event) {
            binding.run {
                label.text = data.label
                // A null iconPath falls back to the resource id iconRes; otherwise the path is
                // loaded with Coil.
                if (data.iconPath == null)
                    this.icon.load(data.iconRes)
                else
                    this.icon.load(data.iconPath)

                // As for tasks, a null description hides the text view.
                description.isVisible = data.description != null
                description.text = data.description
            }
        }
    }

    inner class AgendaDetailsPhotoViewHolder(view: View) : AgendaDetailsViewHolder(view) {
        private val binding = ItemAgendaDetailsPhotoBinding.bind(view)
        fun bindView(photoUpdate: AgendaDetailsUiDto.PhotoUpdate) {
            binding.apply {
                shapeableImageView.load(photoUpdate.imagePath)
                label.text = photoUpdate.label
                // A missing description shows the "no message provided" label instead of an empty
                // line.
                description.text =
                    photoUpdate.description ?: getString(R.string.label_no_message_provided)
                // The listener is replaced on every bind, so a recycled row opens the image of the
                // item it currently shows.
                root.setOnClickListener {
                    Intent(it.context, ImageViewerActivity::class.java)
                        .also { intent ->
                            intent.putExtra("URL_KEY", photoUpdate.imagePath)
                            it.context.startActivity(intent)
                        }
                }
            }
        }
    }
}
