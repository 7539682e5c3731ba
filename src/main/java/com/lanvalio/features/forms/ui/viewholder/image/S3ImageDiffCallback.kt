package com.lanvalio.features.forms.ui.viewholder.image

import androidx.recyclerview.widget.DiffUtil
import com.selsano.core.model.shared.network.S3ImageMetadata

/**
 * An image is the same row when it has the same bucket and key; its contents are the same when
 * every field, the eTag included, is equal.
 */
internal class S3ImageDiffCallback : DiffUtil.ItemCallback<S3ImageMetadata>() {

    override fun areItemsTheSame(oldItem: S3ImageMetadata, newItem: S3ImageMetadata): Boolean {
        return oldItem.bucketName == newItem.bucketName && oldItem.imageKey == newItem.imageKey
    }

    override fun areContentsTheSame(oldItem: S3ImageMetadata, newItem: S3ImageMetadata): Boolean {
        return oldItem == newItem
    }
}
