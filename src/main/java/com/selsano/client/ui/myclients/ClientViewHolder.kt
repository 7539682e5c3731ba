/*
 * Binds one client row in a RecyclerView list: initials on a tint that cycles by position, the
 * name with client number, a click callback, and an optional care-plan badge. The badge is
 * considered only when custom care plans are enabled and the client has careplan info; otherwise
 * it stays hidden. Each bind hides the badge first, so a recycled row never keeps a badge from the
 * previous client.
 */
package com.selsano.client.ui.myclients

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.ListItemClientBinding
import com.selsano.client.mpluscare.R
import com.selsano.core.model.caregiver.network.myclients.Client
import core.common.ext.getInitials

class ClientViewHolder(
    private val binding: ListItemClientBinding,
    private val clickHandler: (client: Client) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(client: Client, customCareplansEnabled: Boolean): Any {
        // Configure initials background color
        val rowBgTintColor = when (bindingAdapterPosition % 3) {
            0 -> R.color.auth_dark_blue
            1 -> R.color.auth_purple
            else -> R.color.maven_blue
        }
        binding.listItemClientInitials.apply {
            text = client.name.getInitials()
            backgroundTintList = ContextCompat.getColorStateList(binding.root.context, rowBgTintColor)
        }
        binding.listItemClientName.text = "${client.name} - ${client.clientNumber}"

        // Configure clicks
        binding.root.setOnClickListener {
            clickHandler(client)
        }

        if (!customCareplansEnabled) {
            binding.listItemClientBadge.visibility = View.GONE
        } else {
            binding.listItemClientBadge.visibility = View.GONE
            client.careplanInfo?.let { careplanInfo ->
                binding.listItemClientBadge.apply {
                    // Get the correct badge text
                    text = when {
                        // hasNew wins over newCount; a newCount of 0 or less yields an empty
                        // string, which the visibility check below turns into GONE.
                        careplanInfo.hasNew -> binding.root.context.getString(
                            com.selsano.client.R.string.client_details_new_careplan_badge
                        )
                        careplanInfo.newCount == 1 -> binding.root.context.getString(
                            com.selsano.client.R.string.client_details_careplan_update_badge
                        )
                        careplanInfo.newCount > 1 -> binding.root.context.getString(
                            com.selsano.client.R.string.client_details_careplan_updates_badge,
                            careplanInfo.newCount
                        )
                        else -> ""
                    }

                    // Hide if there isnt a valid badge to show
                    visibility = when (text.isNotBlank()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }
        }
        return Unit
    }
}
