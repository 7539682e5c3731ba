/*
 * Feeds a sticky-header ListView from a JSON array of chat rooms and groups the rows under group,
 * organization and family headers. getView fills or reuses a row through setupView, which also
 * records each position's header id in positionToRoomTypeMap. getHeaderId and getHeaderView read
 * that map, so a position's header is known only after its row has been laid out. Tapping a row
 * opens ChatMessagesActivity with the room's title and rid. setAttributes swaps the array and
 * redraws the list.
 */
package com.lanvalio.features.chat.ui.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.chat.R
import com.lanvalio.features.chat.ui.ChatMessagesActivity
import core.common.OldUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

class ChatRoomGroupedListAdapter : BaseAdapter, StickyListHeadersAdapter {

    private val organizationHelper: OrganizationHelper

    private val inflater: LayoutInflater
    private var rooms: JSONArray? = null

    /**
     * Header ids returned by getHeaderId; rows that share an id share one sticky header.
     */
    private val groupRoom: Long = 0
    private val selsanoRoom: Long = 1
    private val familyRoom: Long = 2

    private val mContext: Context

    //maps position in ListView to room type (group, organization staff, family)
    private val positionToRoomTypeMap = HashMap<Int, Long>()

    /**
     * Dagger supplies organizationHelper, and the caller passes the context and the initial rooms
     * through the assisted factory. A null rooms value shows an empty list.
     */
    @AssistedInject
    constructor(organizationHelper: OrganizationHelper, @Assisted mContext: Context, @Assisted rooms: JSONArray?) {
        this.organizationHelper = organizationHelper
        this.mContext = mContext
        this.inflater = LayoutInflater.from(mContext)
        this.rooms = rooms
    }

    fun setAttributes(rooms: JSONArray?) {
        this.rooms = rooms
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return this.rooms?.length() ?: 0
    }

    /**
     * Returns the room's "rid" string, or null when the array is unset or the entry lacks that
     * key.
     */
    override fun getItem(position: Int): Any? {
        try {
            this.rooms?.getJSONObject(position)?.getString("rid")?.let {
                return it
            }
        } catch (e: JSONException) {
        }
        return null
    }

    /**
     * Ids are plain positions, so the same room can get a different id after the array changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Fills a row from the room at position and reuses the ViewHolder tag when a recycled view is
     * passed. "title", "rid" and "section" are required. If one is missing, JSONException is
     * logged to Crashlytics and the incoming view is returned as is, possibly null.
     */
    private fun setupView(position: Int, view: View?): View? {
        var view = view
        try {
            val room = this.rooms?.getJSONObject(position)
            if (room != null) {
                val roomName = room.getString("title")
                val roomId = room.getString("rid")
                val roomType = room.getString("section")
                var extra = room.optString("description", "")
                val messagesUnread = room.optBoolean("unread",false)

                // Subtitle priority is a non-empty "rel", then a non-empty "designation", then
                // "description". For example, an empty rel with designation "Nurse" shows "Nurse".
                if (room.has("rel") && room.getString("rel").isNotEmpty()) {
                    extra = room.getString("rel")
                } else if (room.has("designation") && room.getString("designation").isNotEmpty()) {
                    extra = room.getString("designation")
                }

                val roomGroup: Long
                // Only "group" and "family" get their own headers; any other section value goes
                // under the organization header.
                roomGroup = if (roomType == "group") {
                    this.groupRoom
                } else if (roomType == "family") {
                    this.familyRoom
                } else {
                    selsanoRoom
                }

                // This must run on every bind, because getHeaderId reads this map.
                positionToRoomTypeMap[position] = roomGroup

                var holder: ViewHolder
                if (view != null) {
                    holder = view.tag as ViewHolder
                } else {
                    holder = ViewHolder()

                    // Inflated with a null parent, so the root's XML layout params are not
                    // applied.
                    view = this.inflater.inflate(R.layout.room_list_item_colored, null)
                    holder.name = view?.findViewById(R.id.list_item_recent_chat_title)
                    holder.roomIcon = view?.findViewById(R.id.list_item_recent_chat_icon)
                    holder.line = view?.findViewById(R.id.room_vertical_line)
                    holder.lastMessage = view?.findViewById(R.id.list_item_recent_chat_subtitle)
                    holder.lastMessageDate = view?.findViewById(R.id.list_item_recent_chat_last_message_date)

                    view?.tag = holder
                }

                holder.name?.text = roomName


                // Unread rooms get an off_orange title, and the else branch resets recycled rows
                // to black.
                if (messagesUnread) {
                    holder.name?.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this.mContext,
                        com.selsano.core.designsystem.R.color.off_orange
                    )))
                } else {
                    holder.name?.setTextColor(Color.BLACK)
                }

                // Hides the subtitle when it is empty so the row shows the title alone.
                if (extra.isNotEmpty()) {
                    holder.lastMessage?.visibility = View.VISIBLE
                    holder.lastMessage?.text = extra
                } else {
                    holder.lastMessage?.text = ""
                    holder.lastMessage?.visibility = View.GONE
                }


                // Room ids beginning with "dm", in any letter case, get the single-user icon; all
                // others get the group icon.
                if (!roomId.lowercase(Locale.getDefault()).startsWith("dm")) {
                    holder.roomIcon?.setImageResource(com.selsano.core.designsystem.R.drawable.fa_people_group_solid)
                } else {
                    holder.roomIcon?.setImageResource(com.selsano.core.designsystem.R.drawable.fa_user_solid)
                }


                // A title containing the organization brand name, ignoring case, gets maven_blue
                // on both the icon and the side line. Other rows take a color cycling by position;
                // for example, position 7 with five colors uses index 2.
                val organizationBrandName = organizationHelper.generateOrganizationBrandName()
                if (roomName.contains(organizationBrandName, ignoreCase = true)) {
                    holder.roomIcon?.setColorFilter(ContextCompat.getColor(mContext, com.selsano.core.designsystem.R.color.maven_blue))
                    holder.line?.background?.setColorFilter(ContextCompat.getColor(mContext, com.selsano.core.designsystem.R.color.maven_blue), PorterDuff.Mode.DARKEN)
                } else {
                    holder.roomIcon?.setColorFilter(OldUtils.colors[position % OldUtils.colors.size])
                    // Applies the same cycling color to the line's background drawable with DARKEN
                    // blending.
                    holder.line?.background?.setColorFilter(OldUtils.colors[position % OldUtils.colors.size], PorterDuff.Mode.DARKEN)
                }

            }
        } catch (e: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView

        convertView = this.setupView(position, convertView)


        // Registered again on every getView so the listener captures the current position. The
        // room is read at tap time, so it reflects whatever array is present then.
        convertView?.setOnClickListener {
            try {
                val intent = Intent(this.mContext, ChatMessagesActivity::class.java)
                // optString gives an empty string for a missing key instead of throwing. An
                // out-of-range position still throws and is logged below.
                intent.putExtra("title", this.rooms?.getJSONObject(position)?.optString("title"))
                intent.putExtra("rid", this.rooms?.getJSONObject(position)?.optString("rid"))

                this.mContext.startActivity(intent)

            } catch (e: JSONException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        return convertView
    }

    /**
     * Reuses the tagged HeaderViewHolder when a view is passed. The label comes from the header
     * id: string resources for group and family, and the organization brand name for the other id.
     */
    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val holder: HeaderViewHolder
        var view: View? = null

        if (convertView != null) {
            view = convertView
            holder = convertView.tag as HeaderViewHolder
        } else {
            holder = HeaderViewHolder()

            view = this.inflater.inflate(R.layout.chat_group_header, parent, false)
            holder.text = view?.findViewById(R.id.header)
            view?.tag = holder
        }

        holder.text?.text = when (getHeaderId(position)) {
            this.groupRoom -> {
                view?.context?.getString(R.string.chat_group_discussions_heading)
            }
            selsanoRoom -> {
                organizationHelper.generateOrganizationBrandName()
            }
            this.familyRoom -> {
                view?.context?.getString(R.string.chat_family_heading)
            }
            else -> ""
        }

        return view
    }

    /**
     * Defaults to 0, the group header, for positions that setupView has not yet handled.
     */
    override fun getHeaderId(position: Int): Long {

        return this.positionToRoomTypeMap[position] ?: 0
    }

    /**
     * Caches row views so recycled rows skip findViewById; it is stored as the row view's tag.
     */
    internal inner class ViewHolder {
        internal var name: TextView? = null
        internal var roomIcon: ImageView? = null
        internal var lastMessage: TextView? = null
        internal var lastMessageDate: TextView? = null
        internal var line: View? = null


    }

    internal inner class HeaderViewHolder {
        var text: TextView? = null
    }

    companion object {

        val TAG: String = ChatRoomGroupedListAdapter::class.java.simpleName
    }


}
