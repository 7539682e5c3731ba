/*
 * Shows Client rows in a RecyclerView through ListAdapter, with ClientDiffer working out the
 * changes between lists. Every row gets the same click handler. One custom-care-plans flag is
 * stored with each submitted list and passed to every row as it is bound.
 */
package com.selsano.client.ui.myclients

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.client.databinding.ListItemClientBinding
import com.selsano.core.model.caregiver.network.myclients.Client

class ClientAdapter(
    private val clickHandler: (Client) -> Unit
) : ListAdapter<Client, ClientViewHolder>(ClientDiffer()) {
    private var customCareplansEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientViewHolder {
        val binding = ListItemClientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClientViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, customCareplansEnabled)
    }

    /**
     * The flag is stored before the list is submitted so that rows bound afterwards read the new
     * value. Rows the differ reports as unchanged are not rebound, so a flag change alone does not
     * refresh them.
     */
    fun submitList(list: List<Client>, customCareplansEnabled: Boolean) {
        this.customCareplansEnabled = customCareplansEnabled
        super.submitList(list)
    }
}
