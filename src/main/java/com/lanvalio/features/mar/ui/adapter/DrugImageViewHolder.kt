/*
 * Binds one drug image row: bind hands the URL to the context's Coil image loader, which fetches
 * it asynchronously and draws the result into the row's image view.
 */
package com.lanvalio.features.mar.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.lanvalio.features.mar.databinding.ListItemDrugImageBinding

internal class DrugImageViewHolder(
    private val binding: ListItemDrugImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageUrl: String) = with(binding.drugImage) {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .build()
        )
    }
}
