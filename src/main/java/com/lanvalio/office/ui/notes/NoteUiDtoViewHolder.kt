/*
 * Renders one note row: a category chip and card stroke tinted from the note's color, the
 * reporter, the report date and time, and an optional comment count. bind fills these from a
 * NoteUiDto and routes taps to the click callback, passing true from the comments line and false
 * from the rest of the row; bindPlaceholder blanks the same views for rows still loading.
 */
package com.lanvalio.office.ui.notes

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemNoteBinding
import com.lanvalio.office.model.dto.notes.NoteUiDto

internal class NoteUiDtoViewHolder(
    private val binding: ListItemNoteBinding,
    private val clickHandler: (note: NoteUiDto, seeComments: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val multipleColorRes = R.color.notes_category_multiple

    fun bind(note: NoteUiDto) {
        with(binding) {
            // A null color and a string toColorInt cannot parse, such as "not-a-color", both fall
            // back to the multiple-categories color; "#1E88E5" is used as given.
            val colorInt = try {
                note.color?.toColorInt() ?: ContextCompat.getColor(root.context, multipleColorRes)

            } catch (exception: IllegalArgumentException) {
                ContextCompat.getColor(root.context, multipleColorRes)
            }
            noteCategory.apply {
                text = note.categoriesText
                setCompoundDrawablesWithIntrinsicBounds(note.iconRes, 0, 0, 0)
                setBackgroundColor(colorInt)
            }
            root.setStrokeColor(colorInt)
            noteReporter.text = note.reporterName

            val date = note.reportedAt
            noteReportedDate.text = LocalizedDateTimeFormatter.ofPattern(noteDateFormat).format(date)
            noteReportedTime.text = LocalizedDateTimeFormatter.ofPattern(noteTimeFormat).format(date)

            // A count of zero hides both the divider and the comments line, though the text is
            // still set either way.
            val hasComments = note.commentCount > 0

            noteDivider.visibility = if (hasComments) View.VISIBLE else View.GONE
            noteCommentsInfo.apply {
                visibility = if (hasComments) View.VISIBLE else View.GONE
                text =
                    root.context.getString(R.string.note_comments, note.commentCount)
                setOnClickListener { clickHandler(note, true) }
            }

            root.setOnClickListener { clickHandler(note, false) }
        }
    }

    fun bindPlaceholder() {
        with(binding) {
            noteCategory.apply {
                text = ""
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                background = ContextCompat.getDrawable(root.context, R.color.notes_category_multiple)
            }
            root.setStrokeColor(ContextCompat.getColor(root.context, R.color.notes_category_multiple))
            noteReporter.text = ""
            noteReportedDate.text = ""
            noteReportedTime.text =""

            noteDivider.visibility = View.GONE
            // Clearing the listeners matters because holders are recycled: without it a
            // placeholder row would still fire clicks for the note it last showed.
            noteCommentsInfo.apply {
                visibility = View.GONE
                text = ""
                setOnClickListener(null)
            }

            root.setOnClickListener(null)
        }
    }

    companion object {
        /**
         * The date uses an abbreviated month name; the time uses a two-digit 12-hour clock with an
         * AM/PM marker.
         */
        private const val noteDateFormat = "MMM d, yyyy"
        private const val noteTimeFormat = "hh:mm a"
    }
}
