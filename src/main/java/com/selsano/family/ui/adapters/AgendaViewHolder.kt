/*
 * Binds one agenda entry into a RecyclerView row: start and end times, optional booking, client
 * and caregiver sections, a timezone indicator, and one row per caregiver action type. bindView is
 * the single entry point. It shows or hides each optional section by whether its data is null,
 * then hands rendering to private helpers that all write into the same ItemAgendaBinding. Images
 * load through Coil, and person avatars are built by AWSAvatarFactory with the awsConfig given at
 * construction. Because holders are reused, each bind must reset every section it touches.
 */
package com.selsano.family.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.load
import com.selsano.core.designsystem.R
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.selsano.core.ui.ext.getString
import com.selsano.family.model.consts.ActionTypes
import com.selsano.family.model.local.data.agenda.AgendaItemViewDto
import com.selsano.family.model.local.data.agenda.AgendaUiDto
import com.selsano.family.model.local.data.agenda.DescriptionIcon
import com.lanvalio.features.family.databinding.ItemAgendaActionBinding
import com.lanvalio.features.family.databinding.ItemAgendaBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * awsConfig may be null and is passed unchanged to AWSAvatarFactory for each person avatar.
 */
class AgendaViewHolder(
    itemView: View,
    private val awsConfig: AwsConfiguration?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bound once per holder and reused for every bindView call while the holder is recycled.
     */
    val binding = ItemAgendaBinding.bind(itemView)

    fun bindView(data: AgendaUiDto.AgendaView) {

        binding.timeStart.setTime(data.startTime)
        binding.timeEnd.setTime(data.endTime)

        // Each optional section is visible only when its data is non-null, and the else branch
        // hides it, so a recycled row never keeps the previous entry's booking, client or
        // caregiver.
        binding.booking.root.isVisible = data.bookingInfo != null
        data.bookingInfo?.let {
            renderBooking(it)
            binding.booking.root.visibility = View.VISIBLE
        } ?: run {
            binding.booking.root.visibility = View.GONE
        }

        binding.client.root.isVisible = data.client != null
        data.client?.let {
            renderClient(it)
            binding.client.root.visibility = View.VISIBLE
        } ?: run {
            binding.client.root.visibility = View.GONE
        }

        binding.cg.root.isVisible = data.caregiver != null
        data.caregiver?.let {
            renderCG(it)
            binding.cg.root.isVisible = true
        } ?: run {
            binding.cg.root.isVisible = false
        }

        showTimezone(data.formattedTimezone)

        // Recycled holders keep the previous row's action visibility, so all three rows are hidden
        // before any is shown again, with or without a caregiver.
        // Hide all action first
        binding.apply {
            hideAction(actionCheckIn)
            hideAction(actionPhotoUpdate)
            hideAction(actionTextUpdate)
        }

        // Action rows appear only with a caregiver, because each label is formatted with the
        // caregiver's first name. Actions are grouped by type, so two CHECK_IN entries still give
        // one check-in row. CHECK_OUT has no row and stays hidden, and a null actions list leaves
        // all three rows hidden.
        data.caregiver?.let { caregiver ->
            data.actions?.groupBy { it.actionType }
                ?.entries
                ?.forEach { (actionType, value) ->
                    when (actionType) {
                        ActionTypes.CHECK_IN -> {
                            binding.actionCheckIn.renderAction(caregiver, actionType, value)
                        }

                        ActionTypes.PHOTO_UPDATE -> {
                            binding.actionPhotoUpdate.renderAction(caregiver, actionType, value)
                        }

                        ActionTypes.TEXT_UPDATE -> {
                            binding.actionTextUpdate.renderAction(caregiver, actionType, value)
                        }

                        ActionTypes.CHECK_OUT -> {}
                    }
                }
        }

    }

    private fun ItemAgendaActionBinding.renderAction(
        caregiver: AgendaItemViewDto.Person,
        actionType: ActionTypes,
        value: List<AgendaItemViewDto.Action>
    ) {
        // Groups built by groupBy hold at least one action, so a call from bindView always shows
        // the row.
        root.isVisible = value.isNotEmpty()
        icon.load(actionType.iconRes)
        // The label resource is a format string that takes the caregiver's first name as its
        // argument.
        label.text = String.format(
            getString(actionType.actionLabelRes),
            caregiver.firstName
        )
    }

    /**
     * A null timezone hides the whole indicator.
     */
    private fun showTimezone(formattedTimezone: String?) {
        binding.agendaTimezoneIndicator.apply {
            root.isVisible = formattedTimezone != null
            label.text = formattedTimezone
            // The globe icon is requested only while the ImageView has no drawable, so rebinding
            // the same holder does not request it again.
            if (labelIcon.drawable == null) {
                labelIcon.load(R.drawable.fa_globe_solid)
                labelIcon.isVisible = true
            }
        }
    }

    private fun hideAction(view: ItemAgendaActionBinding) {
        view.root.visibility = View.GONE
    }

    private fun renderBooking(bookingInfo: AgendaItemViewDto.Booking) {
        binding.booking.apply {
            // Bookings carry no role caption, so the shiftPerson text is hidden here, while the
            // client and caregiver sections show it.
            shiftPerson.isVisible = false
            label.text = bookingInfo.label
            icon.loadAvatarOrTextDrawable(bookingInfo.descriptionIcon)
        }
    }

    private fun renderCG(data: AgendaItemViewDto.Person) {
        val fullName = "${data.firstName} ${data.lastName}"

        binding.cg.apply {
            shiftPerson.isVisible = true
            shiftPerson.text = getString(
                com.lanvalio.features.family.R.string.shift_label_caregiver
            )
            label.text = fullName
            icon.loadAvatarOrTextDrawable(data)
        }
    }

    private fun renderClient(data: AgendaItemViewDto.Person) {
        val fullName = "${data.firstName} ${data.lastName}"
        binding.client.apply {
            shiftPerson.isVisible = true
            shiftPerson.text = getString(
                com.lanvalio.features.family.R.string.shift_label_client
            )
            label.text = fullName
            icon.loadAvatarOrTextDrawable(data)
        }
    }


    /**
     * Creates a new AWSAvatarFactory on each call and asks it for an avatar from the full name and
     * the icon path. The returned avatar is then loaded with a crossfade.
     */
    fun ImageView.loadAvatarOrTextDrawable(person: AgendaItemViewDto.Person) {
        val fullName = "${person.firstName} ${person.lastName}"
        val avatar = AWSAvatarFactory(context, awsConfig).getAvatar(
            fullName,
            person.descriptionIcon.iconPath
        ).avatar
        this.load(avatar) {
            crossfade(true)
        }
    }


    /**
     * The initials drawable is requested first. When iconPath is set, a second request for that
     * path follows on the same ImageView, and Coil keeps only the latest request per view.
     */
    fun ImageView.loadAvatarOrTextDrawable(descriptionIcon: DescriptionIcon) {
        val initialsDrawable = descriptionIcon.initialsDrawable
        this.load(initialsDrawable) {
            crossfade(true)
        }

        if (descriptionIcon.iconPath != null) {
            this.load(descriptionIcon.iconPath) {
                crossfade(true)
            }
        }
    }

}
