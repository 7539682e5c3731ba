/*
 * Lists the ICD-10 codes already chosen for one question, giving every row the same question,
 * listener, edit flag and delete callback.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

internal class SelectedICD10CodeAdapter(
  private val question: Question,
  private val fragmentListener: OpenInputFragmentListener?,
  private val canEdit: Boolean,
  private val deleteHandler: (index: Int) -> Unit
) : RecyclerView.Adapter<SelectedICD10CodeViewHolder>() {

  /**
   * submitList replaces this list as a whole. It starts empty, so no rows show until the first
   * submit.
   */
  private var data: List<ICD10Code> = listOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedICD10CodeViewHolder {
    return SelectedICD10CodeViewHolder(
        ListItemFormQuestionChosenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
      question,
      fragmentListener,
      canEdit,
      deleteHandler
    )
  }

  /**
   * Only the code is passed in; the row finds its own index from bindingAdapterPosition when a
   * button is tapped.
   */
  override fun onBindViewHolder(holder: SelectedICD10CodeViewHolder, position: Int) {
    holder.bind(data.get(position))
  }

  override fun getItemCount(): Int = data.size

  fun submitList(list: List<ICD10Code>?) {
    // A null list is treated as empty, and notifyDataSetChanged rebinds every row because no
    // diffing is done.
    data = list ?: listOf()
    notifyDataSetChanged()
  }
}
