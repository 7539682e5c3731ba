package com.lanvalio.office.ui.leads.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.SimpleInputFragmentListener

/**
 * Provides all the visualization logic for address-style lead questions. Upon pressing the address
 * field, it asks the [SimpleInputFragmentListener] to show the address fragment
 * for user to fill out the address data in the lead questions.
 *
 * @param fragmentListener [SimpleInputFragmentListener] that is asked to show the address fragment
 * when the address field is clicked.
 */
class CreateLeadAddressQuestionViewHolder(
  private val binding: FormQuestionSingleSelectBinding,
  private val fragmentListener: SimpleInputFragmentListener?
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Visualize the [OfficeQuestionDto.AddressQuestion].
   */
  fun bind(question: OfficeQuestionDto.AddressQuestion) {
    binding.formQuestionSingleSelectDescription.text = question.questionText
    // The hint shows only while the bound value is empty.
    binding.formQuestionSingleSelectValue.hint =
      binding.root.context.getString(R.string.forms_address_question_hint)
    binding.formQuestionSingleSelectValue.text = question.questionValue
    binding.formQuestionSingleSelectRequiredAsterisk.visibility = if (question.required) {
      View.VISIBLE
    } else {
      View.GONE
    }

    // Reassigned on every bind so a recycled holder opens the address screen for the current
    // question, not an earlier one.
    binding.formQuestionSingleSelectValue.setOnClickListener {
      showAddressSearchFragment(
        questionId = question.id,
        addressType = question.addressType
      )
    }
  }

  /**
   * Show the address fragment so the user can enter in the address manually.
   */
  private fun showAddressSearchFragment(questionId: String, addressType: String?) {
    // With a null listener the click does nothing. This holder never writes the entered address
    // back itself; the shown text changes only on the next bind.
    fragmentListener?.showAddressFragment(
      questionId = questionId,
      addressType = addressType
    )
  }
}
