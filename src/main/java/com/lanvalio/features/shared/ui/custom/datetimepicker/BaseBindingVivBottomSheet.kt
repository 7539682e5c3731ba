package com.lanvalio.features.shared.ui.custom.datetimepicker

import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsano.core.ui.base.BaseBottomSheetDialog

/**
 * A binding bottom sheet whose state the screen can set, e.g. to open it expanded.
 */
abstract class BaseBindingVivBottomSheet<V : ViewBinding> : BaseBottomSheetDialog<V>() {

    /**
     * Sets the sheet's BottomSheetBehavior state, e.g. STATE_EXPANDED (3). Does nothing until the
     * dialog exists.
     */
    fun updateState(state: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.state = state
    }
}
