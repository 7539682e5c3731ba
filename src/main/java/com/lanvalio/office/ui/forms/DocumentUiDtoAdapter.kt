/*
 * Shows a list of DocumentUiDto items in a RecyclerView, and ListAdapter diffs each new list with
 * DocumentUiDtoDiffer. getItemViewType sorts each item into one of two row kinds.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Empty items get
 * a placeholder row with nothing to bind. Templates and forms share one row layout and holder
 * class, which also receives the selection listener.
 */
package com.lanvalio.office.ui.forms

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.feature.office.databinding.ListItemDocumentBinding
import com.lanvalio.feature.office.databinding.ListItemDocumentEmptyBinding
import com.lanvalio.office.model.dto.documents.DocumentUiDto

class DocumentUiDtoAdapter(
    private val documentSelectedListener: DocumentSelectedListener
) : ListAdapter<DocumentUiDto, RecyclerView.ViewHolder>(DocumentUiDtoDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EMPTY_VIEW_TYPE -> {
                val binding =
                    ListItemDocumentEmptyBinding.inflate(layoutInflater, parent, false)

                EmptyDocumentUiDtoViewHolder(binding)
            }
            FORM_VIEW_TYPE -> {
                val binding =
                    ListItemDocumentBinding.inflate(layoutInflater, parent, false)

                FormDocumentUiDtoViewHolder(binding, documentSelectedListener)
            }
            else -> {
                // Only reachable if a view type other than the two constants arrives, and
                // getItemViewType never returns one.
                throw IllegalArgumentException("Unsupported document view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder-type checks skip binding when the recycled holder does not match the item's
        // kind, rather than casting and crashing.
        when (val item = getItem(position)) {
            is DocumentUiDto.Empty -> {
                if (holder is EmptyDocumentUiDtoViewHolder) {
                    // The empty placeholder has no data to bind
                }
            }
            is DocumentUiDto.FormTemplate -> {
                if (holder is FormDocumentUiDtoViewHolder) holder.bind(item)
            }
            is DocumentUiDto.Form -> {
                if (holder is FormDocumentUiDtoViewHolder) holder.bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a new DocumentUiDto subtype stops this from
        // compiling until it is mapped to a view type.
        return when (getItem(position)) {
            is DocumentUiDto.Empty -> EMPTY_VIEW_TYPE
            is DocumentUiDto.FormTemplate,
            is DocumentUiDto.Form -> FORM_VIEW_TYPE
        }
    }

    companion object {
        /**
         * These values only need to differ from each other; their size carries no meaning.
         */
        private const val EMPTY_VIEW_TYPE: Int = -1
        private const val FORM_VIEW_TYPE: Int = 0
    }
}
