/*
 * Renders task cards in a RecyclerView: a shared base holder draws the header, validation status
 * and footer, and nested subclasses draw the number, text, checkbox, radio and report bodies. Each
 * subclass hands its own card, header and footer bindings to the base through the three abstract
 * getters, so setStatus and setFooter work on any layout. For most subclasses, bindView attaches
 * input listeners and bindData pushes a dto into the views. Those listeners read the lateinit dto,
 * so bindData must run before any user input. User edits change the dto through updateTaskProgress
 * and pass it to a callback. When a refreshed dto with the same taskId as `task` comes back
 * through updateListener, the holder redraws status, footer and any type-specific state.
 */
package com.selsano.client.ui.booking.tasks.adapters

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.selsano.client.R
import com.selsano.client.mpluscare.R as MPlusCareR
import com.selsano.client.databinding.ItemTaskBodyCheckboxBinding
import com.selsano.client.databinding.ItemTaskBodyNumberBinding
import com.selsano.client.databinding.ItemTaskBodyRadioBinding
import com.selsano.client.databinding.ItemTaskBodyReportBinding
import com.selsano.client.databinding.ItemTaskBodyTextBinding
import com.selsano.client.databinding.ItemTaskFooterBinding
import com.selsano.client.databinding.ItemTaskFooterComponentBinding
import com.selsano.client.databinding.ItemTaskHeaderBinding
import com.selsano.client.model.dto.booking.tasks.TaskUiFooterComponentDto
import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.dto.booking.tasks.TasksUiDto
import com.selsano.client.model.network.responses.tasks.BookingTaskUnit
import com.selsano.client.ui.booking.tasks.TasksSeeMoreHelper
import com.selsano.core.ui.ext.getColor

import java.time.Duration

/**
 * Base for every task card holder; the two click listeners receive the currently bound dto when
 * the footer's completed-time or duration row is tapped.
 */
abstract class TasksViewHolder(
    itemView: View,
    private val seeMoreHelper: TasksSeeMoreHelper,
    private val timeCompletedClickListener: (TasksUiDto) -> Unit,
    private val durationClickListener: (TasksUiDto) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Acts only when the incoming dto has the same taskId as `task`, so with `task` unset, an
     * update carrying a non-null id is ignored; the redraw order is status, footer, then the
     * subclass hook.
     */
    val updateListener: (TasksUiDto) -> Unit = {
        if (it.taskId == task?.taskId) {
            setStatus(it)
            setFooter(it)
            updateViews()
        }
    }

    /**
     * No-op by default; in this code only NumberTaskViewHolder overrides it, so the other task
     * types refresh just status and footer on update.
     */
    open fun updateViews() {}
    abstract fun getRootCard(): MaterialCardView
    abstract fun getHeaderBinding(): ItemTaskHeaderBinding
    abstract fun getFooterBinding(): ItemTaskFooterBinding

    /**
     * Shows the completed-by line only when both the completedBy value and its label resource are
     * present, then gives the header data, binding and task id to the see-more helper.
     */
    fun setHeader(taskUiDto: TasksUiDto) {
        val headerData = taskUiDto.taskUiHeaderDto
        getHeaderBinding().apply {
            taskUiDto.taskUiHeaderDto.completedByLabelRes?.let { labelRes ->
                completedByTime.text =
                    completedByTime.context.getString(labelRes, headerData.completedBy)
            }
            completedByTime.visibility =
                if (headerData.completedBy == null || headerData.completedByLabelRes == null) {
                    View.GONE
                } else View.VISIBLE
        }
        seeMoreHelper.setupHeaderSeeMoreLogic(
            headerData,
            getHeaderBinding(),
            taskUiDto.taskId
        )
    }

    /**
     * Read by updateListener to decide whether an update belongs to this holder.
     */
    var task: TasksUiDto? = null

    /**
     * The status row appears only when both a message and an icon resource exist; the message is
     * formatted with statusMessageValue, and the text and icon take the validation colour state
     * only in that branch.
     */
    fun setStatus(taskUiDto: TasksUiDto) {
        val statusData = taskUiDto.taskUiStatusDto
        if (statusData.statusMessageRes != null && statusData.statusIconRes != null) {
            val statusText = getHeaderBinding().root.context.getString(
                statusData.statusMessageRes,
                statusData.statusMessageValue
            )
            val statusIcon = AppCompatResources.getDrawable(
                getHeaderBinding().root.context,
                statusData.statusIconRes
            )
            getHeaderBinding().apply {
                statusContainer.visibility = View.VISIBLE
                status.text = statusText
                this.statusIcon.setImageDrawable(statusIcon)
                setViewColorState(this.status, statusData.validationStatus)
                setViewColorState(this.statusIcon, statusData.validationStatus)
            }
        } else {
            getHeaderBinding().statusContainer.visibility = View.GONE
        }
        // Applied in both branches, so the card border reflects Valid or Invalid even when the
        // status row is hidden.
        setViewColorState(getRootCard(), statusData.validationStatus)
    }

    // The pressed state marks an invalid task, the activated state a valid one.
    private fun setViewColorState(view: View, validationStatus: TaskValidationStatus) {
        // Every branch writes both flags, so a recycled view never keeps the pressed or activated
        // state left over from its previous task.
        when (validationStatus) {
            is TaskValidationStatus.Invalid -> {
                view.isPressed = true
                view.isActivated = false
            }
            TaskValidationStatus.Untouched -> {
                view.isPressed = false
                view.isActivated = false
            }
            is TaskValidationStatus.Valid -> {
                view.isPressed = false
                view.isActivated = true
            }
        }
    }

    /**
     * Each footer row is visible only when its dto is non-null; visibility is settled first, then
     * contents and click handlers are filled only for the rows present.
     */
    fun setFooter(taskUiDto: TasksUiDto) {
        val footerData = taskUiDto.taskUiFooterDto
        getFooterBinding().apply {
            completedTime.root.visibility =
                if (footerData.completedTimeDto != null) View.VISIBLE else View.GONE
            duration.root.visibility =
                if (footerData.durationDto != null) View.VISIBLE else View.GONE
        }
        footerData.completedTimeDto?.let { timeDto ->
            timeDto.also {
                setFooterComponent(
                    it,
                    getFooterBinding().completedTime,
                )
            }
            // Re-registered on every setFooter call, so the listener always passes the dto from
            // the latest update rather than the first bind.
            getFooterBinding().completedTime.root.setOnClickListener {
                timeCompletedClickListener(taskUiDto)
            }
        }
        footerData.durationDto?.let { timeDto ->
            val duration = Duration.ofMinutes(timeDto.value.toLong())
            val hours = duration.toHours()
            val minutes = duration.minusHours(hours).toMinutes()
            getFooterBinding().root.context.let {
                timeDto.also {
                    setFooterComponent(
                        it,
                        getFooterBinding().duration,
                    )
                }
                getFooterBinding().duration.value.text = it.getString(
                    R.string.task_time_unit_hours_minutes,
                    hours,
                    minutes,
                )
            }
            getFooterBinding().duration.root.setOnClickListener {
                durationClickListener(taskUiDto)
            }
        }
    }

    /**
     * The isError flag drives every colour here: red for label, value, value icon and the value's
     * compound drawables when set; otherwise a gray label and blue value parts.
     */
    private fun setFooterComponent(
        taskUiFooterComponentDto: TaskUiFooterComponentDto,
        footerComponentBinding: ItemTaskFooterComponentBinding,
    ) {
        footerComponentBinding.label.apply {
            setText(taskUiFooterComponentDto.labelRes)
            setTextColor(
                footerComponentBinding.getColor(
                    if (taskUiFooterComponentDto.isError) MPlusCareR.color.red_500 else MPlusCareR.color.gray_600
                )
            )
        }
        // The warning icon exists only in the error case; with a null drawable the icon view is
        // also set to GONE so it takes no space.
        val labelIcon = if (taskUiFooterComponentDto.isError) {
            AppCompatResources.getDrawable(footerComponentBinding.label.context, R.drawable.ic_warning_red)
        } else null
        footerComponentBinding.labelIcon.setImageDrawable(labelIcon)
        footerComponentBinding.labelIcon.visibility = if (labelIcon != null) View.VISIBLE else View.GONE
        footerComponentBinding.value.apply {
            text = taskUiFooterComponentDto.value
            setTextColor(
                footerComponentBinding.getColor(
                    if (taskUiFooterComponentDto.isError) MPlusCareR.color.red_500 else MPlusCareR.color.maven_blue
                )
            )
        }
        footerComponentBinding.valueIcon.setImageTintList(
            ColorStateList.valueOf(
                footerComponentBinding.getColor(
                    if (taskUiFooterComponentDto.isError) MPlusCareR.color.red_500 else MPlusCareR.color.maven_blue
                )
            )
        )
        footerComponentBinding.valueIcon.setImageResource(taskUiFooterComponentDto.valueIconRes)
        TextViewCompat.setCompoundDrawableTintList(
            footerComponentBinding.value,
            ColorStateList.valueOf(
                footerComponentBinding.getColor(
                    if (taskUiFooterComponentDto.isError) MPlusCareR.color.red_500 else MPlusCareR.color.maven_blue
                )
            )
        )
    }

    /**
     * Holder for numeric answers, with a chip group of units, a free-text number field and an
     * optional not-applicable switch.
     */
    class NumberTaskViewHolder(
        itemView: View,
        seeMoreHelper: TasksSeeMoreHelper,
        timeCompletedClickListener: (TasksUiDto) -> Unit,
        durationClickListener: (TasksUiDto) -> Unit,
    ) : TasksViewHolder(itemView, seeMoreHelper, timeCompletedClickListener, durationClickListener) {

        private val binding: ItemTaskBodyNumberBinding =
            ItemTaskBodyNumberBinding.bind(itemView)
        /**
         * Every listener added in bindView reads this, so an event before bindData would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var tasksUiDto: TasksUiDto.Number

        override fun getRootCard() = binding.root
        override fun getHeaderBinding() = binding.header
        override fun getFooterBinding() = binding.footer

        /**
         * The text watcher is added rather than replaced, so calling this more than once per
         * holder makes each edit run updateCallback several times.
         */
        fun bindView(
            updateCallback: (TasksUiDto) -> Unit,
        ) {
            // ChipGroup passes a list of checked ids; the first one is matched to a child chip,
            // whose tag holds the unit id set in composeUnitChip; with nothing checked, selectedId
            // becomes null.
            binding.units.setOnCheckedStateChangeListener { group, checkedId ->
                val newCheckedUnitId = group.children.find {
                    it.id == checkedId.firstOrNull()
                }?.tag as? String
                tasksUiDto.updateTaskProgress {
                    selectedId = newCheckedUnitId
                }
                updateSelectedUnitView(newCheckedUnitId)
                updateCallback(tasksUiDto)
            }
            // Flips the stored isNA instead of reading the switch, then reports the dto before
            // updateNA shows or hides the inputs to match.
            binding.nonApplicableSwitch.setOnClickListener {
                tasksUiDto.updateTaskProgress {
                    isNA = !isNA
                }
                updateCallback(tasksUiDto)
                updateNA()
            }
            binding.textField.editText?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Blank input such as "  " is stored as null, so an empty field and a
                        // whitespace-only field count as no value.
                        val numberText = s?.toString()?.ifBlank { null }
                        tasksUiDto.updateTaskProgress {
                            completedValue = numberText
                        }
                        updateCallback(tasksUiDto)
                    }
                }
            )
        }

        /**
         * Called by updateListener after a validation result arrives, so the error colour and the
         * min/max instructions follow the new dataValidationError.
         */
        override fun updateViews() {
            updateTextFieldError()
            updateSelectedUnitView(tasksUiDto.taskProgressData.selectedId)
        }

        /**
         * Chips are removed before being rebuilt, because a recycled holder would otherwise show
         * the previous task's units as well as this one's.
         */
        fun bindData(tasksUiDto: TasksUiDto.Number) {
            this.tasksUiDto = tasksUiDto
            binding.units.removeAllViews()
            binding.nonApplicableSwitch.visibility = if (tasksUiDto.allowNonApplicable) {
                View.VISIBLE
            } else View.GONE
            // If bindView has already run, setText fires its watcher, which writes the same value
            // back into the dto and calls updateCallback once.
            binding.textField.editText?.setText(tasksUiDto.taskProgressData.completedValue)
            // Moves the cursor to the end of the restored text; a null value leaves the field
            // empty and skips the selection call.
            tasksUiDto.taskProgressData.completedValue?.let {
                binding.textField.editText?.setSelection(it.length)
            }
            if (tasksUiDto.units.isNotEmpty()) {
                val inflater = LayoutInflater.from(binding.units.context)
                tasksUiDto.units.forEach { unit ->
                    binding.units.addView(
                        composeUnitChip(
                            binding.units, inflater, unit,
                            tasksUiDto.taskProgressData.selectedId,
                        )
                    )
                }
            }
            // updateNA runs before updateSelectedUnitView, so the latter can still hide the
            // instructions after updateNA made them visible.
            updateNA()
            updateTextFieldError()
            updateSelectedUnitView(tasksUiDto.taskProgressData.selectedId)
        }

        /**
         * When not-applicable is allowed, isNA hides the chips, field, instructions and card
         * together; when it isn't allowed, everything is shown regardless of the stored isNA.
         */
        private fun updateNA() {
            binding.apply {
                if (tasksUiDto.allowNonApplicable) {
                    nonApplicableSwitch.isChecked = tasksUiDto.taskProgressData.isNA
                    units.visibility =
                        if (!tasksUiDto.taskProgressData.isNA) View.VISIBLE else View.GONE
                    textField.visibility =
                        if (!tasksUiDto.taskProgressData.isNA) View.VISIBLE else View.GONE
                    unitsInstructions.visibility =
                        if (!tasksUiDto.taskProgressData.isNA) View.VISIBLE else View.GONE
                    unitsCard.visibility =
                        if (tasksUiDto.taskProgressData.isNA) View.GONE else View.VISIBLE
                } else {
                    units.visibility = View.VISIBLE
                    textField.visibility = View.VISIBLE
                    unitsInstructions.visibility = View.VISIBLE
                    unitsCard.visibility = View.VISIBLE
                }
            }
        }

        private fun updateTextFieldError() {
            // A one-space error puts the field into its error state without showing a readable
            // message; the text colour switches between red and the default to match.
            binding.textField.error = if (tasksUiDto.dataValidationError) " " else null
            if (tasksUiDto.dataValidationError) {
                binding.textField.editText?.setTextColor(
                    binding.getColor(MPlusCareR.color.red_500)
                )
            } else {
                binding.textField.editText?.setTextColor(
                    binding.getColor(MPlusCareR.color.default_text_color)
                )
            }
        }

        /**
         * A null id changes nothing; an id with no matching unit hides the instructions and
         * returns from the whole function, since the run block is inline.
         */
        private fun updateSelectedUnitView(selectedUnitId: String?) {
            selectedUnitId?.let {
                val selectedUnit =
                    tasksUiDto.units.find {
                        it.id == selectedUnitId
                    } ?: kotlin.run {
                        binding.unitsInstructions.visibility = View.GONE
                        return
                    }
                selectedUnit.apply {
                    // Instructions are rewritten only when both bounds exist, e.g. minimum 5,
                    // maximum 10, unit "mg" yields the arguments "5 mg" and "10 mg" in the normal
                    // or error template; otherwise the previous text stays.
                    if (this.maximum != null && this.minimum != null) {
                        binding.unitsInstructions.text = HtmlCompat.fromHtml(
                            binding.root.context.getString(
                                if (!tasksUiDto.dataValidationError) R.string.task_units_validation_message_normal else R.string.task_units_validation_message_error,
                                "${this.minimum} ${unit}",
                                "${this.maximum} ${unit}",
                            ),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                }
            }
        }

        /**
         * Inflated without attaching so the caller can add it; the generated view id is what
         * ChipGroup reports, and the tag maps it back to the unit id.
         */
        private fun composeUnitChip(
            chipGroup: ChipGroup,
            inflater: LayoutInflater,
            bookingTaskUnit: BookingTaskUnit,
            checkedId: String?,
        ) = (inflater.inflate(R.layout.item_task_body_number_chip, chipGroup, false) as Chip)
            .apply {
                text = bookingTaskUnit.unit
                tag = bookingTaskUnit.id
                id = ViewCompat.generateViewId()
                isChecked = bookingTaskUnit.id == checkedId
            }
    }

    /**
     * Holder for free-text answers with an optional not-applicable switch that hides the text
     * field.
     */
    class TextTaskViewHolder(
        itemView: View,
        seeMoreHelper: TasksSeeMoreHelper,
        timeCompletedClickListener: (TasksUiDto) -> Unit,
        durationClickListener: (TasksUiDto) -> Unit,
    ) : TasksViewHolder(itemView, seeMoreHelper, timeCompletedClickListener, durationClickListener) {

        private val binding: ItemTaskBodyTextBinding =
            ItemTaskBodyTextBinding.bind(itemView)
        lateinit var tasksUiDto: TasksUiDto.Text

        override fun getRootCard() = binding.root
        override fun getHeaderBinding() = binding.header
        override fun getFooterBinding() = binding.footer

        fun bindView(
            updateCallback: (TasksUiDto) -> Unit,
        ) {
            binding.textField.editText?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Unlike the number holder, blank text is stored as it is rather than turned
                    // into null.
                    override fun afterTextChanged(s: Editable?) {
                        tasksUiDto.updateTaskProgress {
                            completedValue = s?.toString()
                        }
                        updateCallback(tasksUiDto)
                    }
                }
            )
            // This listener also fires on programmatic changes, so updateNA setting a different
            // isChecked during bindData writes isNA and calls updateCallback; the nested updateNA
            // sets the same value, so it does not fire again.
            binding.nonApplicableSwitch.setOnCheckedChangeListener { _, isChecked ->
                tasksUiDto.updateTaskProgress {
                    isNA = isChecked
                }
                updateCallback(tasksUiDto)
                updateNA()
            }
        }

        fun bindData(tasksUiDto: TasksUiDto.Text) {
            this.tasksUiDto = tasksUiDto
            binding.textField.editText?.setText(tasksUiDto.taskProgressData.completedValue)
            tasksUiDto.taskProgressData.completedValue?.let {
                binding.textField.editText?.setSelection(it.length)
            }
            updateNA()
        }

        /**
         * Without not-applicable support, the switch is hidden and the field always shown;
         * otherwise the switch mirrors isNA and the field is hidden while isNA is true.
         */
        private fun updateNA() {
            if (tasksUiDto.allowNonApplicable) {
                binding.nonApplicableSwitch.visibility = View.VISIBLE
                if (tasksUiDto.taskProgressData.isNA) {
                    binding.nonApplicableSwitch.isChecked = true
                    binding.textField.visibility = View.GONE
                } else {
                    binding.nonApplicableSwitch.isChecked = false
                    binding.textField.visibility = View.VISIBLE
                }
            } else {
                binding.nonApplicableSwitch.visibility = View.GONE
                binding.textField.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holder for multi-select answers; data and listeners are bound together in one call, and the
     * checkboxes are rebuilt on every bind.
     */
    class CheckBoxTaskViewHolder(
        itemView: View,
        seeMoreHelper: TasksSeeMoreHelper,
        timeCompletedClickListener: (TasksUiDto) -> Unit,
        durationClickListener: (TasksUiDto) -> Unit,
    ) : TasksViewHolder(itemView, seeMoreHelper, timeCompletedClickListener, durationClickListener) {

        private val binding: ItemTaskBodyCheckboxBinding =
            ItemTaskBodyCheckboxBinding.bind(itemView)

        override fun getRootCard() = binding.root
        override fun getHeaderBinding() = binding.header
        override fun getFooterBinding() = binding.footer

        fun bind(
            tasksUiDto: TasksUiDto.CheckBox,
            updateCallback: (TasksUiDto) -> Unit,
        ) {
            binding.checkboxContainer.removeAllViews()
            tasksUiDto.options.forEach { option ->
                binding.checkboxContainer.addView(
                    MaterialCheckBox(binding.root.context).also {
                        it.text = option.value
                        // isChecked is set before the listener is attached, so restoring the saved
                        // selection does not report a change.
                        it.isChecked =
                            tasksUiDto.taskProgressData.selectedOptions.contains(option.id)
                        it.setOnCheckedChangeListener { _, isChecked ->
                            tasksUiDto.updateCheckboxProgress(option.id, isChecked)
                            updateCallback(tasksUiDto)
                        }
                    }
                )
            }
        }
    }

    /**
     * Holder for single-choice answers built as radio buttons inside a RadioGroup.
     */
    class RadioTaskViewHolder(
        itemView: View,
        seeMoreHelper: TasksSeeMoreHelper,
        timeCompletedClickListener: (TasksUiDto) -> Unit,
        durationClickListener: (TasksUiDto) -> Unit,
    ) : TasksViewHolder(itemView, seeMoreHelper, timeCompletedClickListener, durationClickListener) {

        private val binding: ItemTaskBodyRadioBinding =
            ItemTaskBodyRadioBinding.bind(itemView)
        private lateinit var tasksUiDto: TasksUiDto.Radio

        override fun getRootCard() = binding.root
        override fun getHeaderBinding() = binding.header
        override fun getFooterBinding() = binding.footer

        /**
         * The group's reported id is resolved back to a button whose tag holds the option id; a
         * cleared group or an untagged button finds nothing, and the callback is skipped.
         */
        fun bindView(listener: (TasksUiDto) -> Unit) {
            binding.options.setOnCheckedChangeListener { group, id ->
                group.findViewById<RadioButton?>(id)?.tag?.let { value ->
                    tasksUiDto.updateTaskProgress {
                        completedValue = value as? String
                    }
                    listener(tasksUiDto)
                }
            }
        }

        /**
         * Buttons are rebuilt on each bind, and each gets a generated id, because the group tracks
         * its checked button by view id and bindView looks the button up by it.
         */
        fun bindData(tasksUiDto: TasksUiDto.Radio) {
            this.tasksUiDto = tasksUiDto
            binding.options.removeAllViews()
            tasksUiDto.options.forEach { option ->
                binding.options.addView(
                    MaterialRadioButton(binding.root.context).also {
                        it.text = option.value
                        it.id = ViewCompat.generateViewId()
                        it.tag = option.id
                        // A null completedValue leaves every option unchecked; otherwise only the
                        // option whose id equals it is checked.
                        it.isChecked = tasksUiDto.taskProgressData.completedValue != null && tasksUiDto.taskProgressData.completedValue == option.id
                    }
                )
            }
        }
    }

    /**
     * Holder for report tasks that open a separate report screen and show how many subtasks
     * remain.
     */
    class ReportTaskViewHolder(
        itemView: View,
        seeMoreHelper: TasksSeeMoreHelper,
        timeCompletedClickListener: (TasksUiDto) -> Unit,
        durationClickListener: (TasksUiDto) -> Unit,
    ) : TasksViewHolder(itemView, seeMoreHelper, timeCompletedClickListener, durationClickListener) {

        private val binding: ItemTaskBodyReportBinding =
            ItemTaskBodyReportBinding.bind(itemView)
        private lateinit var tasksUiDto: TasksUiDto.Report

        override fun getRootCard() = binding.root
        override fun getHeaderBinding() = binding.header
        override fun getFooterBinding() = binding.footer

        fun bindView(taskReportClickListener: (TasksUiDto.Report) -> Unit) {
            getRootCard().setOnClickListener {
                // isVisitStarted is nullable, so both true and null allow the tap; only an
                // explicit false blocks it.
                if (tasksUiDto.isVisitStarted != false) {
                    taskReportClickListener(tasksUiDto)
                }
            }
        }

        /**
         * Zero remaining subtasks shows the all-completed text; otherwise the count is both the
         * plural quantity and the format argument, e.g. 3 selects the plural form for 3 and
         * formats it with 3.
         */
        fun bindData(tasksUiDto: TasksUiDto.Report) {
            this.tasksUiDto = tasksUiDto
            binding.reportStatus.setText(
                if (tasksUiDto.remainingSubtasks == 0) {
                    binding.root.context.getString(R.string.task_report_state_all_completed)
                } else {
                    binding.root.context.resources.getQuantityString(
                        R.plurals.subtasks_incomplete,
                        tasksUiDto.remainingSubtasks,
                        tasksUiDto.remainingSubtasks
                    )
                }
            )
        }
    }
}
