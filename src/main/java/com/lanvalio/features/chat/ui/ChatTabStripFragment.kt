/*
 * Sets up a two-page chat screen by attaching a ChatPagerAdapter, built on the child fragment
 * manager, to a view pager and linking that pager to a tab strip. The tab icons are tinted dark
 * gray after the tabs exist. selectTab lets callers switch pages, but only after the view is
 * created.
 */
package com.lanvalio.features.chat.ui

import android.graphics.Color
import android.graphics.LightingColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selsano.core.designsystem.R
import com.selsano.core.ui.base.BaseViewBindingFragment
import com.lanvalio.features.chat.databinding.FragmentChatTabstripBinding
import com.lanvalio.features.chat.ui.adapter.ChatPagerAdapter

class ChatTabStripFragment : BaseViewBindingFragment<FragmentChatTabstripBinding>() {

    companion object {
        private const val TAG = "ChatTabStripFragment"
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatTabstripBinding
        get() = FragmentChatTabstripBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ChatPagerAdapter(childFragmentManager)

        // With two pages, a limit of 2 keeps both pages alive when the user switches tabs.
        binding.chatViewPager.offscreenPageLimit = 2
        binding.chatViewPager.adapter = adapter
        // This creates the tabs from the adapter's pages, so icons can only be set on them after
        // this call.
        binding.chatSlidingTabs.setupWithViewPager(binding.chatViewPager)
        binding.chatSlidingTabs.setSelectedTabIndicatorColor(
            ContextCompat.getColor(requireContext(), R.color.off_orange)
        )

        // Mutating gives this tab its own drawable state, so the color filter does not tint other
        // users of the same icon.
        val tab0Icon = ContextCompat.getDrawable(requireContext(), R.drawable.fa_clock_regular)?.mutate()

        var tab1Icon = ContextCompat.getDrawable(requireContext(), R.drawable.fa_user_group_simple_regular)
        tab1Icon = tab1Icon?.mutate()

        // Multiplies each pixel by dark gray and then adds dark gray.
        val dark = LightingColorFilter(Color.DKGRAY, Color.DKGRAY)

        tab0Icon?.colorFilter = dark
        tab1Icon?.colorFilter = dark

        // getTabAt returns null when the adapter has fewer pages, and the safe call then skips the
        // icon.
        binding.chatSlidingTabs.getTabAt(0)?.icon = tab0Icon
        binding.chatSlidingTabs.getTabAt(1)?.icon = tab1Icon
    }

    fun selectTab(index: Int) {
        // Only indexes 0 and 1 change the page; any other value is ignored.
        when (index) {
            0 -> binding.chatViewPager.currentItem = 0
            1 -> binding.chatViewPager.currentItem = 1
        }
    }
}
