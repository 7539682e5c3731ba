/*
 * Shows a PTO request's editing screen as a RecyclerView list of mixed sections. Each
 * PTORequestEditingUiDto subtype maps to one UiSectionType, and that entry's ordinal is the view
 * type. onCreateViewHolder inflates the matching binding and attaches click listeners once per
 * holder, through bindView or, for the associated section, its init block. onBindViewHolder then
 * copies the item's data into the views. Clicks never change list data here: they go out through
 * the constructor callbacks, and some listeners first look up the current item in currentList to
 * check whether the field is editable.
 */
package com.lanvalio.features.pto.ui.editing

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.ui.ext.setErrorRes
import com.selsano.core.ui.ext.visible
import com.selsano.core.ui.ext.visibleIf
import com.selsano.core.ui.factory.DurationUiFactory
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.ItemRequestEditingAssociatedSectionBinding
import com.lanvalio.features.pto.databinding.ItemRequestEditingLocationBinding
import com.lanvalio.features.pto.databinding.ItemRequestEditingPayBinding
import com.lanvalio.features.pto.databinding.ItemRequestEditingRequestReasonBinding
import com.lanvalio.features.pto.databinding.ItemRequestEditingStatusSectionBinding
import com.lanvalio.features.pto.databinding.ItemRequestEditingTempUnavailabilityBinding
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto

/**
 * Adapter for PTO Requests in Editing Mode Screen
 */
class PTORequestEditingAdapter(
    private val durationUiFactory: DurationUiFactory,
    private val editingListener: (NavigationDestination) -> Unit,
    private val ptoPolicyClickListener: () -> Unit,
    private val onCancelClicked: () -> Unit,
    private val loadAssociatedData: () -> Unit,
) : ListAdapter<PTORequestEditingUiDto, RecyclerView.ViewHolder>(PTORequestEditingDiffCallback()) {

    /**
     * Used only to turn an item's class into an Int view type and back through ordinal. Both
     * directions use this enum, so reordering entries changes the numbers but keeps them
     * consistent.
     */
    private enum class UiSectionType {
        LOCATION,
        TEMP_UNAVAILABILITY,
        REASON,
        PAY,
        READ_ONLY_ASSOCIATED,
        STATUS
    }

    /**
     * Passed to editingListener to name the field the user tapped; the caller decides what happens
     * next.
     */
    enum class NavigationDestination {
        LOCATION,
        START_DATE,
        END_DATE,
        START_TIME,
        END_TIME,
        REASON,
        REASON_TYPE,
        PAY_BY_DATE,
        USE_PAY_SECTION,
        PAYROLL_BALANCE,
        AMOUNT_TO_USE
    }

    /**
     * The when has no else branch and is used as a value, so it must cover every subtype; a new
     * subtype stops this compiling until it gets a section type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PTORequestEditingUiDto.TempUnavailabilitySection -> UiSectionType.TEMP_UNAVAILABILITY.ordinal
            is PTORequestEditingUiDto.LocationSection -> UiSectionType.LOCATION.ordinal
            is PTORequestEditingUiDto.RequestReasonSection -> UiSectionType.REASON.ordinal
            is PTORequestEditingUiDto.PaySection -> UiSectionType.PAY.ordinal
            is PTORequestEditingUiDto.AssociatedRequestSection -> UiSectionType.READ_ONLY_ASSOCIATED.ordinal
            is PTORequestEditingUiDto.StatusSection -> UiSectionType.STATUS.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is mapped back by searching entries for a matching ordinal. For example,
        // viewType 3 finds PAY and builds a PaySectionViewHolder. An int with no matching entry
        // yields null and hits the exception branch.
        return when (UiSectionType.entries.find { it.ordinal == viewType }) {
            // bindView runs once when a holder is created, not on every bind. Its listeners
            // therefore capture no item and must read the current one from the list when clicked.
            UiSectionType.TEMP_UNAVAILABILITY -> TempUnavailabilityViewHolder(
                binding = ItemRequestEditingTempUnavailabilityBinding.inflate(
                    inflater, parent, false
                )
            ).also { holder ->
                holder.bindView()
            }

            UiSectionType.LOCATION -> LocationViewHolder(
                binding = ItemRequestEditingLocationBinding.inflate(
                    inflater, parent, false
                )
            ).also { holder ->
                holder.bindView()
            }

            UiSectionType.REASON -> ReasonViewHolder(
                binding = ItemRequestEditingRequestReasonBinding.inflate(
                    inflater, parent, false
                )
            ).also { holder ->
                holder.bindView()
            }

            UiSectionType.PAY -> PaySectionViewHolder(
                binding = ItemRequestEditingPayBinding.inflate(
                    inflater, parent, false
                )
            ).also { holder ->
                holder.bindView()
            }

            // No bindView call here, because this holder attaches its listeners in its own init
            // block.
            UiSectionType.READ_ONLY_ASSOCIATED -> AssociatedSectionViewHolder(
                binding = ItemRequestEditingAssociatedSectionBinding.inflate(
                    inflater, parent, false
                )
            )

            UiSectionType.STATUS -> StatusSectionViewHolder(
                binding = ItemRequestEditingStatusSectionBinding.inflate(
                    inflater, parent, false
                )
            ).also { holder ->
                holder.bindView()
            }
            null -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The safe cast means a holder of the wrong class gets no data instead of throwing;
     * getItemViewType normally keeps the pair matched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PTORequestEditingUiDto.TempUnavailabilitySection -> {
                (holder as? TempUnavailabilityViewHolder)?.bindData(item)
            }

            is PTORequestEditingUiDto.LocationSection -> {
                (holder as? LocationViewHolder)?.bindData(item)
            }

            is PTORequestEditingUiDto.RequestReasonSection -> {
                (holder as? ReasonViewHolder)?.bindData(item)
            }

            is PTORequestEditingUiDto.PaySection -> {
                (holder as? PaySectionViewHolder)?.bindData(item)
            }

            is PTORequestEditingUiDto.AssociatedRequestSection -> {
                (holder as? AssociatedSectionViewHolder)?.bindData(item)
            }

            is PTORequestEditingUiDto.StatusSection -> {
                (holder as? StatusSectionViewHolder)?.bindData(item)
            }
        }
    }

    /**
     * Holder for the date, time, duration and unavailability-type fields of the time-off range.
     */
    private inner class TempUnavailabilityViewHolder(
        private val binding: ItemRequestEditingTempUnavailabilityBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            binding.startDateContainer.setOnClickListener {
                editingListener(NavigationDestination.START_DATE)
            }
            binding.endDateContainer.setOnClickListener {
                editingListener(NavigationDestination.END_DATE)
            }
            binding.startTimeContainer.setOnClickListener {
                editingListener(NavigationDestination.START_TIME)
            }
            binding.endTimeContainer.setOnClickListener {
                editingListener(NavigationDestination.END_TIME)
            }
            binding.unavailabilityTypeContainer.setOnClickListener {
                // Editability is checked at click time. getOrNull returns null when
                // adapterPosition is outside the list, and the cast returns null when another
                // section sits there; either way the click is ignored.
                if ((currentList.getOrNull(adapterPosition) as? PTORequestEditingUiDto.TempUnavailabilitySection)?.reasonType?.isEditable == true) {
                    editingListener(NavigationDestination.REASON_TYPE)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindData(data: PTORequestEditingUiDto.TempUnavailabilitySection) {
            // Time and duration views are set first; the dates, end-time error and type below
            // touch separate views, so the two parts do not depend on each other's order.
            val context = binding.root.context
            setTimeAndDurationData(data)
            // The activated state of each date value and its asterisk follows whether that date is
            // set.
            binding.startDateValue.isActivated = data.formattedStartDate.value != null
            binding.endDateValue.isActivated = data.formattedEndDate.value != null
            binding.startDateAsterisk.isActivated = data.formattedStartDate.value != null
            binding.endDateAsterisk.isActivated = data.formattedEndDate.value != null

            // The message is resolved only when both inlineError and its errorResId are present. A
            // null error leaves the text empty and the visibleIf below hides the view.
            val error = data.formattedEndTime.inlineError?.errorResId?.let { context.getString(it) }
            binding.endTimeError.text = error
            binding.endTimeError.visibleIf { !error.isNullOrBlank() }

            // With no date chosen, the field shows the date hint string instead.
            binding.startDateValue.text = data.formattedStartDate.value
                ?: context.getString(R.string.pto_editing_hint_date)
            binding.endDateValue.text = data.formattedEndDate.value
                ?: context.getString(R.string.pto_editing_hint_date)
            binding.unavailabilityTypeAsterisk.isActivated = data.reasonType.value != null
            // reasonType.value holds a string resource id that is resolved here. When it is null
            // the text is set to null, which shows nothing.
            binding.unavailabilityTypeValue.text = data.reasonType.value?.let { context.getString(it) }
            binding.unavailabilityTypeValue.isActivated = data.reasonType.value != null
        }

        @SuppressLint("SetTextI18n")
        private fun setTimeAndDurationData(data: PTORequestEditingUiDto.TempUnavailabilitySection) {
            // A duration is formatted only when durationInMilliseconds is present; otherwise
            // durationData stays null and the duration row is hidden below.
            val durationData = data.durationInMilliseconds
                ?.let { durationUiFactory.formatDurationWithResources(it, binding.root.context, true) }
            // A time row appears only after its date has been picked. Within each row the value
            // and the hint have opposite conditions, so exactly one of them shows.
            binding.startTimeContainer.visibleIf { data.formattedStartDate.value != null }
            binding.endTimeContainer.visibleIf { data.formattedEndDate.value != null }
            binding.startTimeValue.visibleIf { data.formattedStartTime.value != null }
            binding.endTimeValue.visibleIf { data.formattedEndTime.value != null }
            binding.startTimeHint.visibleIf { data.formattedStartTime.value == null }
            binding.endTimeHint.visibleIf { data.formattedEndTime.value == null }
            binding.startTimeAsterisk.isActivated = data.formattedStartTime.value != null
            binding.endTimeAsterisk.isActivated = data.formattedEndTime.value != null
            data.formattedStartTime.value?.let {
                binding.startTimeValue.setTime(it)
            }
            data.formattedEndTime.value?.let {
                binding.endTimeValue.setTime(it)
            }
            binding.durationContainer.visibleIf { data.durationInMilliseconds != null }
            // The minus sign is added here from isNegative. For example, isNegative true with
            // formattedDuration "2h" shows "-2h", while a null duration sets null text.
            binding.durationValue.text = durationData?.let {
                "${if (durationData.isNegative) "-" else ""}${durationData.formattedDuration}"
            }
        }
    }

    private inner class ReasonViewHolder(
        private val binding: ItemRequestEditingRequestReasonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            // The reason field is not edited in place; a tap is forwarded as REASON.
            binding.textInput.editText?.setOnClickListener {
                editingListener(NavigationDestination.REASON)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindData(model: PTORequestEditingUiDto.RequestReasonSection) {
            // The text is reset on every bind so a recycled holder never keeps another item's
            // reason.
            binding.textInput.editText?.setText(model.requestReason)
            // Only a non-null blank reason shows the required error. For "  " the error appears;
            // for null the comparison with true is false, so the error is cleared.
            if (model.requestReason?.isBlank() == true) {
                binding.textInput.setErrorRes(R.string.error_inline_field_required)
            } else {
                binding.textInput.error = null
            }
        }
    }

    private inner class PaySectionViewHolder(
        private val binding: ItemRequestEditingPayBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            // Checkbox toggles are not applied locally; the click is reported as USE_PAY_SECTION
            // and the new state arrives with the next bind through isChecked.
            binding.checkbox.setOnClickListener {
                editingListener(NavigationDestination.USE_PAY_SECTION)
            }
            binding.payDateContainer.setOnClickListener {
                editingListener(NavigationDestination.PAY_BY_DATE)
            }
            binding.payrollBalanceContainer.setOnClickListener {
                // Same click-time editability check as the unavailability type: no item, a
                // different section, or a non-editable field ignores the tap.
                if ((currentList.getOrNull(adapterPosition) as? PTORequestEditingUiDto.PaySection)?.availableBalanceField?.isEditable == true) {
                    editingListener(NavigationDestination.PAYROLL_BALANCE)
                }
            }
            binding.amountToUseContainer.setOnClickListener {
                editingListener(NavigationDestination.AMOUNT_TO_USE)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindData(model: PTORequestEditingUiDto.PaySection) {
            // The header and checkbox appear only in tempUnavailabilityMode. The also block sets
            // isChecked whether or not the checkbox is visible.
            binding.header.visibleIf { model.tempUnavailabilityMode }
            binding.checkbox.visibleIf { model.tempUnavailabilityMode }.also {
                binding.checkbox.isChecked = model.isChecked
            }
            // Each populate step reads the model on its own and hides its containers when
            // isChecked is false, so unchecking collapses the whole pay section.
            populatePayrollBalance(model)
            populateAmountToUse(model)
            populatePayByDate(model)
        }

        private fun populateAmountToUse(model: PTORequestEditingUiDto.PaySection) = with(binding) {
            val context = binding.root.context
            // Both amounts are formatted only when their milliseconds are present; a null leaves
            // that value null.
            val amountToUseDuration = model.amountToUseInMilliseconds?.let {
                durationUiFactory.formatDurationWithResources(it, context)
            }
            val remainingBalanceValue = model.remainingBalanceInMilliseconds?.let {
                durationUiFactory.formatDurationWithResources(it, context)
            }
            amountToUseContainer.visibleIf { model.isChecked }
            // Sign handling matches the duration row: "-" plus formattedDuration when isNegative
            // is true, and the amount hint when no amount is set.
            amountToUseValue.text = amountToUseDuration?.let {
                buildString {
                    if (amountToUseDuration.isNegative) {
                        append("-")
                    }
                    append(amountToUseDuration.formattedDuration)
                }
            } ?: context.getString(R.string.pto_editing_hint_amount_to_use)
            amountToUseValue.isActivated = model.amountToUseInMilliseconds != null
            amountToUseAsterisk.isActivated = model.amountToUseInMilliseconds != null

            // The remaining-balance row needs the section checked and a formatted value. A null
            // remaining balance therefore hides the row even though activated and enabled default
            // to true below.
            balanceRemainingContainer.visibleIf {
                model.isChecked && remainingBalanceValue?.formattedDuration != null
            }
            // A negative remaining balance turns the container's activated and enabled states off.
            // For example, remaining -3600000 ms gives isNegative true, so both become false and
            // the text starts with "-".
            balanceRemainingContainer.isActivated = !(remainingBalanceValue?.isNegative ?: false)
            balanceRemainingContainer.isEnabled = !(remainingBalanceValue?.isNegative ?: false)

            balanceRemainingValue.text =
                remainingBalanceValue?.let {
                    buildString {
                        if (remainingBalanceValue.isNegative) {
                            append("-")
                        }
                        append(remainingBalanceValue.formattedDuration)
                    }
                }

            val amountToUseErrorText = model.inlineError.amountToUseErrorResId?.let { amountToUseError.context.getString(it) }
            amountToUseError.text = amountToUseErrorText
            // Visibility reads the text set just above, so the assignment must come first; an
            // error is shown only while the section is checked.
            amountToUseError.visibleIf { model.isChecked && !amountToUseError.text.isNullOrBlank() }
        }

        @SuppressLint("SetTextI18n")
        private fun populatePayrollBalance(model: PTORequestEditingUiDto.PaySection) = with(binding) {
            val context = binding.root.context
            // availableBalanceField.value carries both the balanceType label and the balance in
            // milliseconds; a null value means no balance has been picked yet.
            val availableBalance = model
                .availableBalanceField
                .value
            val availableBalanceValue = availableBalance
                ?.availableBalanceMilliseconds
                ?.let {
                    durationUiFactory
                        .formatDurationWithResources(
                            milliseconds = it,
                            context = context
                        )
                }
            payrollBalanceContainer.visibleIf { model.isChecked }
            // Shows the chosen balance type, or the select-balance hint when none is set.
            payrollBalanceValue.text = availableBalance?.balanceType
                ?: context.getString(R.string.pto_editing_hint_select_payroll_balance)
            payrollBalanceValue.isActivated = availableBalance != null
            payrollBalanceAsterisk.isActivated = availableBalance != null
            // The available-amount row appears only when the section is checked and the balance
            // has a formatted duration.
            availablePayrollBalanceContainer.visibleIf {
                model.isChecked && availableBalanceValue?.formattedDuration != null
            }
            availablePayrollBalanceValue.text = availableBalanceValue?.formattedDuration
            // When an inline error is present, its message fills the error view and the value text
            // above is blanked, overriding the type or hint. This has to run after the value text
            // is set. With no error, the error text is null and the value keeps its text.
            payrollBalanceError.text =
                model.availableBalanceField.inlineError?.errorResId?.let {
                    context.getString(it).also {
                        payrollBalanceValue.text = ""
                    }
                }
            // As with the amount error, visibility depends on the text assigned in the previous
            // statement.
            payrollBalanceError.visibleIf { model.isChecked && !payrollBalanceError.text.isNullOrBlank() }
        }

        private fun populatePayByDate(model: PTORequestEditingUiDto.PaySection) = with(binding) {
            val context = root.context
            payDateContainer.visibleIf { model.isChecked }
            // With no pay date, the field shows the date hint string instead.
            payDateValue.text = model.formattedPayDate ?: context.getString(
                R.string.pto_editing_hint_date
            )
            payDateValue.isActivated = model.formattedPayDate != null
            payDateAsterisk.isActivated = model.formattedPayDate != null
            // The pay-date note appears only once a date is set in a checked section.
            payDateNoteContainer.visibleIf { model.isChecked && model.formattedPayDate != null }
        }
    }

    private inner class LocationViewHolder(
        private val binding: ItemRequestEditingLocationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            binding.locationContainer.setOnClickListener {
                // The guard is inverted: the click goes through only when isEditable is exactly
                // true. A missing item or a different section counts as not editable.
                if ((currentList.getOrNull(adapterPosition) as? PTORequestEditingUiDto.LocationSection)?.locationName?.isEditable != true) {
                    return@setOnClickListener
                }
                editingListener(NavigationDestination.LOCATION)
            }
            // The policy tap carries no item data; ptoPolicyClickListener receives no arguments.
            binding.paidTimePolicyContainer.setOnClickListener {
                ptoPolicyClickListener()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindData(data: PTORequestEditingUiDto.LocationSection) {
            val context = binding.root.context
            binding.value.text = data.locationName.value
            binding.value.isActivated = data.locationName.value != null
            binding.locationAsterisk.isActivated = data.locationName.value != null
            // The policy row depends only on whether policyHTML has a value, not on the location.
            binding.paidTimePolicyContainer.visibleIf { data.policyHTML.value != null }
            // Container visibility comes from the isVisible flag, independent of whether a
            // location name is set.
            binding.locationContainer.visibleIf { data.locationName.isVisible }
            // This assignment replaces the text set a few lines above, adding the select-location
            // hint when the name is null.
            binding.value.text = data
                .locationName
                .value
                ?: context.getString(R.string.pto_editing_hint_select_location)
        }
    }

    private inner class StatusSectionViewHolder(
        private val binding: ItemRequestEditingStatusSectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            binding.cancelButton.setOnClickListener {
                onCancelClicked()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindData(item: PTORequestEditingUiDto.StatusSection) {
            val context = binding.root.context
            // Builds the time phrase placed into each status message. A null day count gives an
            // empty string, 0 gives the today label, 1 the yesterday label, and any other number,
            // for example 5, is passed into the days-ago string.
            val timeSinceEvent = when (item.daysSinceAction) {
                null -> ""
                0 -> context.getString(R.string.label_change_made_today)
                1 -> context.getString(R.string.label_change_made_yesterday)
                else -> context.getString(R.string.label_change_made_x_days_ago, item.daysSinceAction)
            }
            // The admin note shows whenever it is non-null, for any status, but is activated only
            // for APPROVED.
            binding.adminNote.visibleIf { item.adminNote != null }
            binding.adminNote.text = item.adminNote
            binding.adminNote.isActivated = item.status == PTORequestStatus.APPROVED
            // Views of other statuses are hidden first; each status branch then shows its own views
            // and sets text. PENDING shows the cancel button, whose click is forwarded to
            // onCancelClicked.
            binding.cancelButton.visibleIf { item.status == PTORequestStatus.PENDING }
            binding.approvedSection.visibleIf { item.status == PTORequestStatus.APPROVED }
            binding.rejectedSection.visibleIf { item.status == PTORequestStatus.REJECTED }
            binding.cancelledSection.visibleIf { item.status == PTORequestStatus.CANCELLED }
            // The cancelled background is activated only for CANCELLED, in step with the cancelled
            // section's visibility.
            binding.cancelledSectionBackground.isActivated = item.status == PTORequestStatus.CANCELLED
            // A status without a branch here leaves every status view hidden by the lines above.
            when (item.status) {
                PTORequestStatus.PENDING -> binding.cancelButton.visible()
                PTORequestStatus.APPROVED -> {
                    binding.approvedText.text = context.getString(
                        R.string.admin_action_approved,
                        timeSinceEvent
                    )
                    binding.approvedSection.visible()
                }

                PTORequestStatus.REJECTED -> {
                    binding.rejectedText.text = context.getString(
                        R.string.admin_action_denied,
                        timeSinceEvent
                    )
                    binding.rejectedSection.visible()
                }

                PTORequestStatus.CANCELLED -> {
                    binding.cancelledText.text = context.getString(
                        R.string.admin_action_cancelled,
                        timeSinceEvent
                    )
                    binding.cancelledSection.visible()
                }
            }
        }
    }

    private inner class AssociatedSectionViewHolder(
        private val binding: ItemRequestEditingAssociatedSectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached here rather than in a bindView method. Both containers call the
         * same loadAssociatedData callback, which receives no data about which one was tapped.
         */
        init {
            binding.timeOffContainer.setOnClickListener {
                loadAssociatedData()
            }
            binding.payRequestContainer.setOnClickListener {
                loadAssociatedData()
            }
        }

        /**
         * Binding only toggles the visibility of the two containers from the item's flags; no text
         * is set.
         */
        fun bindData(item: PTORequestEditingUiDto.AssociatedRequestSection) {
            binding.paySectionContainer.visibleIf {
                item.showPaySection
            }
            binding.timeOffSectionContainer.visibleIf {
                item.showtimeOffSection
            }
        }
    }
}
