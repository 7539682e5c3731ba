/*
 * Tells DiffUtil that two client rows are the same item when their clientId matches, and need
 * rebinding unless the objects are equal.
 */
package com.selsano.client.ui.myclients

import androidx.recyclerview.widget.DiffUtil
import com.selsano.core.model.caregiver.network.myclients.Client

class ClientDiffer : DiffUtil.ItemCallback<Client>() {
    override fun areItemsTheSame(oldItem: Client, newItem: Client): Boolean {
        return oldItem.clientId == newItem.clientId
    }

    override fun areContentsTheSame(oldItem: Client, newItem: Client): Boolean {
        return oldItem == newItem
    }
}
