/*
 * Edits how a visit repeats, inside a bottom sheet that is a thin view over
 * VisitRepeatBehaviorViewModel. Clicks, popup picks, day taps and interval typing are forwarded to
 * the view model, and its state flows are rendered back into the views. End dates take a round
 * trip: the view model asks for a picker, and the picked date comes back through setEndDate.
 * Confirming waits for the view model's confirm flow, then posts an empty fragment result and
 * dismisses. A read-only configuration disables every input and hides the confirm button.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorEndType
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviourRepeatType
import com.selsano.core.model.office.data.visit.editing.WeekOrdinal
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogVisitEditRepeatBehaviorBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetHeaderBinding
import com.lanvalio.office.model.dto.visits.editing.repeat.RepeatBehaviorUiError
import com.lanvalio.office.model.dto.visits.editing.repeat.RepeatBehaviorUiState
import com.lanvalio.office.ui.components.factory.RepeatBehaviorUtil
import com.lanvalio.office.ui.dialogs.MaterialDatePickerWrapper
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The Hilt-generated base supplies injection; the binding type is fixed by the inflater overridden
 * below.
 */
@AndroidEntryPoint(BaseBottomSheetDialog::class)
class VisitRepeatBehaviorBottomSheetDialog :
    Hilt_VisitRepeatBehaviorBottomSheetDialog<DialogVisitEditRepeatBehaviorBinding>() {
    private val args: VisitRepeatBehaviorBottomSheetDialogArgs by navArgs()
    private val repeatBehaviorViewModel by viewModels<VisitRepeatBehaviorViewModel>()
    /**
     * Lazy so organizationPreferences, an injected field, is read only when the picker is first
     * shown from a flow collector, well after injection.
     */
    private val datePickerDialog by lazy {
        MaterialDatePickerWrapper(
            this,
            organizationPreferences.getPreferences()
        )
    }
    /**
     * Holds the watcher now on the interval field, so updateUi can detach it before writing text
     * and replace it afterwards.
     */
    private var intervalTextWatcher: TextWatcher? = null
    /**
     * Lazy because requireContext fails until the fragment is attached.
     */
    private val repeatBehaviorUtil by lazy {
        RepeatBehaviorUtil(requireContext())
    }
    /**
     * Built with the fragment, before any view exists; each day tap goes straight to the view
     * model, and the displayed days come only from submitList in updateUi.
     */
    private val daysAdapter = RepeatBehaviorDaysAdapter {
        repeatBehaviorViewModel.onDayTap(it)
    }

    @Inject
    lateinit var organizationPreferences: OrganizationPreferences

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVisitEditRepeatBehaviorBinding
        get() = DialogVisitEditRepeatBehaviorBinding::inflate

    /**
     * Views and listeners are wired before the view model is initialised, so state produced by
     * init already has collectors and bound views to land on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStickyButton()
        initRecyclerView()
        // Set up here, not on a first null state: collecting starts once the view is created, when
        // the state may already be read (or restored), and a state flow gives only its latest value.
        setupUi()
        setupUiListeners()
        setupFlows()
        repeatBehaviorViewModel.init(args.visitId)
    }

    private fun initStickyButton() {
        val contentContainer = binding.root
        val button = binding.confirmChangesButton
        setStickyButton(contentContainer, button)
        // The button does not dismiss by itself; dismissal happens only when confirmChangesFlow
        // emits.
        binding.confirmChangesButton.setOnClickListener {
            repeatBehaviorViewModel.confirmChanges(args.visitId)
        }
    }

    private fun initRecyclerView() {
        val recyclerView = binding.repeatDays
        val gridLayoutManager = GridLayoutManager(
            recyclerView.context,
            7 // specifies how many columns we have in the recycler view
        )
        // Span sizes depend on position, not on the earlier items' real spans.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type 2 take the rest of the current row, all others one column
                return if (daysAdapter.getItemViewType(position) == RepeatBehaviorDaysAdapter.VIEW_TYPE_SPECIAL) {
                    // Example with 7 columns: a special item at position 10 gets 7 minus 10 mod 7
                    // = 4 columns, filling columns 3 to 6 if every earlier item took one column.
                    val total = gridLayoutManager.spanCount
                    total - position.mod(total)
                } else {
                    1
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = daysAdapter
    }

    /**
     * The header shows the current behavior only when the navigation arguments carry one;
     * otherwise the container keeps its layout visibility.
     */
    private fun setupUi(): ViewBottomSheetHeaderBinding = with(binding.header) {

        label.text =
            getString(R.string.dialog_repeat_behaivor_label)

        args.repeatBehavior?.let { behavior ->
            currentValue.text =
                repeatBehaviorUtil.getCurrentBehaviorText(behavior, true)
            currentValueContainer.isVisible = true
        }
        closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        this
    }

    private fun setupUiListeners() = with(binding) {
        setupIntervalTextListener()
        repeatTypeButton.setOnClickListener {
            // Shows a self-defined list popup
            showRepeatTypeMenu()
        }
        repeatWeekNumberButton.setOnClickListener {
            // Shows a self-defined list popup
            showWeekNumberMenu()
        }
        repeatBehaviorEndSelectorButton.setOnClickListener {
            repeatBehaviorViewModel.showDatePicker(args.visitId)
        }
        // A click listener, unlike a checked-change listener, does not fire when updateUi sets
        // isChecked, so rendering state never echoes back into setRepeating. By the time it runs,
        // the click has already toggled the box.
        this.repeatBehaviorCheckbox.setOnClickListener { view ->
            (view as MaterialCheckBox).isChecked.let { value ->
                repeatBehaviorViewModel.setRepeating(value)
            }
        }
        // The end options use clicks for the same reason: updateUi sets their checked state
        // without calling back into the view model.
        this.repeatEndOptionOnDate.setOnClickListener { repeatBehaviorViewModel.setEndType(
            RepeatBehaviorEndType.ON_DATE
        ) }
        this.repeatEndOptionNever.setOnClickListener { repeatBehaviorViewModel.setEndType(
            RepeatBehaviorEndType.NEVER
        ) }
    }

    private fun setupFlows() {
        // Each collector gets its own launch because collect suspends until its flow ends, and a
        // single coroutine would stop at the first flow.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // The view model supplies the date to open on and the dates of change; the wrapper
                // shows the picker with them.
                repeatBehaviorViewModel.datePickerFlow.collect { (date, datesOfChange) ->
                    datePickerDialog.show(date, datesOfChange)
                }
            }

            launch {
                // A date picked here returns to the view model, which re-emits state that shows it
                // on the end-date button.
                datePickerDialog.selectedDateFlow.collect { date ->
                    repeatBehaviorViewModel.setEndDate(date)
                }
            }

            launch {
                repeatBehaviorViewModel.uiStateFlow.collect { state ->
                    if (state != null) updateUi(state)
                }
            }

            launch {
                // The result is set before dismissing, so a listener for "UPDATE_UI" hears it even
                // as the sheet closes.
                repeatBehaviorViewModel.confirmChangesFlow.collect {
                    returnResult()
                    dismissAllowingStateLoss()
                }
            }

            launch {
                repeatBehaviorViewModel.errorStateFlow.collect { state ->
                    binding.confirmChangesButton.isEnabled = state == RepeatBehaviorUiError()
                    // A blank message marks the field as failing without showing readable text;
                    // null clears the error.
                    binding.intervalTextField.error = if (state?.intervalError == true) " " else null
                }
            }

            launch {
                repeatBehaviorViewModel.uiConfigurationStateFlow.collect {
                    if (it == null) return@collect
                    // Only a read-only configuration acts here; a later non-read-only one does not
                    // re-enable the controls.
                    if (it.readOnly) {
                        setReadOnlyMode()
                        binding.confirmChangesButton.isVisible = false
                        daysAdapter.setReadOnly()
                    }
                }
            }
        }
    }

    /**
     * Empty or non-numeric text is sent as null.
     */
    private fun setupIntervalTextListener() {
        intervalTextWatcher =
            binding.intervalTextField.editText?.addTextChangedListener(afterTextChanged = {
                repeatBehaviorViewModel.setInterval(it.toString().toIntOrNull())
            })
    }

    private fun updateUi(dto: RepeatBehaviorUiState) {
        val repeatTypeString = getRepeatTypeString(dto.repeatType)
        val weekNumberString = getWeekByDateNumberString(dto.weekOrdinal)
        // Without detaching, the setText below would fire the watcher and send the same value back
        // through setInterval.
        intervalTextWatcher?.let {
            binding.intervalTextField.editText?.removeTextChangedListener(it)
        }
        binding.repeatBehaviorCheckbox.isChecked = dto.isRepeating
        val intervalEditText = binding.intervalTextField.editText
        // Text is rewritten only when its parsed value differs. For example, typing 12 sends 12,
        // state returns 12, and the field is left alone with its cursor in place. Empty text
        // parses to null, so it is refilled from the state.
        if (intervalEditText?.text?.toString()?.toIntOrNull() != dto.interval) {
            intervalEditText?.setText(dto.interval.toString())
        }
        binding.repeatTypeButton.text = repeatTypeString
        binding.repeatWeekNumberButton.text = weekNumberString
        binding.repeatEndOptionOnDate.isChecked = dto.repeatEndType == RepeatBehaviorEndType.ON_DATE
        binding.repeatEndOptionNever.isChecked = dto.repeatEndType == RepeatBehaviorEndType.NEVER
        // A null end date leaves the button with no text.
        binding.repeatBehaviorEndSelectorButton.text =
            dto.repeatEndDate?.format(repeatBehaviorUtil.fullDateFormatter)
        binding.repeatBehaviorEndSelectorButton.isEnabled = dto.repeatEndType != RepeatBehaviorEndType.NEVER
        setViewsVisibility(dto)
        setupIntervalTextListener()
        daysAdapter.submitList(dto.days)

    }

    /**
     * Every child except the checkbox follows isRepeating. For example, repeating with WEEKLY
     * first shows the week-number button in the loop, then hides it below.
     */
    private fun setViewsVisibility(dto: RepeatBehaviorUiState) = with(binding) {
        repeatBehaviorContainer.children.forEach {
            if (it.id == binding.repeatBehaviorCheckbox.id) {
                return@forEach
            }
            if (dto.isRepeating) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // This is set after the loop, so repeating and the repeat type decide this button's visibility.
        repeatWeekNumberButton.isVisible = dto.isRepeating &&
            dto.repeatType == RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY
    }

    private fun setReadOnlyMode() = with(binding) {
        repeatBehaviorCheckbox.isEnabled = false
        repeatTypeButton.isEnabled = false
        intervalTextField.isEnabled = false
        repeatBehaviorEndSelectorButton.isEnabled = false
        repeatEndOptionNever.isEnabled = false
        repeatEndOptionOnDate.isEnabled = false
        repeatTypeButton.isEnabled = false
        repeatWeekNumberButton.isEnabled = false
        repeatDays.isEnabled = false
    }

    /**
     * The when has no else, so adding a repeat type will not compile until it gets a label here.
     */
    private fun getRepeatTypeString(repeatType: RepeatBehaviourRepeatType): String {
        return when (repeatType) {
            RepeatBehaviourRepeatType.WEEKLY -> {
                requireContext().getString(R.string.repeat_behavior_type_weekly)
            }

            RepeatBehaviourRepeatType.MONTHLY_BY_DATE -> {
                requireContext().getString(R.string.repeat_behavior_type_monthly_by_date)
            }

            RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY -> {
                requireContext().getString(R.string.repeat_behavior_type_monthly_by_week_by_day)
            }
        }
    }

    private fun getWeekByDateNumberString(weekOrdinal: WeekOrdinal): String {
        return when (weekOrdinal) {
            WeekOrdinal.FIRST -> getString(R.string.label_repeat_behavior_type_monthly_by_week_by_day_first)

            WeekOrdinal.SECOND -> getString(R.string.label_repeat_behavior_type_monthly_by_week_by_day_second)

            WeekOrdinal.THIRD -> getString(R.string.label_repeat_behavior_type_monthly_by_week_by_day_third)

            WeekOrdinal.LAST -> getString(R.string.label_repeat_behavior_type_monthly_by_week_by_day_last)
        }
    }

    private fun showRepeatTypeMenu() {
        val repeatTypes = repeatBehaviorViewModel.getRepeatTypes()
            .map { getRepeatTypeString(it) }
        // A new popup is built on every tap. The tapped position is matched to the
        // RepeatBehaviourRepeatType constant with that ordinal, and a position with no such
        // constant is ignored.
        val popMenu = getListPopupAdapter(repeatTypes).apply {
            setAnchorView(binding.repeatTypeButton)
            setOnItemClickListener { _, _, i, _ ->
                RepeatBehaviourRepeatType.entries.firstOrNull { it.ordinal == i }?.let { type ->
                    repeatBehaviorViewModel.updateRepeatType(type)
                }
                this@apply.dismiss()
            }
        }
        popMenu.show()
    }

    private fun showWeekNumberMenu() {
        // The list uses WeekOrdinal.entries in declaration order, so a tapped position equals the
        // picked entry's ordinal.
        val weekNumbers = WeekOrdinal.entries
            .map { getWeekByDateNumberString(it) }
        val popMenu = getListPopupAdapter(weekNumbers).apply {
            setAnchorView(binding.repeatWeekNumberButton)
            setOnItemClickListener { _, _, i, _ ->
                WeekOrdinal.entries.firstOrNull { it.ordinal == i }?.let { type ->
                    repeatBehaviorViewModel.updateWeekOrdinal(type)
                }
                this@apply.dismiss()
            }
        }
        popMenu.show()
    }

    /**
     * Returns the popup with only its adapter set; callers give it an anchor and a click listener
     * before calling show.
     */
    private fun getListPopupAdapter(entries: List<String>): ListPopupWindow {
        val adapter = ArrayAdapter(
            requireContext(),
            com.selsano.core.ui.R.layout.dropdown_list_item,
            entries
        )
        return ListPopupWindow(requireContext()).apply {
            setAdapter(adapter)
        }
    }

    /**
     * The bundle is empty; the listener for "UPDATE_UI" gets only the signal that changes were
     * confirmed.
     */
    private fun returnResult() {
        setFragmentResult(
            "UPDATE_UI",
            Bundle()
        )
    }

    companion object {
        private const val TAG = "VisitRepeatBehaviorBottomSheetDialog"
    }

}
