/*
 * Exposes the navigation actions used from the contacts dialog: reopening the dialog, opening a
 * chat room and opening a unicom thread. Each call passes its arguments unchanged to
 * UserGraphDirections.
 */
package com.lanvalio.office.ui.contacts

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

/**
 * The constructor is private, so the companion functions are the only way to use this class.
 */
class ContactsDialogDirections private constructor() {
  companion object {
    fun actionGlobalContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?,
    ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
