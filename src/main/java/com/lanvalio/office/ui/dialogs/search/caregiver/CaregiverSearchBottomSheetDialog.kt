/*
 * Shows a bottom sheet where the user searches for a caregiver and picks one for the visit given
 * by args.visitId. onViewCreated initializes CaregiverSearchViewModel and then starts collectors
 * that drive the UI from its flows. The initial caregiver fills the header, paged results go to
 * the adapter and the button style restyles the sticky button. When the dismiss flag turns true,
 * an "UPDATE_DURATION" result is sent and the sheet closes. Row taps select a caregiver through
 * vM, and the sticky button either passes the selection to CaregiverSuggestionsViewModel or asks
 * vM to set it on the visit.
 */
package com.lanvalio.office.ui.dialogs.search.caregiver

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogUserSearchBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.ui.UserViewModel
import com.lanvalio.office.ui.dialogs.search.UserSearchAdapter
import com.lanvalio.office.ui.visits.ovm.suggestions.CaregiverSuggestionsViewModel
import core.common.ext.callNumber
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseSearchBottomSheetDialogFragment::class)
class CaregiverSearchBottomSheetDialog :
    Hilt_CaregiverSearchBottomSheetDialog<DialogUserSearchBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUserSearchBinding
        get() = DialogUserSearchBinding::inflate

    internal val vM: CaregiverSearchViewModel by viewModels()

    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Shared with the back stack entry of caregiverSuggestionsFragment. That entry must be on the
     * back stack when this is first read, which happens only in returnResult when
     * args.caregiverSuggestions is true.
     */
    private val caregiverSuggestionsViewModel: CaregiverSuggestionsViewModel by hiltNavGraphViewModels(
        R.id.caregiverSuggestionsFragment
    )

    /**
     * onClick forwards the tapped user to vM.selectCaregiver. onCallClick dials only while the
     * fragment still has a context, and does nothing once it is detached.
     */
    internal val userSearchAdapter = UserSearchAdapter(
        onClick = { vM.selectCaregiver(it) },
        onCallClick = { context?.let { ctx -> ctx.callNumber(it) } }
    )

    /**
     * Assigned in onCreateDialog, so setButtonStyle must not run before the dialog has been
     * created.
     */
    private lateinit var stickyButton: MaterialButton

    private val args: CaregiverSearchBottomSheetDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // geoId is null while the profile has not been loaded yet, and it is passed to init
        // unchanged.
        val geoId = (userViewModel.profile.value)?.gid
        // Runs before initLifecycleListeners, so the view model has the visit id and metadata
        // before any of its flows are collected.
        vM.init(args.visitId, requireContext(), userViewModel.userMetadata, geoId)

        initLifecycleListeners()
        initUi()
        // The suggestions entry row is set up only when the navigation argument asks for it;
        // otherwise the container keeps its layout visibility.
        if (args.showOVM) {
            initOvmNavigationUi()
        }
    }

    private fun initUi() = with(binding) {
        // dismissAllowingStateLoss avoids the exception plain dismiss throws after the state has
        // been saved.
        header.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        header.label.text = getString(R.string.dialog_label_edit_caregiver)
        usersList.initAdapter(userSearchAdapter)
    }

    private fun initOvmNavigationUi() = with(binding) {
        with(ovmNavigationContainer) { visibility = View.VISIBLE }

        with(ovmNavigation) {
            // Assumes the row's parent is a LinearLayout. Reassigning layoutParams makes the row
            // relayout at full width.
            with(root.layoutParams as LinearLayout.LayoutParams) {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                root.layoutParams = this
            }

            with(selectUserButton) {
                this.layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                // The button is reused as a plain label: its count is hidden and it is made
                // non-clickable, so taps reach the root listener.
                count.visibility = View.GONE
                this.isClickable = false

                this.text =
                    context.getString(R.string.action_launch_ovm_suggestions)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                setTextColor(context.getColorStateList(R.color.text_button_onsurface_default_color_selector))
                setIconTintResource(com.selsano.core.designsystem.R.color.chakra_gray_400)
                setIconResource(com.selsano.core.designsystem.R.drawable.fa_chevron_right_solid)
            }

            root.setOnClickListener {
                CaregiverSearchBottomSheetDialogDirections.actionCaregiverSearchBottomSheetDialogToCaregiverSuggestionsFragment(
                    args.visitId
                )
                    .navigateWith(this@CaregiverSearchBottomSheetDialog)
            }
        }
    }

    private fun initLifecycleListeners() = repeatOnViewLifecycle(Lifecycle.State.CREATED) {
        // set current caregiver once it has been loaded
        launch {
            vM.initialSelectedCaregiverState.stateFlow.collectLatest {
                it?.let { populateCurrentValue(it) }
            }
        }

        // collect search results as filter changes
        launch {
            vM.searchFlow.collectLatest { userSearchAdapter.submitData(it) }
        }

        // debounce search field
        launch {
            // With a one-second debounce, typing "ab" and pausing sends a single search for "ab"
            // one second after the last keystroke. If editText is null, nothing is collected.
            binding.searchField.editText?.doAfterTextChangedFlow()
                ?.debounce(1000)?.collect { vM.search(it.toString()) }
        }

        // set button style, visibility, and isEnabled
        launch {
            vM.buttonStyleFlow.stateFlow.collectLatest {
                it?.let { setButtonStyle(it) }
            }
        }

        // send result and dismiss sheet
        launch {
            vM.dismissDialogState.stateFlow.collectLatest {
                // The flag is nullable, so only an explicit true closes the sheet.
                if (it == true) {
                    // The bundle is empty, so listeners learn only that a change happened, not
                    // which caregiver was chosen.
                    setFragmentResult("UPDATE_DURATION", Bundle())
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    internal fun populateCurrentValue(user: UserSearchDto.User) {
        with(binding.header) {
            currentValueContainer.visibility = View.VISIBLE
            currentValue.text = user.name
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        stickyButton = ViewBottomSheetStickyButtonBinding.inflate(layoutInflater).root
        // The lambda finds the sheet's design_bottom_sheet frame and forces its behavior to
        // expanded.
        super.addStickyButton(dialog, stickyButton) {
            val bottomSheet = (this@CaregiverSearchBottomSheetDialog.dialog as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        stickyButton.apply {
            text = this.context.getString(
                R.string.action_confirm_changes
            )
            setIconResource(com.selsano.core.designsystem.R.drawable.fa_user_minus_solid)
            setBackgroundTintList(requireContext().getColorStateList(R.color.button_primary_color_selector))
            // The button stays disabled until buttonStyleFlow emits a style.
            isEnabled = false
            setOnClickListener { returnResult() }
        }
        return dialog
    }

    /**
     * A null style disables the button. REMOVE gives a warning tint with a user-minus icon, and
     * SET gives a primary tint with a check icon. Both styles make the button visible and enabled.
     * The collector passes only non-null values.
     */
    internal fun setButtonStyle(buttonStyle: CaregiverSearchButtonStyle?) {
        if (buttonStyle == null) {
            stickyButton.isEnabled = false
            return
        }

        when (buttonStyle) {
            CaregiverSearchButtonStyle.REMOVE -> {
                stickyButton.backgroundTintList = (requireContext().getColorStateList(
                    R.color.button_warning_color_selector
                ))
                stickyButton.setIconResource(com.selsano.core.designsystem.R.drawable.fa_user_minus_solid)
                stickyButton.text = getString(R.string.action_remove_caregiver)
                stickyButton.visibility = View.VISIBLE
                stickyButton.isEnabled = true
            }
            CaregiverSearchButtonStyle.SET -> {
                stickyButton.backgroundTintList = (requireContext().getColorStateList(
                    R.color.button_primary_color_selector
                ))
                stickyButton.setIconResource(com.selsano.core.designsystem.R.drawable.fa_check_solid)
                stickyButton.text = getString(R.string.action_confirm_changes)
                stickyButton.visibility = View.VISIBLE
                stickyButton.isEnabled = true
            }
        }
    }

    private fun returnResult() {
        // In suggestions mode, the selected caregiver is added to the shared suggestions model and
        // the sheet closes at once. Otherwise the sheet stays open until dismissDialogState emits
        // true.
        if (args.caregiverSuggestions) {
            caregiverSuggestionsViewModel.addCaregiver(vM.getSelectedVisitCaregiver())
            dismissAllowingStateLoss()
        } else {
            vM.setCaregiverToVisit()
        }
    }
}
