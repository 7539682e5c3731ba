/*
 * Lists the two form list section kinds, each paired with its heading string resource.
 */
package com.lanvalio.features.forms.model.consts

import androidx.annotation.StringRes
import com.lanvalio.features.forms.R

enum class FormListHeaderType(@StringRes val titleRes: Int) {
    FORMS(R.string.form_group_header_forms),
    TEMPLATES(R.string.form_group_header_new)
}
