package com.lanvalio.features.mar.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanvalio.features.mar.databinding.ListItemDrugImageBinding

/**
 * The drug's image URLs, one image per row; a row is identified by its URL.
 */
internal class DrugImageAdapter : ListAdapter<String, DrugImageViewHolder>(DrugImageDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugImageViewHolder {
        val binding = ListItemDrugImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrugImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrugImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object DrugImageDiffer : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
