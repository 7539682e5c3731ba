/*
 * Shows and edits a caregiver's availability: weekly hours, notes and a list of time ranges for
 * the selected day. After the views are wired and the observers attached, the screen asks the view
 * model for the stored availability. From then on, user input goes to the view model, and the view
 * model's observable state redraws the screen. Time-range rows come from AvailabilityAdapter,
 * whose click callbacks edit a DailyAvailabilityDto in place and then report it to both the view
 * model and the adapter. Saving publishes through the view model, and leaving with unsaved changes
 * asks for confirmation first.
 */
package com.selsano.client.ui.availability

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.selsano.client.databinding.FragmentAvailablilityBinding
import com.selsano.client.model.dto.availability.DailyAvailabilityDto
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.dialogs.ProgressDialog
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.caregiver.network.availability.CaregiverAvailability
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.factory.SnackBarFactory
import core.common.ResponseWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AvailabilityFragment : Hilt_AvailabilityFragment<FragmentAvailablilityBinding>() {
    companion object {
        val TAG: String = javaClass.simpleName
    }

    private val viewModel: AvailabilityViewModel by viewModels()
    /**
     * Created on first use and made non-cancelable, so the user cannot dismiss it while a load or
     * save is running.
     */
    private val progressDialog by lazy {
        ProgressDialog(this)
            .setCancelable(false)
    }

    /**
     * Built with references to this fragment's handlers, so row taps on start or end times and
     * delete taps come back through modifyTimeClickHandler and deleteTimeRangeClickHandler.
     */
    private val availabilityAdapter: AvailabilityAdapter = AvailabilityAdapter(
        ::modifyTimeClickHandler,
        ::deleteTimeRangeClickHandler
    )

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAvailablilityBinding =
        FragmentAvailablilityBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        // Observers are attached before the request, so its loading state and result reach the
        // progress dialog and the fields.
        viewModel.getAvailability()
        initializeBackPressListener { onBackPressed() }
    }

    private fun initViews() {
        binding.rv.initAdapter(availabilityAdapter)
        binding.addMoreBtn.setOnClickListener { addMoreClickHandler() }
        binding.saveBtn.setOnClickListener { saveClickHandler() }
        binding.dayToggle.setOnCheckedChangeListener { group, _ ->
            onDaySelectedHandler(group)
        }
        binding.hoursTxt.doAfterTextChanged {
            // This also fires for the programmatic setText calls in the observers, so loaded or
            // recalculated totals are passed back through setHour as well.
            viewModel.setHour(it?.toString())
        }
        binding.hoursTxt.setOnFocusChangeListener { _, hasFocus ->
            onHoursFocusChange(hasFocus)
        }

        binding.notesTxt.doAfterTextChanged { viewModel.setNotes(it.toString()) }

        binding.btnHoursIncrease.setOnClickListener { viewModel.incrementHour() }
        binding.btnHoursDecrease.setOnClickListener { viewModel.decrementHour() }
    }

    private fun onHoursFocusChange(hasFocus: Boolean) {
        // A focused field gets a 2dp stroke in maven_blue and an unfocused one a 1dp stroke in
        // darker_gray. The same color goes to the container tint, the card and both step buttons
        // so they read as one control.
        val stroke = if (hasFocus) R.color.maven_blue else R.color.darker_gray
        val strokeColor = requireContext().getColor(stroke)
        val strokeWidthRes = if (hasFocus) R.dimen.dp2 else R.dimen.dp1
        val strokeWidth = requireContext().resources.getDimensionPixelSize(strokeWidthRes)
        val colorStateList = ColorStateList.valueOf(strokeColor)

        binding.hoursButtonContainer.backgroundTintList = colorStateList
        binding.hoursCard.setStrokeColor(colorStateList)
        binding.btnHoursIncrease.strokeColor = colorStateList
        binding.btnHoursDecrease.strokeColor = colorStateList
        binding.hoursCard.strokeWidth = strokeWidth
    }

    private fun initObservers() {
        observe(viewModel.getAvailabilityObserver) {
            // Any state other than Loading hides the dialog, including Failure.
            progressDialog.showDialog(it is ResponseWrapper.Loading)
            if (it is ResponseWrapper.Success<CaregiverAvailability>) {
                binding.parentView.visibility = View.VISIBLE
                // toInt drops any fraction before display, so 37.5 would show as 37; a null value
                // anywhere in the chain sets the text to null.
                binding.hoursTxt.setText(it.data?.hoursPerWeek?.toInt()?.toString())
                binding.notesTxt.setText(it.data?.notes)
            }
        }

        observe(viewModel.selectedDayObservable) { dailyAvailabilityDto ->
            binding.addMoreBtn.visibility = if (binding.addMoreBtn.isEnabled) {
                View.VISIBLE
            } else View.GONE
            binding.dayTxt.visibility = View.VISIBLE
            binding.dayTxt.text = getString(dailyAvailabilityDto.day.dayRes)
            // Chips are matched to days by comparing their tag with the day's enum name; if no
            // chip matches, the toggle is left unchanged.
            binding.dayToggle.children.firstOrNull { child ->
                child.tag.toString() == dailyAvailabilityDto.day.name
            }?.let {
                binding.dayToggle.check(it.id)
            }

            // The adapter receives the ranges of the newly selected day and replaces the rows it
            // was showing.
            availabilityAdapter.setItems(dailyAvailabilityDto.ranges)
        }
        observe(viewModel.availabilityUiStatusObserver) {
            binding.saveBtn.isEnabled = it.enableButton
            binding.errorTxt.text = it.totalHoursErrorRes?.let { id -> getString(id) }
            // Each pair holds a day and a color resource; the chip tagged with that day gets a 1dp
            // stroke in that color.
            it.chipRings.forEach {
                binding.dayToggle.children.firstOrNull { child ->
                    child.tag.toString() == it.first.name
                }?.apply {
                    (this as Chip).setChipStrokeColorResource(it.second)
                    this.setChipStrokeWidthResource(R.dimen.dp1)
                }
            }
        }
        observe(viewModel.saveResponseObservable) {
            progressDialog.showDialog(it is ResponseWrapper.Loading)
            if (it is ResponseWrapper.Success<*>) {
                SnackBarFactory.makeSuccessBar(
                    viewBinding = binding,
                    message = getString(com.selsano.client.R.string.availability_message_save_success)
                )
            }
            if (it is ResponseWrapper.Failure) {
                // Retrying calls publishToPortal again, which emits a new Loading state and then a
                // new result on this same observer.
                showGenericErrorDialog {
                    viewModel.publishToPortal()
                }
            }
        }
        observe(viewModel.totalHoursChangeObserver) {
            binding.hoursTxt.setText(it.toString())
        }

        viewModel.readOnlyViewObservable.observe(viewLifecycleOwner) { isViewReadOnly ->
            // a missing value counts as true
            val isReadOnly = isViewReadOnly ?: true
            binding.addMoreBtn.isEnabled = isReadOnly
            binding.btnHoursIncrease.isEnabled = isReadOnly
            binding.btnHoursDecrease.isEnabled = isReadOnly
            binding.changeAvailabilityLabel.visibility = when (isReadOnly) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            binding.hoursTxt.isEnabled = isReadOnly
            binding.notesContainer.isEnabled = isReadOnly
            binding.saveBtn.visibility = when (isReadOnly) {
                false -> View.GONE
                true -> View.VISIBLE
            }
            availabilityAdapter.setReadOnly(isReadOnly)
        }
    }

    /**
     * Each child of the group is cast to Chip, so the group must contain only chips. If no chip is
     * checked, the view model is not called.
     */
    private fun onDaySelectedHandler(group: ChipGroup) {
        group.children.firstOrNull { child ->
            // check which chip is now selected.
            val chip = child as Chip
            chip.isChecked
        }?.apply {
            // The chip's tag, a day name, is what the view model receives.
            viewModel.onDaySelected(tag.toString())
        }
    }

    private fun saveClickHandler() {
        viewModel.publishToPortal()
    }

    private fun addMoreClickHandler() {
        // The same new instance goes to the view model and to the adapter, so later edits made
        // through the adapter's callbacks change the object the view model holds.
        val itemToAdd = DailyAvailabilityDto()
        viewModel.addItem(itemToAdd)
        availabilityAdapter.addItem(itemToAdd)
        // Posting delays the scroll until the new row has been laid out, so scrolling to the
        // bottom reaches it.
        binding.rv.post {
            activity?.runOnUiThread {
                binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    private fun deleteTimeRangeClickHandler(range: DailyAvailabilityDto) {
        viewModel.deleteItem(range)
    }

    /**
     * The dto is edited in place inside the picker callback, so nothing changes if the dialog is
     * cancelled. The view model is told before the adapter redraws the row.
     */
    private fun modifyTimeClickHandler(clickEvent: AvailabilityAdapter.AvailabilityModifyClickEvent) {
        showTimePickerDialog { updatedTime ->
            when (clickEvent) {
                is AvailabilityAdapter.AvailabilityModifyClickEvent.EndTimeClick -> {
                    clickEvent.dailyAvailabilityDto.endTime = updatedTime
                }

                is AvailabilityAdapter.AvailabilityModifyClickEvent.StartTimeClick -> {
                    clickEvent.dailyAvailabilityDto.startTime = updatedTime
                }
            }
            viewModel.updateItem(clickEvent.dailyAvailabilityDto)
            availabilityAdapter.updateItem(clickEvent.dailyAvailabilityDto)
        }
    }

    private fun showTimePickerDialog(dateCallback: (String) -> Unit) {
        // The picker opens at 8:00 in 12-hour mode. The chosen hour and minute are formatted by
        // the view model, so for example 17 and 30 become whatever string getAvailabilityTime
        // returns.
        val time = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                val availabilityTime = viewModel.getAvailabilityTime(hourOfDay, minute)
                dateCallback(availabilityTime)
            },
            8,
            0,
            false
        )
        time.show()
    }

    private fun showGenericErrorDialog(onRetry: () -> Unit) {
        // No dialog is shown while the fragment is hidden.
        if (!isHidden) {
            val alert = AlertDialog.Builder(requireContext())
            alert.setTitle(getString(com.selsano.client.R.string.availability_error_title))
            alert.setMessage(getString(com.selsano.client.R.string.availability_error_message))
            alert.setPositiveButton(com.selsano.client.R.string.retry) { _, _ ->
                onRetry()
            }
            alert.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            activity?.runOnUiThread {
                alert.show()
            }
        }
    }

    fun onBackPressed() {
        // Any progress dialog still showing is hidden before navigating or asking about unsaved
        // changes.
        progressDialog.showDialog(false)
        if (viewModel.unsavedChangesExist()) {
            showUnsavedChangesDialog()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun showUnsavedChangesDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(com.selsano.client.R.string.availability_dialog_title_unsaved_changes))
            .setMessage(getString(com.selsano.client.R.string.availability_dialog_message_unsaved_changes))
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Only the positive answer leaves the screen and discards the edits; the negative
                // answer just closes the dialog.
                this@AvailabilityFragment.findNavController().popBackStack()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
