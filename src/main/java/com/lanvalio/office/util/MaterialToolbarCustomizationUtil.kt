package com.lanvalio.office.util

import android.content.res.ColorStateList
import androidx.annotation.MenuRes
import com.google.android.material.appbar.MaterialToolbar
import com.selsano.core.designsystem.R

@JvmInline
value class MaterialToolbarCustomizationUtil(val toolbar: MaterialToolbar) {

    /**
     * Sets up the navigation icon and listener for the toolbar.
     *
     * @param navigationIconColor The tint color for the navigation icon.
     * @param navigationIconClickListener The click listener for the navigation icon.
     */
    fun setupNavigation(
        navigationIconColor: ColorStateList? = null,
        navigationIconClickListener: (() -> Unit)? = null,
    ) {
        setNavigationIcon(navigationIconColor)
        navigationIconClickListener?.let {
            // The listener ignores the clicked view. With no listener passed, any listener already
            // set stays in place.
            toolbar.setNavigationOnClickListener { _ -> it() }
        }
    }

    /**
     * Sets up the navigation icon for the toolbar.
     *
     * @param navigationIconColor The tint color for the navigation icon.
     */
    fun setNavigationIcon(navigationIconColor: ColorStateList? = null) {
        // This replaces the current navigation icon. With a null colour, the drawable keeps its
        // own tint.
        toolbar.navigationIcon = toolbar.context.getDrawable(R.drawable.fa_arrow_left_solid)?.apply {
            navigationIconColor?.let { setTintList(it) }
        }
    }

    /**
     * Sets up the menu items for the toolbar.
     *
     * @param menuRes The menu resource to inflate.
     */
    fun setupMenu(@MenuRes menuRes: Int) {
        // Clearing first stops a second call from adding the new items after the old ones.
        toolbar.menu.clear()
        toolbar.inflateMenu(menuRes)
    }

    /**
     * Updates the color of the menu icons and the overflow menu icon.
     *
     * @param customMenuIconColor The color to tint the menu icons and overflow icon.
     */
    fun updateMenuItemColor(customMenuIconColor: ColorStateList) {
        val menu = toolbar.menu

        // Tint each menu icon with the specified color
        for (i in 0 until menu.size()) {
            // Items without an icon are skipped. Only items present now are tinted, so call this
            // after setupMenu.
            menu.getItem(i).icon?.setTintList(customMenuIconColor)
        }

        // Tint the overflow menu icon
        toolbar.overflowIcon?.setTintList(customMenuIconColor)
    }

    /**
     * Allows for custom configuration of the MaterialToolbar using a lambda block.
     *
     * @param applyBlock The lambda block to apply custom configurations.
     */
    fun apply(applyBlock: MaterialToolbar.() -> Unit) {
        toolbar.applyBlock()
    }
}
