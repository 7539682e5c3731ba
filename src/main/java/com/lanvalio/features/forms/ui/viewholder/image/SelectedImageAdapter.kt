/*
 * Lists the images attached to a form question, letting the diff callback decide which rows change
 * when a new list is submitted. Every row holder it creates receives the same configuration, edit
 * flag and delete callback, and each bind hands the holder the metadata at that position.
 */
package com.lanvalio.features.forms.ui.viewholder.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.lanvalio.features.forms.databinding.ListItemFormQuestionSelectedImageBinding

internal class SelectedImageAdapter(
    private val canEdit: Boolean,
    private val awsConfiguration: AwsConfiguration?,
    private val deleteHandler: (Int) -> Unit,
) : ListAdapter<S3ImageMetadata, SelectedImageViewHolder>(
    S3ImageDiffCallback(),
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectedImageViewHolder {
        val binding =
            ListItemFormQuestionSelectedImageBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
        // The delete callback is shared by all rows; each row passes its own position.
        return SelectedImageViewHolder(binding, awsConfiguration, canEdit, deleteHandler)
    }

    override fun onBindViewHolder(
        holder: SelectedImageViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }
}
