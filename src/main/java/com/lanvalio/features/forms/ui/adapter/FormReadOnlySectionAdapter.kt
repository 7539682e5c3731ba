/*
 * Shows form sections read-only, with one of two layouts per section. Sections whose metadata
 * marks them as diff sections get the diff holder, which is also given the assignee name; every
 * other section gets the plain read-only holder. Content comes in through ListAdapter's submitList
 * and is diffed with FormReadOnlySectionDiffer.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.features.forms.databinding.ListItemFormDiffSectionBinding
import com.lanvalio.features.forms.databinding.ListItemFormReadOnlySectionBinding
import com.lanvalio.features.forms.ui.CategoryToggleListener

class FormReadOnlySectionAdapter(
    private val awsConfiguration: AwsConfiguration?,
    private val categoryToggleListener: CategoryToggleListener,
    private val assigneeName: String? = null
) : ListAdapter<FormSection, RecyclerView.ViewHolder>(FormReadOnlySectionDiffer())
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // View type 1 comes from getItemViewType for diff sections; any other value builds the
            // read-only holder.
            1 -> {
                val binding = ListItemFormDiffSectionBinding.inflate(inflater, parent, false)
                FormDiffSectionViewHolder(binding, awsConfiguration, categoryToggleListener)
                }
            else -> {
                val binding = ListItemFormReadOnlySectionBinding.inflate(inflater, parent, false)
                FormReadOnlySectionViewHolder(binding, awsConfiguration, categoryToggleListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder.itemViewType == 1) {
            (holder as FormDiffSectionViewHolder).bind(item, assigneeName)
        } else {
            (holder as FormReadOnlySectionViewHolder).bind(item)

        }
    }

    override fun getItemViewType(position: Int) : Int {
        val item = getItem(position)
        // A null metadata or a flag that is not true both give 0, so such sections use the
        // read-only layout.
        return if (item.metadata?.isDiffSection == true) 1 else 0
    }
}
