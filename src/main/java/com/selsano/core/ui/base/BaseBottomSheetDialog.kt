package com.selsano.core.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is a view binding. It can hold a sticky button, which stays at the
 * bottom of the screen whatever the sheet's state, and can be made full screen.
 */
abstract class BaseBottomSheetDialog<V : ViewBinding> : BottomSheetDialogFragment() {

    abstract val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V

    private var _binding: V? = null

    /**
     * Throws if read before onCreateView has set the binding.
     */
    val binding get() = _binding!!

    private var stickyButton: View? = null

    private var isFullScreenDialog = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = _ViewBindingInflater.invoke(inflater, container, false)
        return _binding?.root
    }

    /**
     * Called from init, before the dialog exists: the sheet then opens expanded to the full
     * height of the screen and skips its collapsed state.
     */
    fun setFullScreenDialog() {
        isFullScreenDialog = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isFullScreenDialog && dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    /**
     * Keeps button at the bottom of the dialog's window, above the sheet. It is attached once the
     * dialog shows its content, in onStart.
     */
    fun addStickyButton(dialog: Dialog, button: View) {
        stickyButton = button
        if (dialog.isShowing) attachStickyButton(dialog)
    }

    /**
     * Moves button, a view of the sheet's own layout inside container, out of the content and
     * makes it the sticky button.
     */
    fun setStickyButton(container: View, button: View) {
        (button.parent as? ViewGroup)?.removeView(button)
        dialog?.let { addStickyButton(it, button) } ?: run { stickyButton = button }
    }

    /**
     * Moves the sheet of dialog to state (a BottomSheetBehavior state, e.g. STATE_EXPANDED).
     */
    fun updateState(dialog: BottomSheetDialog, state: Int) {
        dialog.behavior.state = state
    }

    @JvmName("updateDialogState")
    fun BottomSheetDialog.updateState(state: Int) = updateState(this, state)

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            if (isFullScreenDialog) {
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            attachStickyButton(dialog)
        }
    }

    private fun attachStickyButton(dialog: Dialog) {
        val button = stickyButton ?: return
        // Already attached; onStart runs again each time the dialog comes back.
        if (button.parent != null) return
        val container =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.container) ?: return
        container.addView(
            button,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        // The sheet gets the button's height as bottom padding, so its last views are not hidden
        // under the button.
        button.post {
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, button.height)
            }
        }
    }
}
