/*
 * Lists ICD-10 search results with at most one selected row, tracked in selectedIndex, where -1
 * means nothing is selected. onBindViewHolder marks a row as selected when its position equals
 * that index. Tapping a row, selectItem and unselectItem update the index and refresh only the old
 * and new rows; submitList replaces the data, clears the selection and redraws everything.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.lanvalio.features.forms.databinding.ListItemSearchIcd10CodeBinding

class ICD10CodeAdapter(
    private val arrowHandler: (ICD10Code) -> Unit,
    private val selectionHandler: (ICD10Code) -> Unit
) : RecyclerView.Adapter<ICD10CodeViewHolder>() {
    private var data: List<ICD10Code> = emptyList()
    /**
     * -1 never equals a bound position, so no row is marked as selected.
     */
    private var selectedIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ICD10CodeViewHolder {
        val binding = ListItemSearchIcd10CodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The index is updated before selectionHandler runs, so a handler that calls back into
        // this adapter already sees the new selection. For example, tapping row 3 while row 1 is
        // selected refreshes rows 1 and 3.
        return ICD10CodeViewHolder(binding, arrowHandler) { icd10Code, index ->
            val oldSelectedIndex = selectedIndex
            selectedIndex = index

            selectionHandler(icd10Code)
            notifyItemChanged(oldSelectedIndex)
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: ICD10CodeViewHolder, position: Int) {
        holder.bind(data[position], position, selectedIndex == position)
    }

    override fun getItemCount(): Int = data.size

    fun submitList(list: List<ICD10Code>?) {
        // A null list counts as empty. The selected index is reset here.
        data = list ?: emptyList()
        selectedIndex = -1
        notifyDataSetChanged()
    }

    fun selectItem(index: Int) {
        val oldSelectedIndex = selectedIndex
        // An out-of-range index is ignored and leaves the selection as it was; for example,
        // selectItem(5) on two items does nothing.
        if (index in data.indices) {
            selectedIndex = index
            notifyItemChanged(oldSelectedIndex)
            notifyItemChanged(index)
        }
    }

    /**
     * Does not check whether anything was selected before clearing.
     */
    fun unselectItem() {
        val oldSelectedIndex = selectedIndex
        selectedIndex = -1
        notifyItemChanged(oldSelectedIndex)
    }
}
