/*
 * Tests two shared UI pieces under Robolectric with a Material theme.
 * BaseBottomSheetDialog.addStickyButton must place a button in the dialog's container and never
 * add it twice. NonSwipeableViewPager must refuse touch input.
 */
package com.selsano.core.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.components.NonSwipeableViewPager
import com.selsano.core.ui.databinding.ViewErrorStateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetDialogTest {

    /**
     * The smallest concrete sheet possible: the base class needs only a binding inflater, here the
     * one for the error-state layout.
     */
    class Sheet : BaseBottomSheetDialog<ViewErrorStateBinding>() {
        override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewErrorStateBinding =
            ViewErrorStateBinding::inflate
    }

    /**
     * MaterialButton needs a MaterialComponents theme, so the application context is wrapped in
     * one.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun stickyButtonSitsInTheDialogContainerOnce() {
        // The dialog is given content and shown before the button is added, so the button goes
        // into a live dialog layout.
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(View(context))
        dialog.show()
        val button = MaterialButton(context)
        val sheet = Sheet()

        sheet.addStickyButton(dialog, button)
        // Adding the same button twice must leave exactly one copy. A View can have only one
        // parent, so a second addView of an attached child would throw.
        sheet.addStickyButton(dialog, button)

        val container = button.parent as ViewGroup
        assertEquals(com.google.android.material.R.id.container, container.id)
        assertEquals(1, (0 until container.childCount).count { container.getChildAt(it) === button })
    }

    @Test
    fun pagerIgnoresSwipes() {
        val pager = NonSwipeableViewPager(context)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // Both intercept and touch handling return false for a down event, so the pager never
        // begins a swipe.
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))
    }
}
