package com.lanvalio.office.ui.components.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemScrollHelperBinding

class ScrollHelperViewHolder internal constructor(private val binding: ListItemScrollHelperBinding) : RecyclerView.ViewHolder(binding.root) {
    fun updateHeight(itemSize: Int) {
        var layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT
        binding.root.layoutParams = layoutParams
        // With fewer than two items the divisor below would be zero, so the row keeps its match-parent
        // height.
        if (itemSize / 2 == 0)
            return
        // The match-parent height is only known after the next layout pass
        binding.root.post {
            // For example, a 900px parent with 6 items gives 900 / (6 / 2) = 300px.
            val newHeight = (binding.root.height) / (itemSize / 2)
            layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = newHeight
            binding.root.layoutParams = layoutParams
        }
    }

}
