/*
 * Shows the current form's sections read-only and drives their submission. The form comes from the
 * activity-scoped FormViewModel. Each category's open or closed state lives in the fragment-scoped
 * FormSectionViewModel, which the adapter reaches through the CategoryToggleListener methods. A
 * form with signatures opens FormSigningActivity for a result, and one without them is submitted
 * through the view model. On success, either path opens FormCompleteActivity and finishes the host
 * activity.
 */
package com.lanvalio.features.forms.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.common.R as CommonR
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.caregiver.network.form.FormSignature
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentFormReviewBinding
import com.lanvalio.features.forms.ui.adapter.FormReadOnlySectionAdapter
import com.lanvalio.features.forms.ui.viewmodel.FormSectionViewModel
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class FormReviewFragment :
  Hilt_FormReviewFragment<FragmentFormReviewBinding>(),
  CategoryToggleListener {

  @Inject
  lateinit var appUserConfigRepository: AppUserConfigRepository

  private val formViewModel: FormViewModel by activityViewModels()
  private val formSectionViewModel: FormSectionViewModel by viewModels()

  /**
   * This is a property initializer because Activity Result launchers must be registered before the
   * fragment is started. Any result other than RESULT_OK leaves the user on this screen.
   */
  private val signSignaturesLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        showFormCompleteScreen()
      }
    }

  override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormReviewBinding
    get() = FragmentFormReviewBinding::inflate

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Runs before populate so the category state already exists when the adapter first asks
    // isCategoryOpen.
    formSectionViewModel.setDefaultCategoryStateToOpen()
    setUpBackButton()
    setUpSubmitButton()
    // The form is read once here and not observed, and a null form leaves the list empty.
    populate(formViewModel.form.value)
  }

  override fun isCategoryOpen(index: Int): Boolean = formSectionViewModel.getCategoryState(index)

  override fun toggleCategory(index: Int, isOpen: Boolean) {
    formSectionViewModel.setCategoryState(index, isOpen)
  }

  private fun populate(form: Form?) {
    form?.let { setAdapter(it.sections) }
  }

  private fun setUpBackButton() {
    binding.formReviewBackArrow.setOnClickListener { activity?.onBackPressed() }
  }

  private fun setUpSubmitButton() {
    // Snapshot shared by the button label and the click handler, so a later change to the form is
    // not seen on click.
    val form = formViewModel.form.value
    val hasSignatures = form?.signatures?.isNotEmpty() ?: false
    if (hasSignatures) {
      binding.formReviewSubmitButton.text = getString(R.string.form_review_sign_and_submit_button_text)
    } else {
      binding.formReviewSubmitButton.text = getString(R.string.form_review_submit_button_text)
    }
    binding.formReviewSubmitButton.setOnClickListener {
      val dataForm = form
      val dataSignatures = form?.signatures
      // A null signature list shows the error, while an empty list goes on to submit without
      // signing.
      if (dataForm == null || dataSignatures == null) {
        showMissingDataError()
        return@setOnClickListener
      }
      submit(dataForm.formId, dataSignatures)
    }
  }

  private fun submit(formId: String, signatures: List<FormSignature>) {
    if (signatures.isNotEmpty()) {
      startSigningSignatures(formId, signatures)
    } else {
      submitFormAndClose()
    }
  }

  private fun showMissingDataError() {
    Toast.makeText(requireContext(), getString(R.string.form_data_missing_error), Toast.LENGTH_LONG).show()
  }

  private fun setAdapter(sections: List<FormSection>) {
    // A new adapter is built on each call, with this fragment as its toggle listener.
    val adapter = FormReadOnlySectionAdapter(
      awsConfiguration = appUserConfigRepository.awsConfiguration,
      categoryToggleListener = this,
    )
    adapter.submitList(sections)
    binding.formReviewQuestionList.layoutManager = LinearLayoutManager(requireContext())
    binding.formReviewQuestionList.adapter = adapter
  }

  private fun startSigningSignatures(formId: String, signatures: List<FormSignature>) {
    // toMutableList returns an ArrayList, which lets the cast to Serializable succeed for the
    // extra.
    val signatureList = signatures.toMutableList()

    val intent = Intent(context, FormSigningActivity::class.java)
    intent.putExtra(formIdKey, formId)
    intent.putExtra(formSignaturesKey, signatureList as Serializable)
    appLogger.i(TAG, "Starting form signature flow")

    signSignaturesLauncher.launch(intent)
  }

  private fun showFormCompleteScreen() {
    startActivity(Intent(requireContext(), FormCompleteActivity::class.java))
    // Finishing the host removes the form screens from the back stack.
    activity?.finish()
  }

  private fun submitFormAndClose() {
    formViewModel.submitFormWithoutSignatures { _, submitError ->
      if (submitError != null) {
        // The toast is posted through runOnUiThread, and if the fragment has no activity, nothing
        // is shown.
        activity?.runOnUiThread {
          Toast.makeText(
            requireContext(),
            CommonR.string.general_error,
            Toast.LENGTH_LONG,
          ).show()
        }
      } else {
        showFormCompleteScreen()
      }
    }
  }

  companion object {
    private const val TAG = "FormReviewFragment"
    /**
     * Extra keys for the intent sent to FormSigningActivity.
     */
    const val formSignaturesKey = "formSignatures"
    const val formIdKey = "formId"

    fun newInstance() = FormReviewFragment()
  }
}
