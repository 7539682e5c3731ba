/*
 * Dagger assisted-injection factory that builds a ChatRoomGroupedListAdapter from a
 * caller-supplied Context and a JSON array of rooms.
 */
package com.lanvalio.features.chat.di.assisted

import android.content.Context
import com.lanvalio.features.chat.ui.adapter.ChatRoomGroupedListAdapter
import dagger.assisted.AssistedFactory
import org.json.JSONArray

@AssistedFactory
interface ChatRoomGroupedListAdapterFactory {
  fun create(mContext: Context, rooms: JSONArray): ChatRoomGroupedListAdapter
}
