/*
 * Feeds the chosen goals of one question into rows of SelectedGoalViewHolder, passing every row
 * the same question, listener, edit flag and delete callback.
 */
package com.lanvalio.features.forms.ui.viewholder.goal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

internal class SelectedGoalAdapter(
  private val question: Question,
  private val fragmentListener: OpenInputFragmentListener?,
  private val canEdit: Boolean,
  private val deleteHandler: (Int) -> Unit
) : RecyclerView.Adapter<SelectedGoalViewHolder>() {

  /**
   * Starts empty and is only replaced whole by submitList.
   */
  private var data: List<FormGoal> = listOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedGoalViewHolder {
    val binding = ListItemFormQuestionChosenItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return SelectedGoalViewHolder(binding, question, fragmentListener, canEdit, deleteHandler)
  }

  override fun onBindViewHolder(holder: SelectedGoalViewHolder, position: Int) {
    // position indexes this list directly, so it matches the index the row later hands to
    // deleteHandler.
    holder.bind(data[position])
  }

  override fun getItemCount(): Int {
    return data.size
  }

  fun submitList(list: List<FormGoal>?) {
    // Null becomes an empty list; notifyDataSetChanged then rebinds every row, since no per-item
    // change is computed.
    data = list ?: listOf()
    notifyDataSetChanged()
  }
}
