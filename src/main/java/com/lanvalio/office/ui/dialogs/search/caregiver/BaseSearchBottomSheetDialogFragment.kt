package com.lanvalio.office.ui.dialogs.search.caregiver

import android.app.Dialog
import android.view.View
import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseBottomSheetDialog

/**
 * A search bottom sheet whose sticky button comes with a callback, run each time the dialog shows
 * (the search sheets use it to open fully expanded).
 */
abstract class BaseSearchBottomSheetDialogFragment<V : ViewBinding> : BaseBottomSheetDialog<V>() {

    fun addStickyButton(dialog: Dialog, button: View, onShown: () -> Unit) {
        addStickyButton(dialog, button)
        dialog.setOnShowListener { onShown() }
    }
}
