/*
 * Edits an existing note or builds a new one, using view models that hold the draft and the saved
 * notes. onViewCreated sets the toolbar title, routes back and home through an unsaved-changes
 * check, builds the dialogs and click handlers, then starts collectors on the view models and
 * calls init with the optional noteId argument. Field taps either open a dialog in the edit graph
 * or a date or time picker that writes into noteEditViewModel.roughEdits and calls updateUI.
 * populateNote draws a NoteEditDto into the binding. Submit checks roughEdits first and only then
 * asks the view model to save.
 */
package com.lanvalio.office.ui.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentNoteEditBinding
import com.lanvalio.office.ext.disableClicks
import com.lanvalio.office.ext.ripple
import com.lanvalio.office.model.consts.AttributeIcon
import com.lanvalio.office.model.consts.InlineAlerts
import com.lanvalio.office.model.consts.notes.NoteProfileType
import com.lanvalio.office.model.dto.notes.NoteEditDto
import com.lanvalio.office.ui.InlineAlertsViewModel
import com.lanvalio.office.ui.UserViewModel
import com.lanvalio.office.ui.dialogs.DangerousActionMaterialDialogWrapper
import com.lanvalio.office.util.TextWithAsteriskUtil
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
public class NoteEditFragment :
    Hilt_NoteEditFragment<FragmentNoteEditBinding>() {

    /**
     * The base fragment uses this inflater to create the binding that every binding access in this
     * class reads.
     */
    public override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoteEditBinding
        get() = FragmentNoteEditBinding::inflate

    private val args: NoteEditFragmentArgs by navArgs()
    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository
    /**
     * Lazy so the repository is read only after injection, on the first avatar render in
     * populateNote.
     */
    private val awsConfig by lazy { appUserConfigRepository.awsConfiguration }

    /**
     * The dialog wrappers are created in initDialogs and released in onDestroyView, so they live
     * only as long as the view.
     */
    internal var badDataDialog: MaterialDialogWrapper? = null
    /**
     * Holds the last date picker opened so that a second tap dismisses it before a new one is
     * shown.
     */
    private var datePicker: DialogFragment? = null
    internal var failureDialog: MaterialDialogWrapper? = null
    internal var missingDataDialog: MaterialDialogWrapper? = null
    internal var noteNotFoundDialog: MaterialDialogWrapper? = null
    internal var requiredFieldsDialog: MaterialDialogWrapper? = null
    private var timePicker: MaterialTimePicker? = null
    private var undoDialog: DangerousActionMaterialDialogWrapper? = null
    private var unsavedChangesDialog: DangerousActionMaterialDialogWrapper? = null
    private val userViewModel: UserViewModel by activityViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    private val inlineAlertsViewModel: InlineAlertsViewModel by viewModels()
    internal val notesViewModel: NotesViewModel by activityViewModels()
    /**
     * Scoped to the edit_note_graph navigation graph, so the related-to, reporter, method, text
     * and category dialogs opened from this screen share one draft with it.
     */
    internal val noteEditViewModel: NoteEditViewModel by hiltNavGraphViewModels(R.id.edit_note_graph)

    /**
     * With "MMMM d, yyyy" the date shows the full month name, the day without a leading zero, and
     * a four-digit year.
     */
    private val dateFormatter = LocalizedDateTimeFormatter.ofPattern(editNoteDateFormat)
    /**
     * "h:mm" is 12-hour time without a leading zero, so 14:05 shows as "2:05"; amPmFormatter
     * supplies the separate meridiem text for the chip.
     */
    private val timeFormatter = LocalizedDateTimeFormatter.ofPattern(editNoteTimeFormat)
    private val amPmFormatter = LocalizedDateTimeFormatter.ofPattern(editNoteMeridiemFormat)
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val textWithAsteriskUtil by lazy { TextWithAsteriskUtil(requireContext()) }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)
        // The title depends only on whether a noteId argument was passed, not on the loaded data.
        toolbarViewModel.setToolbarInfo(
            ToolbarInfo(getString(if (isEditingExistingNote()) R.string.edit_note_title else R.string.add_note_title), null)
        )

        // System back goes through the same check as the toolbar home button.
        initializeBackPressListener { checkForUnsavedChanges() }
        inlineAlertsViewModel.setupHidableAlert(binding.inlineAlert, InlineAlerts.NOTE_EDIT)

        // initDialogs must run before init, because init can show missingDataDialog at once.
        initDialogs()
        setUpFields()
        setUpButtons()

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                noteEditViewModel.noteEditUI.collect { ui ->
                    when (ui) {
                        is NoteEditUI.StandardDisplay -> {
                            // Gives the details field at least the Material minimum touch target
                            // height, so it stays tappable even with no text.
                            val minTouchTarget = resources.getDimensionPixelSize(
                                com.google.android.material.R.dimen.mtrl_min_touch_target_size
                            )
                            binding.editNoteDetailsField.minHeight = minTouchTarget
                        }
                    }
                }
            }

            launch {
                // Each noteFlow emission is mapped to "no unsaved changes". When true the reporter
                // row opens the reporter dialog with a ripple; when false disableClicks is
                // applied, so the reporter can be changed only while the draft has no other
                // pending edits.
                noteEditViewModel.noteFlow.map { !noteEditViewModel.hasUnsavedChanges() }.collect {
                    val editNoteReportedByContainer = binding.editNoteReportedByContainer
                    if (it) {
                        editNoteReportedByContainer.setOnClickListener {
                            NoteEditFragmentDirections.actionEditNoteFragmentToNoteReporterDialog()
                                .navigateWith(findNavController())
                        }
                        editNoteReportedByContainer.ripple()
                    } else {
                        editNoteReportedByContainer.disableClicks()
                    }
                }
            }

            launch { collectNoteEditDto() }

            // A null result shows the not-found dialog; a note starts its editing.
            launch { collectNoteDetails() }

            // A saved note goes to the notes cache, then the screen moves on to its details.
            launch { collectNoteResult() }

            launch { collectNoteEditErrors() }
            launch { collectNoteEditProgress() }
            launch { collectNotesProgress() }

            // Starts loading the note or the new-note draft; the results reach the screen through
            // the collectors launched above.
            init(args.noteId)
        }
    }

    /**
     * True when the screen was opened with a noteId; a null argument means a new note.
     */
    private fun isEditingExistingNote(): Boolean {
        return args.noteId != null
    }

    /**
     * For an existing note it asks notesViewModel for the details and stops. For a new note it
     * needs userMetadata; if that is null it shows missingDataDialog, whose OK navigates up.
     * Otherwise it seeds the draft with the profile id and user type.
     */
    private fun init(noteId: String?) {
        // apply is inline, so the return inside it leaves init rather than just the lambda.
        noteId?.apply {
            notesViewModel.getNoteDetails(this)
            return
        }

        val userMetadata = userViewModel.userMetadata ?: kotlin.run {
            missingDataDialog?.showDialog()
            return
        }

        noteEditViewModel.initForNewNote(
            profileId = userMetadata.profileId,
            userType = userMetadata.userType
        )
    }

    /**
     * The three error dialogs cannot be cancelled and their OK navigates up, so the user cannot
     * stay on a screen without usable data. The unsaved-changes positive button leaves without
     * saving, and undo's positive button resets the pending changes. A null listener only closes
     * the dialog.
     */
    private fun initDialogs() {
        missingDataDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.edit_note_missing_data_dialog_message)
            setPositiveButton(R.string.okay_short) { _, _ -> handleBackPress() }
            setCancelable(false)
        }
        badDataDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.edit_note_bad_data_dialog_message)
            setPositiveButton(R.string.okay_short) { _, _ -> handleBackPress() }
            setCancelable(false)
        }
        noteNotFoundDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.edit_note_note_not_found_error)
            setPositiveButton(R.string.okay_short) { _, _ -> handleBackPress() }
            setCancelable(false)
        }
        unsavedChangesDialog = DangerousActionMaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.edit_note_unsaved_changes_dialog_title)
            setMessage(R.string.edit_note_unsaved_changes_dialog_message)
            setPositiveButton(R.string.edit_note_unsaved_changes_dialog_positive) { _, _ ->
                handleBackPress()
            }
            setNegativeButton(R.string.edit_note_unsaved_changes_dialog_negative, null)
        }
        requiredFieldsDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.edit_note_required_fields_dialog_title)
            setMessage(R.string.edit_note_required_fields_dialog_message)
            setPositiveButton(R.string.okay_short, null)
        }
        undoDialog = DangerousActionMaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.edit_note_undo_dialog_title)
            setMessage(R.string.edit_note_undo_dialog_message)
            setPositiveButton(R.string.edit_note_undo_dialog_positive) { _, _ ->
                noteEditViewModel.resetPendingChanges()
            }
            setNegativeButton(R.string.edit_note_undo_dialog_negative, null)
        }
        failureDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.edit_note_error_dialog_message)
            setPositiveButton(R.string.okay_short, null)
        }
    }

    /**
     * Releases the dialogs built in initDialogs, because a new set is built each time the view is
     * created.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        missingDataDialog?.destroy()
        badDataDialog?.destroy()
        noteNotFoundDialog?.destroy()
        unsavedChangesDialog?.destroy()
        requiredFieldsDialog?.destroy()
        undoDialog?.destroy()
        failureDialog?.destroy()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is consumed here after the unsaved-changes check; other items
            // fall through to super.
            android.R.id.home -> {
                checkForUnsavedChanges()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every field row opens a dialog destination in the edit graph, except date and time, which
     * open pickers on this screen. The reporter listener set here is later replaced or disabled by
     * the noteFlow collector.
     */
    private fun setUpFields() {
        binding.editNoteRelatedToContainer.setOnClickListener {
            NoteEditFragmentDirections.actionEditNoteFragmentToNoteRelatedToDialog()
                .navigateWith(findNavController())
        }
        binding.editNoteReportedByContainer.setOnClickListener {
            NoteEditFragmentDirections.actionEditNoteFragmentToNoteReporterDialog()
                .navigateWith(findNavController())
        }
        binding.editNoteMethodContainer.setOnClickListener {
            NoteEditFragmentDirections.actionEditNoteFragmentToNotesMethodDialog()
                .navigateWith(findNavController())
        }
        binding.editNoteDateContainer.setOnClickListener {
            showDatePicker()
        }
        binding.editNoteTimeContainer.setOnClickListener {
            showTimePicker()
        }
        binding.editNoteDetailsField.setOnClickListener {
            NoteEditFragmentDirections.actionEditNoteFragmentToNoteTextDialog()
                .navigateWith(findNavController())
        }
        binding.editNoteCategoriesContainer.setOnClickListener {
            NoteEditFragmentDirections.actionEditNoteFragmentToNotesCategoryDialog()
                .navigateWith(findNavController())
        }
    }

    /**
     * MaterialDatePicker reports the selected day as UTC-midnight epoch millis, so it is converted
     * in UTC. Converted in a zone at UTC-5, the same value would fall on 19:00 of the previous
     * day. A null selection leaves the draft unchanged.
     */
    private fun showDatePicker() {
        datePicker?.dismiss()

        val datePicker = MaterialDatePicker.Builder
            .datePicker()
            .build()
            .also {
                it.addOnPositiveButtonClickListener { _ ->
                    it.selection?.apply {
                        noteEditViewModel.roughEdits.date = (
                            Instant
                                .ofEpochMilli(this)
                                .atZone(ZoneId.of("UTC"))
                                .toLocalDate()
                        )
                        noteEditViewModel.updateUI()
                    }
                }
            }

        this.datePicker = datePicker

        // The tag identifies the picker inside childFragmentManager.
        datePicker.show(childFragmentManager, datePickerTag)
    }

    /**
     * The picker opens at the current local time, not at the note's time. OK stores the chosen
     * hour and minute with seconds at zero, then refreshes the UI.
     */
    private fun showTimePicker() {
        timePicker?.dismiss()

        val now = LocalTime.now()
        val timePicker = MaterialTimePicker.Builder()
            .setHour(now.hour)
            .setMinute(now.minute)
            .build()
            .also {
                it.addOnPositiveButtonClickListener { _ ->
                    noteEditViewModel.roughEdits.time = LocalTime.of(it.hour, it.minute)
                    noteEditViewModel.updateUI()
                }
            }

        this.timePicker = timePicker

        timePicker.show(childFragmentManager, timePickerTag)
    }

    /**
     * The positive button passes args.noteId, which is null for a new note. The negative button
     * only asks for confirmation before undoing the edits.
     */
    private fun setUpButtons() {
        binding.editNotePositiveButton.setOnClickListener {
            attemptSubmit(args.noteId)
        }
        binding.editNoteNegativeButton.setOnClickListener {
            undoDialog?.showDialog()
        }
    }

    /**
     * Shows the fields and buttons and fills each row from the DTO. Labels get an emphasized
     * asterisk only when a required value is missing: reporter, method and categories. Undo is
     * hidden for a new note and is enabled only while there are unsaved changes. Returns the
     * categories TextView.
     */
    internal fun populateNote(note: NoteEditDto): TextView {
        binding.editNoteFields.isVisible = true
        binding.editNotePositiveButton.isVisible = true
        binding.editNoteNegativeButton.apply {
            isGone = !isEditingExistingNote()
            isEnabled = noteEditViewModel.hasUnsavedChanges()
        }

        binding.editNoteRelatedToLabel.text = textWithAsteriskUtil.textWithAsterisk(
            text = getString(R.string.edit_note_related_to_label),
            emphasize = false
        )
        binding.editNoteRelatedToUserField.apply {
            profileUserTitle.text = note.relatedTo.name
            profileUserSubtitle.text = getString(note.relatedTo.profileType.stringRes)

            val avatar = AWSAvatarFactory(
                context = root.context,
                awsConfiguration = awsConfig
            ).getAvatar(
                name = note.relatedTo.name,
                avatarUrl = note.relatedTo.avatarUrl
            ).avatar

            profileUserAvatar.load(avatar)
        }

        // Reporter has three states: null shows only the hint, NOT_IN_SYSTEM shows the custom
        // field with just a name, and any other type shows the profile field with a subtitle and
        // an avatar.
        val hasReporter = note.reporter != null
        val isReporterNotInSystem = note.reporter?.profileType == NoteProfileType.NOT_IN_SYSTEM

        binding.editNoteReportedByLabel.text = textWithAsteriskUtil.textWithAsterisk(
            text = getString(R.string.edit_note_reported_by_label),
            emphasize = !hasReporter
        )
        binding.editNoteReportedByHint.isVisible = note.reporter == null
        binding.editNoteReportedByUserField.apply {
            root.isVisible = hasReporter && !isReporterNotInSystem

            note.reporter?.let { reporter ->
                profileUserTitle.text = reporter.name
                profileUserSubtitle.text = getString(reporter.profileType.stringRes)

                val avatar = AWSAvatarFactory(
                    context = root.context,
                    awsConfiguration = awsConfig
                ).getAvatar(
                    name = reporter.name,
                    avatarUrl = reporter.avatarUrl
                ).avatar

                profileUserAvatar.load(avatar)
            }
        }
        binding.editNoteReportedByCustomUserField.apply {
            root.isVisible = hasReporter && isReporterNotInSystem
            customUserTitle.text = note.reporter?.name
        }

        binding.editNoteMethodLabel.text = textWithAsteriskUtil.textWithAsterisk(
            text = getString(R.string.edit_note_method_label),
            emphasize = note.method == null
        )
        binding.editNoteMethodField.apply {
            // With no method, the text is empty and icon 0 clears the end drawable.
            text = note.method?.let { getString(it.textRes) } ?: ""
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0, note.method?.iconRes ?: 0, 0
            )
        }

        binding.editNoteDateLabel.text = textWithAsteriskUtil.textWithAsterisk(
            text = getString(R.string.edit_note_date_label),
            emphasize = false
        )
        binding.editNoteDateField.text = dateFormatter.format(note.date)

        binding.editNoteTimeLabel.text = textWithAsteriskUtil.textWithAsterisk(
            text = getString(R.string.edit_note_time_label),
            emphasize = false
        )
        binding.editNoteTimeField.apply {
            // Times before 12:00 count as morning, so 11:59 gives true and 12:00 gives false. The
            // activated state then picks the colors from the selectors.
            val isMorning = note.time.isBefore(LocalTime.NOON)

            time.apply {
                text = timeFormatter.format(note.time)
                setTextColor(
                    context.getColorStateList(R.color.visit_details_scheduled_time_color_selector)
                )
                isActivated = isMorning
            }

            timeOfDay.apply {
                text = amPmFormatter.format(note.time)
                setTextColor(
                    context.getColorStateList(R.color.visit_details_scheduled_time_of_day_text_color_selector)
                )
                chipStrokeColor = context.getColorStateList(
                    R.color.visit_details_scheduled_time_of_day_text_color_selector
                )
                chipBackgroundColor = context.getColorStateList(
                    R.color.visit_details_scheduled_time_of_day_background_color_selector
                )
                isActivated = isMorning
            }
        }

        binding.editNoteDetailsField.text = note.description

        binding.editNoteCategoriesLabel.text = textWithAsteriskUtil.textWithAsterisk(
            text = getString(R.string.edit_note_categories_label),
            emphasize = note.categories.isEmpty(),
        )
        return binding.editNoteCategoriesField.apply {
            // Categories are listed one per line with the first letter capitalized, so "urgent"
            // shows as "Urgent".
            text = note.categories.joinToString(separator = "\n") { category ->
                category.text.replaceFirstChar { char -> char.uppercaseChar() }
            }

            // An icon appears only with exactly one category. The AttributeIcon entry is found by
            // enum name against the category's icon string, and no match gives no drawable. Zero
            // or several categories clear the icon.
            if (note.categories.size == 1) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AttributeIcon
                        .entries
                        .find { it.name == note.categories.firstOrNull()?.icon }
                        ?.let { ContextCompat.getDrawable(context, it.iconRes) },
                    null
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Invalid drafts never reach submitNote; the user sees requiredFieldsDialog instead.
     */
    private fun attemptSubmit(noteId: String?) {
        if (noteEditViewModel.roughEdits.isValid()) {
            noteEditViewModel.submitNote(noteId)
        } else {
            requiredFieldsDialog?.showDialog()
        }
    }

    /**
     * With no pending edits it leaves at once; otherwise the dialog's positive button leaves and
     * discards the edits.
     */
    private fun checkForUnsavedChanges() {
        if (noteEditViewModel.hasUnsavedChanges()) {
            unsavedChangesDialog?.showDialog()
        } else handleBackPress()
    }

    private fun handleBackPress() {
        findNavController().navigateUp()
    }

    /**
     * The format patterns feed the three formatters above. The tags name the picker fragments in
     * childFragmentManager.
     */
    companion object {
        private const val editNoteDateFormat = "MMMM d, yyyy"
        private const val editNoteTimeFormat = "h:mm"
        private const val editNoteMeridiemFormat = "a"

        private const val datePickerTag = "editNoteDatePicker"
        private const val timePickerTag = "editNoteTimePicker"
    }
}
