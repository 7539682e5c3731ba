/*
 * Shows a fixed list of client contacts, each row with a name and a phone number. Tapping a row
 * opens the dialer with that contact's number. The adapter inflates each row, and the inner view
 * holder binds it through view binding. The holder is inner so its click handler can use the
 * adapter's context to start the dial activity.
 */
package com.selsano.client.ui.booking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selsano.client.R
import com.selsano.client.databinding.ListContactItemBinding
import com.selsano.core.model.caregiver.network.booking.ClientContact

class ContactListAdapter(
    internal val context: Context,
    private val contactList: List<ClientContact>
) : RecyclerView.Adapter<ContactListAdapter.ContactListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_contact_item, parent, false)
        return ContactListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactListViewHolder, position: Int) {
        holder.bindView(contactList[position])
    }

    override fun getItemCount(): Int = contactList.size

    /**
     * Item ids are row positions, and the list never changes after construction, so each id stays
     * tied to one contact.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    inner class ContactListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ListContactItemBinding.bind(view)

        fun bindView(clientContact: ClientContact) = with(binding) {
            name.text = clientContact.name
            number.text = clientContact.phone
            root.setOnClickListener {
                // ACTION_DIAL only fills in the dialer and does not place the call. Uri.fromParts
                // treats the raw phone string as the scheme-specific part.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", clientContact.phone, null)))
            }
        }
    }
}
