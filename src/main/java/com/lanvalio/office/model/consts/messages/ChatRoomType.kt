/*
 * Chooses a drawable for each chat room kind, taken from the office feature's resources.
 */
package com.lanvalio.office.model.consts.messages

import androidx.annotation.DrawableRes
import com.lanvalio.feature.office.R

enum class ChatRoomType(@DrawableRes val iconRes: Int) {
    SUPPORT(R.drawable.building_user_circle),
    CARETEAM(R.drawable.messages_people_roof_circle),
    OTHER(R.drawable.messages_screen_users_circle)
}
