/*
 * Pairs each kind of agenda action with its icon drawable and label string resource.
 */
package com.selsano.family.model.consts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvalio.features.family.R

/**
 * The annotations let lint reject ids from other resource types.
 */
enum class ActionTypes(@DrawableRes val iconRes: Int, @StringRes val actionLabelRes: Int) {
  CHECK_IN(R.drawable.ic_update_check_in, R.string.action_label_check_in),
  CHECK_OUT(R.drawable.ic_update_check_out, R.string.action_label_check_out),
  PHOTO_UPDATE(R.drawable.ic_update_photo, R.string.action_label_submit_picture),
  TEXT_UPDATE(R.drawable.ic_update_text, R.string.action_label_submit_text),
}
