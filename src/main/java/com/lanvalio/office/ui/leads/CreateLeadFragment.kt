/*
 * Shows a lead-creation form whose questions come from CreateLeadViewModel, lists them in a
 * RecyclerView, and sends every answer change back to the view model. Adapter callbacks either
 * update an answer directly or open a dialog destination, whose answer returns through a
 * fragment-result key. A non-null created lead profile id navigates to the user screen as a LEAD.
 * Back and toolbar-up both pass through an unsaved-changes check. The four dialogs are built in
 * onViewCreated and destroyed in onDestroyView, so they exist only while a view does.
 */
package com.lanvalio.office.ui.leads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentCreateLeadBinding
import com.lanvalio.office.model.consts.CreateLeadReferrerInputType
import com.lanvalio.office.ui.dialogs.DangerousActionMaterialDialogWrapper
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class CreateLeadFragment :
    Hilt_CreateLeadFragment<FragmentCreateLeadBinding>(),
    OfficeQuestionUpdatedListener,
    SimpleInputFragmentListener {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateLeadBinding
        get() = FragmentCreateLeadBinding::inflate

    private val args: CreateLeadFragmentArgs by navArgs()
    private val vM: CreateLeadViewModel by viewModels()

    /**
     * Nullable because each dialog needs a Context and is only built in initDialogs; every use
     * goes through ?., so a call made before initDialogs shows nothing.
     */
    private var noFormErrorDialog: MaterialDialogWrapper? = null
    private var createFailureErrorDialog: MaterialDialogWrapper? = null
    private var unsavedChangesDialog: DangerousActionMaterialDialogWrapper? = null
    private var requiredFieldsDialog: MaterialDialogWrapper? = null

    /**
     * The fragment is passed for both arguments because it implements the two listener interfaces
     * on its class declaration, so every adapter event ends in one of the overrides below.
     */
    private val fieldAdapter = OfficeQuestionDtoAdapter(
        this,
        this,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the toolbar home item would not reach onOptionsItemSelected, and up would
        // skip the unsaved-changes check.
        setHasOptionsMenu(true)
        // Runs before the collectors are launched, so the dialogs exist before any emission tries
        // to show one.
        initDialogs()
        initializeBackPressListener {
            checkForUnsavedChanges()
        }
        with(binding) {
            createLeadFieldList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = fieldAdapter
            }
            createLeadSubmitButton.setOnClickListener {
                submit()
            }
        }
        // The form request is issued after the three collectors are launched in the same block, so
        // the questions and progress it produces have a collector waiting.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.questions.collect { questions ->
                    if (questions == null) {
                        // A null list means no form is available; that dialog cannot be cancelled
                        // and its button leaves the screen.
                        noFormErrorDialog?.showDialog()
                    } else {
                        fieldAdapter.submitList(questions)
                    }
                }
            }
            launch {
                vM.createdLeadProfileId.collect { leadProfileId ->
                    if (leadProfileId == null) {
                        // A null id means creation failed. The user stays on the form with the
                        // answers kept and can submit again.
                        createFailureErrorDialog?.showDialog()
                    } else {
                        CreateLeadFragmentDirections.actionCreateLeadFragmentToUserActivity(
                            leadProfileId,
                            LocalUserType.LEAD,
                        ).navigateWith(findNavController())
                    }
                }
            }
            launch {
                vM.progress.collect { progress ->
                    binding.createLeadProgressBar.visibility = if (progress) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            vM.getCreateLeadForm(args.geoId)
        }
    }

    private fun initDialogs() {
        noFormErrorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.create_lead_no_form_dialog_message)
            setPositiveButton(R.string.okay_short) { _, _ ->
                findNavController().navigateUp()
            }
            // Without a cancel path the only way out is the button, which navigates up, so the
            // user never stays on an empty form.
            setCancelable(false)
        }
        createFailureErrorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.create_lead_failure_dialog_message)
            // The empty listener only dismisses the dialog and leaves the form as it is.
            setPositiveButton(R.string.okay_short) { _, _ ->
            }
        }
        unsavedChangesDialog = DangerousActionMaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(R.string.create_lead_unsaved_changes_dialog_title)
                setMessage(R.string.create_lead_unsaved_changes_dialog_message)
                // Confirming calls handleBackPress directly, which leaves without checking for
                // unsaved changes a second time.
                setPositiveButton(R.string.create_lead_unsaved_changes_dialog_positive) { _, _ ->
                    handleBackPress()
                }
                // A null listener only dismisses, so the user stays on the form with the changes
                // kept.
                setNegativeButton(R.string.create_lead_unsaved_changes_dialog_negative, null)
            }
        requiredFieldsDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.create_lead_required_fields_dialog_title)
            setMessage(R.string.create_lead_required_fields_dialog_message)
            setPositiveButton(R.string.okay_short) { _, _ ->
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialogs hold the Context they were built with, so they are released with the view
        // and built again in the next onViewCreated.
        noFormErrorDialog?.destroy()
        createFailureErrorDialog?.destroy()
        unsavedChangesDialog?.destroy()
        requiredFieldsDialog?.destroy()
    }

    override fun onBasicQuestionUpdated(questionId: String, value: String) {
        vM.updateBasicQuestion(questionId, value)
    }

    override fun onOptionQuestionUpdated(questionId: String, optionId: String, checked: Boolean) {
        vM.updateOptionQuestion(questionId, optionId, checked)
    }

    override fun showTextInputFragment(
        questionId: String,
        title: String,
        value: String?,
        isNumberInput: Boolean,
    ) {
        val fragmentKey = "textInput"
        // Clearing first drops any result still stored under this key, so an old answer cannot
        // reach the question being edited now.
        clearFragmentResult(fragmentKey)
        // Registering again replaces the earlier listener for the key, so the answer goes to the
        // questionId captured here. showReferrerNotesInputFragment uses the same "textInput" key
        // and replaces it in the same way.
        setFragmentResultListener(fragmentKey) { _, bundle ->
            val answer = bundle.getString("answer")
            // The answer may be null and is passed on as it is.
            vM.updateBasicQuestion(questionId, answer)
        }
        CreateLeadFragmentDirections.actionCreateLeadFragmentToTextInputDialog(
            title,
            value,
            isNumberInput,
        ).navigateWith(findNavController())
    }

    override fun showAddressFragment(questionId: String, addressType: String?) {
        val fragmentKey = "address_search_request"
        clearFragmentResult(fragmentKey)
        setFragmentResultListener(fragmentKey) { _, bundle ->
            val placeId = bundle.getString("placeId") ?: return@setFragmentResultListener
            val description = bundle.getString("description") ?: return@setFragmentResultListener
            vM.updateAddressQuestion(questionId, placeId, description)
        }
        CreateLeadFragmentDirections.actionCreateLeadFragmentToAddressSearchDialog(
            args.geoId,
            addressType,
        ).navigateWith(findNavController())
    }

    override fun showReferrerSearchInputFragment(
        type: CreateLeadReferrerInputType,
        questionId: String,
    ) {
        // Each referrer type has its own result key, result fields and search destination. The two
        // searches never share a listener, unlike the text-input dialogs.
        when (type) {
            CreateLeadReferrerInputType.REFERRER -> {
                val fragmentKey = "referrer_search_request"
                clearFragmentResult(fragmentKey)
                setFragmentResultListener(fragmentKey) { _, bundle ->
                    val referrerId = bundle.getString("referrerId") ?: return@setFragmentResultListener
                    val referrerFirstName = bundle.getString("referrerFirstName") ?: return@setFragmentResultListener
                    val referrerLastName = bundle.getString("referrerLastName") ?: return@setFragmentResultListener
                    vM.updateReferrerForReferrerQuestion(questionId, referrerId, referrerFirstName, referrerLastName)
                }
                CreateLeadFragmentDirections.actionCreateLeadFragmentToReferrerSearchDialog(args.geoId)
                    .navigateWith(findNavController())
            }
            CreateLeadReferrerInputType.ORGANIZATION -> {
                val fragmentKey = "referrer_organization_search_request"
                clearFragmentResult(fragmentKey)
                setFragmentResultListener(fragmentKey) { _, bundle ->
                    val organizationId = bundle.getString("organizationId") ?: return@setFragmentResultListener
                    val organizationName = bundle.getString("organizationName") ?: return@setFragmentResultListener
                    vM.updateOrganizationForReferrerQuestion(questionId, organizationId, organizationName)
                }
                CreateLeadFragmentDirections.actionCreateLeadFragmentToReferrerOrganizationSearchDialog(
                    args.geoId,
                ).navigateWith(findNavController())
            }
        }
    }

    override fun showReferrerNotesInputFragment(
        type: CreateLeadReferrerInputType,
        questionId: String,
        title: String,
        value: String?,
    ) {
        // This reuses the "textInput" key and dialog from showTextInputFragment. Whichever method
        // ran last owns the listener, so the answer is routed to referrer or organization notes,
        // not to a basic question.
        val fragmentKey = "textInput"
        clearFragmentResult(fragmentKey)
        setFragmentResultListener(fragmentKey) { _, bundle ->
            val answer = bundle.getString("answer")
            // The type captured when the dialog opened picks the update. For example, ORGANIZATION
            // stores the text as organization notes for questionId.
            when (type) {
                CreateLeadReferrerInputType.REFERRER -> {
                    vM.updateReferrerNotesForReferrerQuestion(questionId, answer)
                }
                CreateLeadReferrerInputType.ORGANIZATION -> {
                    vM.updateOrganizationNotesForReferrerQuestion(questionId, answer)
                }
            }
        }
        CreateLeadFragmentDirections.actionCreateLeadFragmentToTextInputDialog(
            title,
            value,
            false,
        ).navigateWith(findNavController())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Toolbar up goes through the same check as the system back press registered in
            // onViewCreated.
            android.R.id.home -> {
                checkForUnsavedChanges()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun checkForUnsavedChanges() {
        // The view model decides whether anything has changed. With no changes the screen closes
        // without asking.
        if (vM.hasUnsavedChanges()) {
            unsavedChangesDialog?.showDialog()
        } else {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        // Navigates up without any check, so callers must have checked for unsaved changes or
        // decided to discard them.
        findNavController().navigateUp()
    }

    private fun submit() {
        // submit() returns false when required fields are still empty
        if (!vM.submit()) {
            // Only the false case is handled here. Navigation after creation, or the failure
            // dialog, comes from the createdLeadProfileId collector in onViewCreated.
            requiredFieldsDialog?.showDialog()
        }
    }
}
