/*
 * Lists the medication options already chosen for a form question, creating one
 * SelectedMedicationOptionViewHolder per row and handing each the same question, listener, edit
 * flag and delete callback given to the adapter. Rows come from an internal list that submitList
 * replaces wholesale.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

class SelectedMedicationAdapter(
    private val question: Question,
    private val fragmentListener: OpenInputFragmentListener?,
    private val canEdit: Boolean,
    private val deleteHandler: (Int) -> Unit
) :
    RecyclerView.Adapter<SelectedMedicationOptionViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until submitList is called.
     */
    private var data = listOf<MedicationOption>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedMedicationOptionViewHolder {
        val binding = ListItemFormQuestionChosenItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false
        )
        return SelectedMedicationOptionViewHolder(binding,
            question,
            fragmentListener,
            canEdit,
            deleteHandler
        )
    }

    override fun onBindViewHolder(holder: SelectedMedicationOptionViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun submitList(list: List<MedicationOption>?) {
        // A null list is treated as empty, and notifyDataSetChanged then redraws every row because
        // no difference between old and new lists is computed.
        data = list ?: listOf()
        notifyDataSetChanged()
    }
}
