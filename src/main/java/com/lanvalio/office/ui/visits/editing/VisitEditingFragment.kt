/*
 * Drives the screen for editing one visit. On view creation it binds the details list, asks the
 * view model to populate from the navigation args and user metadata, and registers fragment-result
 * listeners for the dialogs it opens. It also builds the confirmation dialogs and date picker,
 * starts the flow collectors and sets up the toolbar. Dialog results come back as fragment results
 * and are forwarded to the view model, while the internal handle/update/show methods turn
 * view-model state into view changes. The enabled state of the undo-all button doubles as the
 * unsaved-changes flag that back navigation checks. The dialogs and picker are rebuilt for each
 * view and destroyed in onDestroyView.
 */
package com.lanvalio.office.ui.visits.editing

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentVisitEditingBinding
import com.lanvalio.office.model.consts.InlineAlerts
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.VisitDetailsUiData
import com.lanvalio.office.ui.InlineAlertsViewModel
import com.lanvalio.office.ui.OfficeVsUserNavigationHelper
import com.lanvalio.office.ui.UserViewModel
import com.lanvalio.office.ui.dialogs.DangerousActionMaterialDialogWrapper
import com.lanvalio.office.ui.dialogs.MaterialDatePickerWrapper
import com.lanvalio.office.ui.dialogs.visit.edit.attributes.VisitTypeDialog
import com.lanvalio.office.ui.visits.cancel.CancelVisitDialog
import com.lanvalio.office.util.MaterialToolbarCustomizationUtil
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects organizationPreferences when the fragment attaches, so it is ready before
 * initDialogs reads it in onViewCreated.
 */
@AndroidEntryPoint(BaseFragment::class)
class VisitEditingFragment : Hilt_VisitEditingFragment<FragmentVisitEditingBinding>() {

    /**
     * UPDATE_DURATION_KEY and UPDATE_UI_ONLY are the request keys that
     * setupDestinationResultListeners registers, so whichever destination sends those results must
     * use the same strings.
     */
    companion object {
        const val REPEATING_VISIT_FIRST_DATE = "REPEATING_VISIT_FIRST_DATE"
        const val RESULT_KEY = "VISIT_DETAILS_RESULT_KEY"
        const val UPDATE_DURATION_KEY = "UPDATE_DURATION"
        const val UPDATE_UI_ONLY = "UPDATE_UI"
    }

    /**
     * Assigned in initDialogs and destroyed in onDestroyView, so it only exists while a view does;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var datePicker: MaterialDatePickerWrapper

    @Inject
    lateinit var organizationPreferences: OrganizationPreferences

    /**
     * Both dialogs are built in initDialogs and released in onDestroyView, so a new pair is
     * created for every view.
     */
    private lateinit var undoAllDialog: DangerousActionMaterialDialogWrapper
    private lateinit var unsavedChangesDialog: DangerousActionMaterialDialogWrapper

    /**
     * Scoped to the back-stack entry of the visitEditingFragment destination rather than to this
     * view, so editing state outlives view recreation.
     */
    internal val visitEditingViewModel: VisitEditingViewModel by hiltNavGraphViewModels(R.id.visitEditingFragment)
    private val inlineAlertsViewModel: InlineAlertsViewModel by viewModels()
    /**
     * Activity-scoped, so its user metadata is shared with other screens of the same activity.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Created once per fragment instance and reused across views; onDestroyView detaches it from
     * the old list.
     */
    internal val visitDetailsAdapter: VisitDetailsAdapter =
        VisitDetailsAdapter(clickListener = ::editItem, navigationListener = ::handleNavigation)

    /**
     * Supplies the inflate function used to create FragmentVisitEditingBinding for this fragment.
     */
    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentVisitEditingBinding
        get() = FragmentVisitEditingBinding::inflate

    internal val args: VisitEditingFragmentArgs by navArgs()
    /**
     * Recomputed on every read: the activity view model's metadata wins, the navigation argument
     * is the fallback, and if both are null the !! throws NullPointerException.
     */
    private val userMetaData: UserMetadata
        get() = userViewModel.userMetadata ?: args.userMetadata!!

    /**
     * Hands each timezone state to [onTimezone]; a null zone leaves the indicator as it is.
     */
    internal val timezoneStateHandler: suspend (ZoneId?) -> Unit = { onTimezone(it) }

    /**
     * Order matters: the view model is populated and the result listeners are registered before
     * the collectors start, and initDialogs runs before initFlows so the collectors find
     * datePicker already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding.details.initAdapter(visitDetailsAdapter)
        visitEditingViewModel.populateUi(requireContext(), args, userMetaData)
        inlineAlertsViewModel.setupHidableAlert(
            binding.inlineAlert,
            InlineAlerts.VISIT_EDIT
        )
        setupDestinationResultListeners()
        setupActionButtons()
        initDialogs()
        initFlows()
        setupToolbar()
        setupToolbarMenuItemsClickListener()
    }

    /**
     * Hides the activity's action bar so this fragment's own toolbar is the only one, and routes
     * its navigation icon through the same handleBackPress as system back.
     */
    private fun setupToolbar() {
        val toolbarUtil = MaterialToolbarCustomizationUtil(binding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        toolbarUtil.setupNavigation { handleBackPress() }
    }

    private fun initFlows() {
        // These eleven collectors run whenever the view lifecycle is at least CREATED.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch { collectUiConfig() }
            launch { collectUiState() }
            launch { collectLoadingIndicator() }
            launch { collectTimezoneState() }
            launch { collectWarningsReport() }
            launch { collectVisitDetailsUi() }
            launch { collectNavigation() }
            launch { collectSelectedDate() }
            launch { observeDatePicker() }
            launch { observeSubmitVisitResponse() }
            launch { observeCancelVisitState() }
        }
        // The cancel dialog answers the same edit-reason signal for its own request
        // (observeEditReasons leaves it to the dialog).
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch { observeEditReasons() }
        }
    }

    /**
     * A null reason only hides the restore card and leaves the inline alert alone. Otherwise the
     * inline alert is hidden, and the restore card is shown only when canRestoreVisit is true. Its
     * message is built by formatting the reason into a string resource and parsing that as HTML,
     * with block elements separated by single line breaks. The click listener is replaced on each
     * call, so it always uses the current user metadata.
     */
    internal fun handleCancellation(cancellationReasonDto: VisitCancellationReasonDto?) {
        if (cancellationReasonDto == null) {
            binding.restoreCancelledVisitCard.isVisible = false
            return
        }
        binding.inlineAlert.root.isVisible = false
        val restoreVisitText = getString(
            R.string.label_visit_details_restore_visit,
            cancellationReasonDto.cancellationReason
        )
        with(binding) {
            restoreCancelledVisitCard.isVisible = cancellationReasonDto.canRestoreVisit
            restoreCancelledVisitMessage.setText(HtmlCompat.fromHtml(
                restoreVisitText,
                HtmlCompat.FROM_HTML_MODE_COMPACT or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
            ))
            actionRestoreVisit.setOnClickListener {
                visitEditingViewModel.restoreCancelledVisit(userMetaData)
            }
        }
    }

    /**
     * Save and undo-all share one flag, and handleBackPress later reads undoAllBtn.isEnabled to
     * decide whether there are unsaved changes.
     */
    internal fun handleActionButtonsState(actionButtonsEnabled: Boolean) {
        binding.saveBtn.isEnabled = actionButtonsEnabled
        binding.undoAllBtn.isEnabled = actionButtonsEnabled
    }

    /**
     * The read-only branch hides the buttons and disables the list, while the editable branch
     * shows the buttons and the dismissible inline alert if it has not been hidden.
     */
    internal fun toggleEditModeUI(readOnly: Boolean) {
        if (readOnly) {
            initReadOnlyMode()
        } else {
            binding.buttonsContainer.isVisible = true
            setupInlineAlert()
        }
    }

    /**
     * With warnings, the save button is swapped for the warning button and card. The plural form
     * is picked by count, and count is also passed as the text argument, so 1 and 3 can give
     * different wording. Without warnings, the old message text stays but the card is hidden.
     */
    internal fun handleWarningsReport(count: Int, hasWarnings: Boolean) {
        with(binding) {
            warningBtn.isVisible = hasWarnings
            warningsCard.isVisible = hasWarnings

            if (hasWarnings) {
                warningsMessage.text = resources.getQuantityString(
                    R.plurals.visit_details_warnings_count,
                    count,
                    count.toString()
                )
            }
            saveBtn.isVisible = !hasWarnings
        }
    }

    /**
     * The negative buttons pass a null listener, so they only dismiss. Confirming the exit prompt
     * deletes the cache before navigating up, the same steps as handleBackPress takes when nothing
     * is unsaved.
     */
    private fun initDialogs() {
        datePicker = MaterialDatePickerWrapper(this, organizationPreferences.getPreferences())

        undoAllDialog = DangerousActionMaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.dialog_undo_changes_title)
            setMessage(R.string.dialog_undo_changes_message)
            setPositiveButton(R.string.dialog_undo_changes_action_positive) { _, _ ->
                visitEditingViewModel.undoAll(args.visitId)
            }
            setNegativeButton(R.string.dialog_undo_changes_action_negative, null)
        }

        unsavedChangesDialog = DangerousActionMaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.dialog_undo_changes_title)
            setMessage(R.string.dialog_exit_unsaved_changes_message)
            setPositiveButton(R.string.dialog_exit_unsaved_changes_positive) { _, _ ->
                visitEditingViewModel.deleteCache()
                findNavController().navigateUp()
            }
            setNegativeButton(R.string.dialog_exit_unsaved_changes_negative, null)
        }
    }

    /**
     * Does nothing when toolbarState is null. The menu is set up and colored before the visibility
     * loop, so the cancel and remove-caregiver items are shown or hidden on the current items. The
     * title color falls back to onSurfaceColor. A given background drawable is used untinted with
     * isActivated true; otherwise the open-status drawable is tinted with backgroundColor and
     * isActivated is false.
     */
    internal fun updateToolbar(visitDetailsUiConfig: VisitDetailsUiConfig) {
        visitDetailsUiConfig.toolbarState?.let { toolbarState ->
            val toolbarUtil = MaterialToolbarCustomizationUtil(binding.toolbar)

            binding.border.backgroundTintList = toolbarState.onSurfaceColor
            toolbarUtil.setNavigationIcon(toolbarState.onSurfaceColor)
            setupToolbarMenu(toolbarUtil, toolbarState.onSurfaceColor)

            toolbarUtil.apply {
                setTitle(toolbarState.status)
                setTitleTextColor(toolbarState.customTextColor ?: toolbarState.onSurfaceColor)
                menu.forEach {
                    when (it.itemId) {
                        R.id.action_cancel_visit -> it.isVisible =
                            visitDetailsUiConfig.showCancelVisitAction

                        R.id.action_remove_caregiver -> it.isVisible =
                            visitDetailsUiConfig.showRemoveCaregiverAction
                    }
                }
                toolbarState.backgroundDrawableRes?.let {
                    background = AppCompatResources.getDrawable(requireContext(), it)
                    backgroundTintList = null
                    isActivated = true
                } ?: run {
                    background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.bg_visit_status_open
                    )
                    backgroundTintList = toolbarState.backgroundColor
                    isActivated = false
                }
            }
        }
    }

    /**
     * Applies the top menu resource and then tints its items with the same color used for the
     * navigation icon.
     */
    private fun setupToolbarMenu(
        toolbarUtil: MaterialToolbarCustomizationUtil,
        onSurfaceColor: ColorStateList
    ) {
        toolbarUtil.setupMenu(R.menu.visit_details_top_menu)
        toolbarUtil.updateMenuItemColor(onSurfaceColor)
    }

    /**
     * Returns true for the three handled item ids and false for any other, so unhandled items fall
     * through to default menu handling. Calls and cancellation both open dialog destinations keyed
     * by args.visitId.
     */
    private fun setupToolbarMenuItemsClickListener() = with(binding) {
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_call -> {
                    OfficeVsUserNavigationHelper.navigateToVisitContactsDialog(
                        findNavController(),
                        args.visitId
                    )
                }

                R.id.action_cancel_visit -> {
                    val cancelVisitNavAction =
                        VisitEditingFragmentDirections.actionVisitEditingFragmentToCancelVisitDialog(
                            args.visitId
                        )
                    cancelVisitNavAction.navigateWith(this@VisitEditingFragment)
                }

                R.id.action_remove_caregiver -> {
                    visitEditingViewModel.removeCaregiver()
                }

                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * The inline alert is reused as a non-dismissible banner saying the visit was submitted, so
     * its action button is hidden.
     */
    private fun initReadOnlyMode() {
        binding.buttonsContainer.isVisible = false
        binding.details.isEnabled = false
        binding.inlineAlert.apply {
            root.isVisible = true
            action.isVisible = false
            message.text = getString(R.string.label_visit_details_submitted)
        }
    }

    /**
     * Save only starts validation in the view model. Undo-all is hidden when creating a visit, and
     * the warnings card calls the warning button's listener, so both lead to the warnings report.
     */
    private fun setupActionButtons() = with(binding) {
        saveBtn.setOnClickListener { visitEditingViewModel.validate() }
        undoAllBtn.isVisible = !args.isCreateVisit
        undoAllBtn.setOnClickListener { undoAllDialog.showDialog() }
        warningsCard.setOnClickListener { warningBtn.callOnClick() }
        warningBtn.setOnClickListener { visitEditingViewModel.navigateToWarningsReport() }
        loadingIndicatorContainer.setOnClickListener(null) // prevent accidental clicks on background
    }

    /**
     * Results from destinations opened here arrive by request key and are forwarded to the view
     * model; each listener replaces any earlier one with the same key.
     */
    private fun setupDestinationResultListeners() = with(binding) {
        setFragmentResultListener("VISIT_EDIT_REASON_REQUEST_KEY") { requestKey, bundle ->
            if (requestKey != "VISIT_EDIT_REASON_REQUEST_KEY") {
                return@setFragmentResultListener
            }
            // The reason id, which is null if the bundle lacks it, is passed unchanged to
            // setEditReason.
            bundle.getString("VISIT_EDIT_REASON_ID").apply(
                visitEditingViewModel::setEditReason
            )
        }

        // A missing value or one that is not a LocalTime is ignored, and so is a result without an
        // edit type, so updateTime only runs with both present.
        setFragmentResultListener(
            "TIME_PICKER_RESULT_KEY"
        ) { _, bundle ->
            bundle.getSerializable(
                "TIME_PICKER_SELECTED_TIME"
            ).let { it as? LocalTime }?.also { selectedTime ->
                val selectionType = bundle.getString("TIME_PICKER_EDIT_TYPE")
                if (selectionType != null) {
                    visitEditingViewModel.updateTime(selectionType, selectedTime)
                }
            }
        }

        // The UI update is triggered before the billing duration is recalculated.
        setFragmentResultListener(UPDATE_DURATION_KEY) { _, _ ->
            visitEditingViewModel.triggerUiUpdate()
            visitEditingViewModel.updateBillingDuration()
        }

        // The visit type picked in the attribute-list picker; the visit types dialog saves its
        // own pick and answers through UPDATE_DURATION_KEY instead.
        setFragmentResultListener(VisitTypeDialog.REQUEST_KEY) { _, bundle ->
            visitEditingViewModel.updateVisitType(
                BundleCompat.getParcelable(bundle, VisitTypeDialog.RESULT_KEY, AttributeDto::class.java)
            )
        }

        setFragmentResultListener(UPDATE_UI_ONLY) { _, _ ->
            visitEditingViewModel.triggerUiUpdate()
        }

        // The cancel dialog reports a cancelled visit; observeCancelVisitState then leaves the
        // editor with a confirmation.
        setFragmentResultListener(CancelVisitDialog.REQUEST_KEY) { _, _ ->
            visitEditingViewModel.cancelVisitState.set(true)
        }

        // Reuses the same args and metadata that populateUi received, so the refresh reloads the
        // same visit.
        setFragmentResultListener("EVV_DETAILS_RESULT_KEY") { _, _ ->
            //Refresh the visit details after changes in the EVV Dialog
            visitEditingViewModel.refresh(requireContext(), args, userMetaData)
        }

        // System back and the toolbar navigation icon share handleBackPress.
        initializeBackPressListener { handleBackPress() }
    }

    /**
     * The undo-all button's enabled state is the unsaved-changes signal. It is read even when the
     * button is hidden for a new visit, so leaving a changed new visit still prompts.
     */
    private fun handleBackPress() {
        if (binding.undoAllBtn.isEnabled) {
            unsavedChangesDialog.showDialog()
        } else {
            visitEditingViewModel.deleteCache()
            findNavController().navigateUp()
        }
    }

    /**
     * The alert shows only while the view model reports it as not yet hidden. Tapping its action
     * records the hide in the view model and hides the view at once.
     */
    private fun setupInlineAlert() = with(binding) {
        if (inlineAlertsViewModel.getHidableAlertVisible(InlineAlerts.VISIT_EDIT)) {
            val alert = InlineAlerts.VISIT_EDIT

            inlineAlert.apply {
                root.isVisible = true
                action.isVisible = true
                action.setText(alert.buttonTextRes)
                message.setText(alert.messageRes)

                action.setOnClickListener {
                    inlineAlertsViewModel.hideAlert(alert)
                    root.isVisible = false
                }
            }
        }
    }

    /**
     * Adapter item clicks are forwarded with a context so the view model can open the matching
     * editor.
     */
    private fun editItem(visitDetailsUiData: VisitDetailsUiData) {
        visitEditingViewModel.editItem(requireContext(), visitDetailsUiData)
    }

    /**
     * The zone name is formatted for the current moment, not the visit's time, so a zone with
     * daylight saving shows today's variant. The text is parsed as HTML like the restore message,
     * and a globe icon is set at the start of the line. This method only shows the indicator.
     */
    internal fun showTimezoneIndicator(zoneId: ZoneId) {
        val formatter = LocalizedDateTimeFormatter.ofPattern("zzzz")
        val currentTimeInZone = OffsetDateTime.now().atZoneSameInstant(zoneId)
        val timeZoneText = binding.root.context.getString(
            R.string.visit_details_timezone_warning_message,
            formatter.format(currentTimeInZone)
        )
        with(binding) {
            timezoneIndicator.apply {
                root.isVisible = true
                action.isVisible = false
                message.text = HtmlCompat.fromHtml(
                    timeZoneText,
                    HtmlCompat.FROM_HTML_MODE_COMPACT or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                )
                message.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.selsano.core.designsystem.R.drawable.fa_earth_americas, 0, 0, 0
                )
            }
        }
    }

    /**
     * The exhaustive when has one case, so a new NavDestination value will not compile until it is
     * handled here.
     */
    private fun handleNavigation(navDestination: VisitDetailsAdapter.NavDestination) {
        when (navDestination) {
            VisitDetailsAdapter.NavDestination.EVV -> visitEditingViewModel.navigateToEVV()
        }
    }

    /**
     * Dialogs and the picker are destroyed and the adapter is detached before super, while the
     * binding can still be reached; the adapter field outlives the view, so it must be cleared
     * from the old list.
     */
    override fun onDestroyView() {
        with(undoAllDialog) { destroy() }
        with(unsavedChangesDialog) { destroy() }
        with(datePicker) { destroy() }
        binding.details.adapter = null
        super.onDestroyView()
    }
}
