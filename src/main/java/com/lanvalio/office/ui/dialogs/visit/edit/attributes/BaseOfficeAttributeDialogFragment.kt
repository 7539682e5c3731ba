package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseBottomSheetDialog

/**
 * Bottom sheet in which the office picks one attribute of a visit (such as its visit type).
 */
abstract class BaseOfficeAttributeDialogFragment<V : ViewBinding> : BaseBottomSheetDialog<V>()
