/*
 * Renders one chosen ICD-10 code with edit and remove buttons. Edit opens the code edit screen
 * through the fragment listener, passing the row's index, and remove passes that same index to the
 * delete callback.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

internal class SelectedICD10CodeViewHolder(
  private val binding: ListItemFormQuestionChosenItemBinding,
  private val question: Question,
  private val fragmentListener: OpenInputFragmentListener?,
  private val canEdit: Boolean,
  private val deleteHandler: (index: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(code: ICD10Code) {
    binding.listItemFormQuestionChosenItemName.text = code.code

    // One flag drives both buttons, so without edit rights neither button is shown or reachable.
    val visibility = if (canEdit) View.VISIBLE else View.GONE
    binding.listItemFormQuestionChosenItemEditButton.visibility = visibility
    binding.listItemFormQuestionChosenItemRemoveButton.visibility = visibility

    binding.listItemFormQuestionChosenItemEditButton.setOnClickListener {
      // bindingAdapterPosition is read at tap time, so it follows the row's current place in the
      // adapter; it is RecyclerView.NO_POSITION (-1) if the row no longer has a position in the
      // adapter.
      showICD10CodeInfoEntryFragment(question, code, bindingAdapterPosition)
    }
    binding.listItemFormQuestionChosenItemRemoveButton.setOnClickListener {
      deleteHandler(bindingAdapterPosition)
    }
  }

  private fun showICD10CodeInfoEntryFragment(question: Question ,code: ICD10Code, updateIndex: Int) {
    // With a null listener the tap does nothing.
    fragmentListener?.showInputFragment(
      FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToFormICD10CodeEditFragment(question, code,updateIndex)
    )
  }
}
