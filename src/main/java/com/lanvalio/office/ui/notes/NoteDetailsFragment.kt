/*
 * Shows one note, picked by the noteId navigation argument, with a collapsible details header and
 * a comment list, and lets the user post comments, refresh, open contacts or edit the note. All
 * data comes from a NotesViewModel shared at activity scope. onViewCreated starts collectors for
 * progress, note details, comments, the new comment position and sending state, then asks for the
 * note without forcing a remote load. A null note opens a not-found dialog that pops back, and a
 * non-null note goes to populateNote. Pull-to-refresh repeats the request with forceRemote set to
 * true.
 */
package com.lanvalio.office.ui.notes

import android.app.AlertDialog
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.network.NoteDetails
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.ext.setUpAsSeeMoreLessButton
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentNoteDetailsBinding
import com.lanvalio.office.model.consts.notes.NoteMethod
import com.lanvalio.office.ui.OfficeUiFactory
import core.common.ext.getProgressBarDrawable
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class NoteDetailsFragment :
    Hilt_NoteDetailsFragment<FragmentNoteDetailsBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Date and time patterns used by populateNote, plus the line count handed to the see-more
     * toggle for the note body.
     */
    companion object {
        private const val SEE_MORE_LINE_THRESHOLD = 4
        private const val createdTimeFormat = "hh:mm a"
        private const val createdDateFormat = "MM/dd/yyyy"
        private const val communicatedDateFormat = "MMMM d, yyyy"
        private const val communicatedDateTimeFormat = "MMMM d, yyyy, hh:mm a"
        private const val communicatedTimeFormat = "hh:mm a"
        private const val communicatedTimezoneFormat = "zzzz"
    }

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    internal val notesViewModel: NotesViewModel by activityViewModels()

    private val args: NoteDetailsFragmentArgs by navArgs()

    /**
     * Lazy, so the injected repository is read only on first use, once injection has happened.
     */
    private val awsConfig: AwsConfiguration? by lazy {
        appUserConfigRepository.awsConfiguration
    }

    /**
     * Built once per fragment instance and reused if the view is recreated; it receives the AWS
     * configuration, which may be null.
     */
    internal val commentsAdapter: CommentUiDtoAdapter by lazy {
        CommentUiDtoAdapter(awsConfig)
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoteDetailsBinding
        get() = FragmentNoteDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        with(binding) {

            noteDetailsSwipeRefreshContainer.setOnRefreshListener(this@NoteDetailsFragment)

            // When the caller asks to focus comments, the header starts collapsed so the comment
            // list gets the screen space.
            noteDetailsAppBarLayout.setExpanded(!args.focusComments)

            setUpCommentsUI()
        }

        // All view-bound collectors run inside this block, and the initial fetch is issued from
        // the same block after they are launched.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                notesViewModel.progress.collect {
                    // The shared progress flag drives the pull-to-refresh spinner, both for the
                    // first load and for manual refreshes.
                    binding.noteDetailsSwipeRefreshContainer.isRefreshing = it
                }
            }
            launch {
                // A null note value leads to the not-found dialog instead of an empty screen.
                notesViewModel.noteDetails.collect { note ->
                    if (note == null) {
                        showNotFoundError()
                    } else {
                        populateNote(note)
                    }
                }
            }
            launch {
                notesViewModel.comments.collect { comments ->
                    commentsAdapter.submitList(comments)
                }
            }
            launch {
                notesViewModel.newCommentPosition.collect { newCommentPosition ->
                    scrollToComment(newCommentPosition)
                }
            }
            launch {
                notesViewModel.sending.collect { isSending ->
                    val context = this@NoteDetailsFragment.context ?: return@collect
                    // Sending is tri-state: true while a comment is in flight, false when idle,
                    // and null when the last attempt failed, which shows this toast.
                    if (isSending == null) {
                        Toast.makeText(
                            requireContext(),
                            R.string.add_comment_failed,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    with(binding.commentInput) {
                        // A null state counts as not sending, so the input is enabled again after
                        // a failure and the user can retry.
                        val isPrevSending = isSending ?: false
                        val commentAddIcon =
                            if (isPrevSending) {
                                // While sending, the send icon becomes a progress drawable, or an
                                // hourglass if none is available.
                                context.getProgressBarDrawable()
                                    ?: ContextCompat.getDrawable(
                                        context,
                                        com.selsano.core.designsystem.R.drawable.fa_hourglass_solid,
                                    )
                            } else {
                                ContextCompat.getDrawable(
                                    context,
                                    com.selsano.core.designsystem.R.drawable.fa_paper_plane_solid,
                                )
                            }
                        val enableInput = !isPrevSending
                        this.isEnabled = enableInput
                        // Only drawables that implement Animatable are started; others are shown
                        // as static icons.
                        if (isPrevSending) {
                            (commentAddIcon as? Animatable)?.start()
                        }
                        endIconDrawable = commentAddIcon

                        // The text is cleared only on false; after a failure (null) the typed
                        // comment stays in the field.
                        if (isSending == false) {
                            editText?.text?.clear()
                        }
                    }
                }
            }

            notesViewModel.getNoteDetails(args.noteId, forceRemote = false)
        }
    }

    private fun FragmentNoteDetailsBinding.setUpCommentsUI() {
        with(commentsList) {
            layoutManager = LinearLayoutManager(context)
            adapter = commentsAdapter
            // Divider spacing uses the 2dp spacer drawable when it resolves; otherwise the
            // decoration keeps its default divider.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.rv_spacer_2dp)?.run {
                    setDrawable(this)
                }
            })
        }

        with(commentInput) {
            setEndIconOnClickListener {
                val commentText = editText?.text?.toString()
                // Blank input such as "   " is ignored; any other text is sent as typed, without
                // trimming.
                if (!commentText.isNullOrBlank()) {
                    notesViewModel.addCommentToNote(args.noteId, commentText)
                }
            }
        }
    }

    /**
     * Manual refresh always bypasses cached data by passing forceRemote = true.
     */
    override fun onRefresh() {
        notesViewModel.getNoteDetails(args.noteId, forceRemote = true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.note_details_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.note_details_menu_contacts -> {
                // Opens the global contacts dialog for this note, using the NOTE use case and null
                // for the last argument.
                UserGraphDirections.actionGlobalContactsDialog(
                    ContactsUsecase.NOTE,
                    args.noteId,
                    null
                ).navigateWith(findNavController())
                true
            }
            R.id.note_details_menu_edit -> {
                NoteDetailsFragmentDirections.actionNoteDetailsFragmentToEditNoteFragment(args.noteId)
                    .navigateWith(findNavController())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Suppress("LongMethod")
    internal fun populateNote(note: NoteDetails) {
        val noteDetailsBinding = binding.noteDetailsCollapsibleContent

        // Dates are shown in the note's own time zone, not the device's.
        val communicatedTimezone = ZoneId.of(note.timeZoneId)
        // When the zones match, the date and time appear together and the separate time and zone
        // views stay hidden. When they differ, only the date is in that field, and the time and a
        // full zone name such as "Eastern Standard Time" are shown separately.
        val communicatedUserTZ = communicatedTimezone == ZoneId.systemDefault()

        val communicatedDateTime = note.reportedAt.atZoneSameInstant(communicatedTimezone)
        // The creation time is also converted into the note's time zone, so both timestamps share
        // the same reference.
        val createdDateTime = note.createdAt.atZoneSameInstant(communicatedTimezone)

        val communicatedDateTimeFormatPattern = if (communicatedUserTZ) {
            communicatedDateTimeFormat
        } else {
            communicatedDateFormat
        }
        val communicatedTimeStr =
            if (communicatedUserTZ) {
                ""
            } else {
                val communicatedTimeFormatter =
                    LocalizedDateTimeFormatter.ofPattern(communicatedTimeFormat)
                communicatedTimeFormatter.format(communicatedDateTime)
            }

        val communicatedTimezoneStr =
            if (communicatedUserTZ) {
                ""
            } else {
                val communicatedTimezoneFormatter =
                    LocalizedDateTimeFormatter.ofPattern(communicatedTimezoneFormat)
                communicatedTimezoneFormatter.format(communicatedDateTime)
            }

        toolbarViewModel.setToolbarInfo(
            ToolbarInfo(
                title = note.categories.joinToString(", ") {
                    it.text.replaceFirstChar { c -> c.uppercaseChar() }
                },
                subtitle = null,
            )
        )

        val officeUiFactory = OfficeUiFactory()
        val reportedByName =
            officeUiFactory.getFullName(
                note.reportedBy.firstName,
                note.reportedBy.lastName,
                note.reportedBy.name,
            )
        val relatedTo =
            officeUiFactory.getFullName(
                note.relatedTo.firstName,
                note.relatedTo.lastName,
                note.relatedTo.name,
            )

        // These labels are passed through HtmlCompat below, so the string resources can carry
        // markup around the names.
        val reportedByLabel = getString(R.string.notes_reported_by, reportedByName)
        val relatedToLabel = getString(R.string.notes_related_to, relatedTo)

        noteDetailsBinding.run {
            noteDetailsReportedBy.text =
                HtmlCompat.fromHtml(reportedByLabel, HtmlCompat.FROM_HTML_MODE_COMPACT)

            noteDetailsReportedDate.text =
                LocalizedDateTimeFormatter.ofPattern(communicatedDateTimeFormatPattern)
                    .format(communicatedDateTime)

            noteDetailsReportedTime.run {
                text = communicatedTimeStr
                // The empty string produced for a matching zone hides this view.
                isVisible = text.isNotBlank()
            }
            noteDetailsReportedTimezone.run {
                text = communicatedTimezoneStr
                isVisible = text.isNotBlank()
            }

            noteDetailsRelatedTo.text =
                HtmlCompat.fromHtml(relatedToLabel, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // An unknown or unmapped method string gives null, and the method view is hidden;
            // otherwise its text and end-side icon come from the enum entry.
            val method = NoteMethod.valueOfOrNull(note.method)
            if (method != null) {
                with(method) {
                    noteDetailsMethod.run method@{
                        isVisible = true
                        text = getString(textRes)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(context, iconRes),
                            null,
                        )
                    }
                }
            } else {
                noteDetailsMethod.isVisible = false
            }

            // The creator name uses only first and last name, unlike the reported-by and
            // related-to names, which also pass a fallback name.
            val createdBy =
                officeUiFactory.getFullName(note.createdBy.firstName, note.createdBy.lastName)
            val authorInfoTimeFormatter = LocalizedDateTimeFormatter.ofPattern(createdTimeFormat)
            val authorInfoDateFormatter = LocalizedDateTimeFormatter.ofPattern(createdDateFormat)

            // The created-by string takes its arguments in this order: name, then time, then date,
            // all in the note's time zone.
            val authorInfo = getString(
                R.string.note_details_created_by,
                createdBy,
                authorInfoTimeFormatter.format(createdDateTime),
                authorInfoDateFormatter.format(createdDateTime)
            )
            noteDetailsAuthorInfo.text = HtmlCompat.fromHtml(
                authorInfo,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            noteDetailsBody.text = note.description

            // Links the see-more button to the body so long descriptions can be collapsed past the
            // threshold line count and expanded again.
            noteDetailsSeeMore.setUpAsSeeMoreLessButton(
                noteDetailsBody,
                SEE_MORE_LINE_THRESHOLD,
                R.string.note_details_see_more,
                R.string.note_details_see_less,
                com.selsano.core.designsystem.R.drawable.ic_chevron_down,
                com.selsano.core.designsystem.R.drawable.ic_chevron_up,
            )
        }
    }

    internal fun scrollToComment(position: Int) {
        with(binding) {
            // Posted to the list so it runs after pending layout work, letting a freshly submitted
            // comment list settle before scrolling; the header is collapsed so the target comment
            // is visible.
            commentsList.post {
                noteDetailsAppBarLayout.setExpanded(false)
                commentsList.smoothScrollToPosition(position)
            }
        }
    }

    internal fun showNotFoundError() {
        // The only button pops this screen off the back stack, so the user leaves once the note is
        // reported missing.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.error)
            setMessage(R.string.note_not_found_error)
            setPositiveButton(R.string.okay_short) { _, _ ->
                findNavController().popBackStack()
            }
        }.show()
    }
}
