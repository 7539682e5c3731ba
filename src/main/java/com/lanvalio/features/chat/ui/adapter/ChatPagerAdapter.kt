/*
 * Supplies two chat tabs to a pager: recent rooms at position 0 and contacts at position 1. Both
 * fragments are created once with the adapter, and every getItem call returns those same
 * instances.
 */
package com.lanvalio.features.chat.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanvalio.features.chat.ui.ChatContactsFragment
import com.lanvalio.features.chat.ui.ChatRecentRoomsFragment

internal class ChatPagerAdapter(
    manager: FragmentManager
) : FragmentPagerAdapter(manager) {

    private val contactsFragment = ChatContactsFragment.newInstance()
    private val recentRoomsFragment = ChatRecentRoomsFragment.newInstance()

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> recentRoomsFragment
        // Any position outside 0..1 falls back to the contacts fragment.
        1 -> contactsFragment
        else -> contactsFragment
    }

    override fun getCount(): Int = 2
}
