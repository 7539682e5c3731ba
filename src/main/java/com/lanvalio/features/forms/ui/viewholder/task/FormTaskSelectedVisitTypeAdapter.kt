package com.lanvalio.features.forms.ui.viewholder.task

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.databinding.ListItemFormTaskSelectedVisitTypeBinding

/**
 * The visit types chosen for a task, each with a remove button that hands the type to
 * deleteHandler. The adapter keeps the list it was given, not a copy: the screen adds to and
 * removes from that list itself and then notifies the adapter of the changed position.
 */
class FormTaskSelectedVisitTypeAdapter(
    private val deleteHandler: (String) -> Unit
) : RecyclerView.Adapter<SelectedVisitTypeViewHolder>() {

    private var data: List<String> = emptyList()

    val currentList: List<String> get() = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedVisitTypeViewHolder {
        val binding = ListItemFormTaskSelectedVisitTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectedVisitTypeViewHolder(binding, deleteHandler)
    }

    override fun onBindViewHolder(holder: SelectedVisitTypeViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<String>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
