package com.lanvalio.office.model.dto.messages

import com.selsano.core.model.consts.TimeSinceUiDto
import com.lanvalio.office.model.consts.messages.ChatRoomType

/**
 * Sealed, so a when over these rows can list every case and the compiler can check that none is
 * missed.
 */
sealed class ChatRoomUiDto {
  /**
   * Has the same fields as AvatarChatRoom, except that the picture is a required Int where
   * AvatarChatRoom has a nullable String.
   */
  data class IconChatRoom(
    val roomId: String,
    val title: String,
    val subtitle: String?,
    val lastMessage: String?,
    val timeSince: TimeSinceUiDto?,
    val iconRes: Int,
    val showAppSetupWarning: Boolean,
  ) : ChatRoomUiDto()

  data class AvatarChatRoom(
    val roomId: String,
    val name: String,
    val subtitle: String?,
    val lastMessage: String?,
    val timeSince: TimeSinceUiDto?,
    val avatarUrl: String?,
    val showAppSetupWarning: Boolean,
  ) : ChatRoomUiDto()

  /**
   * subtitleResQuantity defaults to null, so callers may leave it out; showSeeAll and isShowingAll
   * are separate flags.
   */
  data class RoomGroupHeader(
    val type: ChatRoomType,
    val titleRes: Int,
    val subtitleRes: Int?,
    val iconRes: Int,
    val showSeeAll: Boolean,
    val isShowingAll: Boolean,
    val subtitleResQuantity: Int? = null,
  ) : ChatRoomUiDto()

  /**
   * These objects carry no fields; each is a single instance, and a data object also gets a
   * readable toString.
   */
  data object EmptyGroupPlaceholder : ChatRoomUiDto()
  data object Divider : ChatRoomUiDto()
  data object Empty : ChatRoomUiDto()
}
