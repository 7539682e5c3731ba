/*
 * Shows the EVV details of one visit, taken from the visitId navigation argument, as a list in a
 * RecyclerView, and sends every user action to EVVDetailsViewModel together with that id. Edits go
 * through navigation dialogs: the adapter's callbacks open a time picker or a reasons sheet, and
 * their answers come back through fragment result listeners that call the view model. The view
 * model is initialised before the flow collectors start. The public methods let outside code
 * change the toolbar, the time zone banner and the error dialog, or finish the screen. On success
 * the screen sends RESULT_KEY to the previous destination and navigates up.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.designsystem.R as DesignR
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentEvvBinding
import com.lanvalio.features.shared.ui.base.BaseActivity
import com.lanvalio.office.model.dto.evv.EVVTimeSectionCategory
import com.lanvalio.office.ui.OfficeVsUserNavigationHelper
import com.lanvalio.office.ui.visits.editing.VisitToolbarState
import com.lanvalio.office.util.MaterialToolbarCustomizationUtil
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class EVVDetailsFragment : Hilt_EVVDetailsFragment<FragmentEvvBinding>() {

    /**
     * Holds at most one dialog: showErrorDialog destroys the old one before it builds the next,
     * and onDestroyView destroys whatever is still held.
     */
    private var errorDialog: MaterialDialogWrapper? = null

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentEvvBinding get() = FragmentEvvBinding::inflate

    internal val viewModel: EVVDetailsViewModel by viewModels()
    internal val args: EVVDetailsFragmentArgs by navArgs()

    /**
     * The adapter is created once with the fragment, not with each view, so onDestroyView must
     * detach it from the RecyclerView. It is public because EditableAlertCollector calls
     * disableEditing on it. The time picker gets the edit type as the enum's name string, and the
     * time result listener reads back an edit type string.
     */
    val adapter = EVVDetailsAdapter(
        timePickerListener = {
            val labelRes = when (it.evvTimeSectionCategory) {
                // The when is an expression with no else branch, so it has to cover every
                // category; adding a category means adding a label here.
                EVVTimeSectionCategory.START -> R.string.evv_label_edit_approved_time_start
                EVVTimeSectionCategory.END -> R.string.evv_label_edit_approved_time_end
            }
            navigateWith(
                EVVDetailsFragmentDirections.actionGlobalTimePickerDialog(
                    label = getString(labelRes),
                    time = it.timeStamp,
                    editType = it.evvTimeUiCategory.name
                ),
                this@EVVDetailsFragment
            )
        },
        unverifiedReasonPickerListener = {
            navigateWith(
                EVVDetailsFragmentDirections.actionEVVDetailsFragmentToEVVReasonsBottomSheetDialogFragment(
                    args.visitId,
                    it.sectionCategory,
                    it.selectedReasonId
                ),
                this@EVVDetailsFragment
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before the collectors and listeners are set up, because all of them pass
        // args.visitId to this view model.
        viewModel.init(args.visitId, requireContext())
        setupViews()
        setupToolbar()
        setupToolbarMenuItemsClickListener()
        setupFlows()
        setupListeners()
    }

    private fun setupListeners() {
        // These key strings must match the ones the dialogs use when they set their results. A
        // missing time comes through as null, while a value of another type throws
        // ClassCastException at the cast.
        setFragmentResultListener("TIME_PICKER_RESULT_KEY") { _, bundle ->
            val newTime = bundle["TIME_PICKER_SELECTED_TIME"] as LocalTime?
            val editType = bundle.getString("TIME_PICKER_EDIT_TYPE")

            viewModel.updateVisitTime(args.visitId, newTime, editType)

        }

        // The reasons sheet sends no data, so the list is only reloaded for the visit.
        setFragmentResultListener("EVV_REASONS_REQUEST_KEY") { _, _ ->
            viewModel.refreshUi(args.visitId)
        }

        setFragmentResultListener("EVV_EDIT_REASON_REQUEST_KEY") { _, bundle ->
            val reasonId = bundle.getString("EVV_EDIT_REASON_ID")
            // reasonId is null when the bundle has no EVV_EDIT_REASON_ID entry, and it is passed
            // on as null.
            viewModel.updateEditReason(args.visitId,reasonId)
        }
    }

    private fun setupViews() {
        binding.details.adapter = adapter
        binding.details.layoutManager = LinearLayoutManager(requireContext())
        // The submitted alert starts hidden. EditableAlertCollector shows it once the editable
        // flow emits false.
        binding.editableAlert.root.isVisible = false
        binding.editableAlert.action.isVisible = false
        binding.editableAlert.message.text = getString(R.string.label_visit_details_submitted)

        binding.undoAllBtn.setOnClickListener {
            viewModel.undoAll(args.visitId)
        }

        binding.saveBtn.setOnClickListener {
            viewModel.validate(args.visitId)
        }

        binding.warningBtn.setOnClickListener {
            navigateWith(
                EVVDetailsFragmentDirections.actionEVVDetailsFragmentToEVVWarningsFragment(args.visitId),
                this
            )
        }

        // The warning button and the warnings card open the same warnings screen for this visit.
        binding.warningsCard.setOnClickListener {
            navigateWith(
                EVVDetailsFragmentDirections.actionEVVDetailsFragmentToEVVWarningsFragment(args.visitId),
                this
            )
        }
    }

    private fun setupFlows() {
        // Each collector runs in its own coroutine, so a collect that never completes does not
        // stop the others from running.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch { collectEditable() }
            launch { collectEvvDetails() }
            launch { collectEvvWarnings() }
            launch { collectLoadingIndicator() }
            launch { collectSaveButtonEnabled() }
            launch { collectUndoButtonEnabled() }
            launch { collectToolbarState() }
            launch { collectTimeZoneIndicator() }
            launch { collectErrorDialog() }
            launch { collectSnackBarErrors() }
            launch { collectEditReasonRequired() }
            launch { collectSubmitChangesSuccess() }
        }
    }

    /**
     * Order matters: the result is set before navigateUp so the previous destination gets
     * RESULT_KEY with an empty bundle. If the activity is not a BaseActivity, the snackbar is
     * skipped without notice.
     */
    public fun handleSuccess() {
        // The snackbar is shown on the activity so it stays visible after navigating up
        (requireActivity() as? BaseActivity<*>)?.binding?.let {
            SnackbarFactory.makeSuccessSnackbarBuilder(
                it.root,
                R.string.evv_details_success_message_changes_saved
            ).show()
        }
        setFragmentResult(RESULT_KEY, Bundle())
        findNavController().navigateUp()
    }

    public fun updateToolbar(toolbarState: VisitToolbarState) {
        val toolbar = binding.toolbar
        val toolbarCustomizationUtil = MaterialToolbarCustomizationUtil(toolbar)

        // The border, the navigation icon and the menu items all take onSurfaceColor. The title
        // uses customTextColor when it is set and falls back to onSurfaceColor.
        binding.border.setBackgroundTintList(toolbarState.onSurfaceColor)
        toolbarCustomizationUtil.setNavigationIcon(navigationIconColor = toolbarState.onSurfaceColor)
        setupToolbarMenu(toolbarCustomizationUtil, toolbarState.onSurfaceColor)

        toolbar.title = findNavController().currentDestination?.label
        toolbar.setTitleTextColor(toolbarState.customTextColor ?: toolbarState.onSurfaceColor)

        // A background drawable, when given, replaces the background and marks the toolbar
        // activated. Otherwise only the background tint changes.
        toolbarState.backgroundDrawableRes?.let {
            toolbar.background = AppCompatResources.getDrawable(requireContext(), it)
            toolbar.isActivated = true
        } ?: run {
            toolbar.backgroundTintList = toolbarState.backgroundColor
        }
    }

    private fun setupToolbarMenu(
        toolbarCustomizationUtil: MaterialToolbarCustomizationUtil,
        onSurfaceColor: ColorStateList
    ) {
        toolbarCustomizationUtil.setupMenu(R.menu.visit_details_top_menu)
        toolbarCustomizationUtil.updateMenuItemColor(onSurfaceColor)
    }

    /**
     * Only action_call is handled here. Returning false for other items leaves them unhandled by
     * this listener.
     */
    private fun setupToolbarMenuItemsClickListener() {
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_call -> {
                    OfficeVsUserNavigationHelper.navigateToVisitContactsDialog(findNavController(), args.visitId)
                    true
                }

                else -> false
            }
        }
    }

    private fun setupToolbar() {
        val toolBar = binding.toolbar
        val toolBarCustomizationUtil = MaterialToolbarCustomizationUtil(toolBar)
        toolBarCustomizationUtil.setupNavigation {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        findNavController().navigateUp()
    }

    /**
     * The old dialog is destroyed first, so repeated errors replace the shown dialog instead of
     * stacking new ones on top of it.
     */
    public fun showErrorDialog(@StringRes stringRes: Int) {
        errorDialog?.destroy()
        errorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(com.lanvalio.features.shared.R.string.error)
            setMessage(stringRes)
            setPositiveButton(android.R.string.ok, null)
        }.also { it.showDialog() }
    }

    override fun onDestroyView() {
        // The binding is still valid before super.onDestroyView. Clearing the adapter here stops
        // the long-lived adapter from keeping the old RecyclerView.
        binding.details.adapter = null
        super.onDestroyView()
        errorDialog?.destroy()
    }

    public fun showTimezoneIndicator(visitTimezone: ZoneId) {
        // Zone names depend on the instant: "now" is formatted in the visit zone, so the banner
        // names the zone as it applies today, such as daylight or standard time.
        val pattern = "zzzz"
        val formatter = LocalizedDateTimeFormatter.ofPattern(pattern)
        val originTimezoneZdt = OffsetDateTime.now().atZoneSameInstant(visitTimezone)
        val htmlString = binding.root.context.getString(
            R.string.visit_details_timezone_warning_message,
            formatter.format(originTimezoneZdt)
        )
        // The string resource holds HTML markup, so it is turned into a Spanned before it is
        // shown.
        val spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.timezoneIndicator.root.isVisible = true
        binding.timezoneIndicator.action.isVisible = false
        binding.timezoneIndicator.message.text = spanned
        binding.timezoneIndicator.message.setCompoundDrawablesRelativeWithIntrinsicBounds(DesignR.drawable.fa_earth_americas, 0, 0, 0)
    }

    companion object {
        const val RESULT_KEY = "EVV_DETAILS_RESULT_KEY"
    }
}
