/*
 * Extends the Material bottom navigation bar so that its item limit comes from this class rather
 * than from the library default.
 */
package com.lanvalio.features.shared.ui.custom

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView

class VivBottomNavigationView : BottomNavigationView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The base view rejects menu items beyond this count, so returning 9001 effectively removes
     * the cap.
     */
    override fun getMaxItemCount(): Int {
        return ARBITRARY_TAB_LIMIT
    }

    companion object {
        private const val ARBITRARY_TAB_LIMIT = 9001
    }
}
