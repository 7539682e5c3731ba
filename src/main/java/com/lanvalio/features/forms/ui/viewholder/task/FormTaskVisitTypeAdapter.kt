package com.lanvalio.features.forms.ui.viewholder.task

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.databinding.ListItemFormTaskVisitTypeBinding

/**
 * The visit types that match the search text. A tap hands the chosen type to onVisitTypeSelected.
 */
class FormTaskVisitTypeAdapter(
    private val onVisitTypeSelected: (String) -> Unit
) : RecyclerView.Adapter<VisitTypeViewHolder>() {

    private var data: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitTypeViewHolder {
        val binding = ListItemFormTaskVisitTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisitTypeViewHolder(binding, onVisitTypeSelected)
    }

    override fun onBindViewHolder(holder: VisitTypeViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Null is treated as an empty list; the whole list is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<String>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
