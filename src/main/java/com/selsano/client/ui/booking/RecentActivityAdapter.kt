/*
 * Adapter for the recent activity list. It holds a list snapshot that submitList replaces
 * wholesale. It is injectable and hands its OrganizationHelper to each RecentActivityViewHolder,
 * which does the binding and handles taps.
 */
package com.selsano.client.ui.booking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selsano.client.databinding.ListItemRecentActivityBinding
import com.selsano.client.model.dto.booking.RecentActivityData
import com.lanvalio.core.preferences.features.organization.OrganizationHelper

import javax.inject.Inject

class RecentActivityAdapter @Inject constructor(
    private val organizationHelper: OrganizationHelper
) : RecyclerView.Adapter<RecentActivityViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until submitList is called.
     */
    private var data: List<RecentActivityData> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentActivityViewHolder {
        val binding = ListItemRecentActivityBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentActivityViewHolder(binding, organizationHelper)
    }

    override fun onBindViewHolder(holder: RecentActivityViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun submitList(list: List<RecentActivityData>?) {
        // A null list is treated as empty. With no diffing, notifyDataSetChanged rebinds every
        // visible row.
        data = list ?: listOf()
        notifyDataSetChanged()

    }
}
