/*
 * Defines the closed set of entries a user search list can hold: full users, name-only custom
 * users, labels, dividers and an open-visit entry. Because the class is sealed, a when can cover
 * every case without else.
 */
package com.lanvalio.office.model.dto

import android.graphics.drawable.Drawable
import com.selsano.core.model.dto.ui.AWSAvatarUiDto
import com.selsano.core.model.office.consts.NetworkUserType
import java.io.Serializable

sealed class UserSearchDto : Serializable {

    /**
     * Both info and infoRes are nullable, so either one or both may be absent.
     */
    data class User(
        val profileId: String,
        val userId: String?,
        val type: NetworkUserType,
        val avatar: AWSAvatarUiDto,
        val name: String,
        val info: String?,
        val infoRes: Int?,
        val phoneNumber: String?,
        val roomId: String?,
        val threadId: String?,
        val isSelected: Boolean
    ) : UserSearchDto()

    data object Divider : UserSearchDto()

    data class CustomUser(
        val name: String,
        val isSelected: Boolean
    ) : UserSearchDto()

    data class Label(
        val label: String,
        val icon: Drawable?
    ) : UserSearchDto()

    data object OpenVisit : UserSearchDto()
}
