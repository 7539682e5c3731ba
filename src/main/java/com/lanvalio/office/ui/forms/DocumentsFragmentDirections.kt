/*
 * Builds the navigation actions available from the documents screen. One local action opens the
 * office form activity with a Form and a readOnly flag. The other three are global actions that
 * pass their arguments unchanged to UserGraphDirections. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.lanvalio.office.ui.forms

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections

import java.io.Serializable

class DocumentsFragmentDirections private constructor() {
  /**
   * Kept private so callers see only NavDirections, created through the companion function.
   */
  private data class ActionDocumentsFragmentToOfficeFormActivity(
    val form: Form,
    val readOnly: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_documentsFragment_to_officeFormActivity

    /**
     * The getter builds a new Bundle on every access. The Form goes in as Parcelable when
     * possible, otherwise as Serializable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
          result.putParcelable("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
          result.putSerializable("form", this.form as Serializable)
        } else {
          throw UnsupportedOperationException(Form::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // readOnly is always written, so the destination receives false when the caller omits it.
        result.putBoolean("readOnly", this.readOnly)
        return result
      }
  }

  companion object {
    fun actionDocumentsFragmentToOfficeFormActivity(form: Form, readOnly: Boolean = false):
        NavDirections = ActionDocumentsFragmentToOfficeFormActivity(form, readOnly)

    /**
     * ovmCgId may be null and is passed through as is.
     */
    fun actionGlobalContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?
    ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id,
        ovmCgId)

    fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
