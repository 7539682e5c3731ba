/*
 * Shows one attached image, loaded by its key with the given configuration, with one drawable for
 * the fallback case and another for a load error. The remove button appears only when editing is
 * allowed and reports the row's position to the delete callback.
 */
package com.lanvalio.features.forms.ui.viewholder.image

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.selsano.core.ui.ext.loadAwsImage
import com.lanvalio.features.forms.databinding.ListItemFormQuestionSelectedImageBinding

internal class SelectedImageViewHolder(
    private val binding: ListItemFormQuestionSelectedImageBinding,
    private val awsConfiguration: AwsConfiguration?,
    private val canEdit: Boolean,
    private val deleteHandler: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(image: S3ImageMetadata): ImageView {
        val imageView = binding.listItemFormQuestionSelectedImageView
        imageView.loadAwsImage(image.imageKey, awsConfiguration) {
            fallback(R.drawable.ic_cloud_with_x)
            error(R.drawable.ic_cloud_with_exclamation)
        }
        val deleteButton = binding.listItemFormQuestionSelectedImageRemoveButton
        deleteButton.isVisible = canEdit
        deleteButton.setOnClickListener {
            // The position is read when the button is tapped, not when the row is bound, so it
            // stays correct after earlier rows are removed.
            deleteHandler(bindingAdapterPosition)
        }
        return deleteButton
    }

    companion object {
        private val TAG = "SelectedImageViewHolder"
    }
}
