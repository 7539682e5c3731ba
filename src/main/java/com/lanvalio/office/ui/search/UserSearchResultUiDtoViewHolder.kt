/*
 * Binds one search result, whether client, caregiver or lead, into the shared list item layout.
 * Each bind overload sets or clears the hashed background and loads the avatar, falling back to a
 * default drawable. It then fills in the title, number, geo and extra info, and sets a click
 * listener that reports the row's id with a fixed LocalUserType. Client and caregiver rows build
 * their subtitle in private helpers that color only the trailing status text. Lead rows show a
 * subtitle the caller has already built.
 */
package com.lanvalio.office.ui.search

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.selsano.core.designsystem.R as DSR
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemUserSearchResultBinding
import com.lanvalio.office.model.consts.profile.CaregiverStatus
import com.lanvalio.office.model.consts.profile.ClientStatus
import com.lanvalio.office.model.consts.profile.Gender
import com.lanvalio.office.model.dto.UserSearchResultUiDto

import java.time.LocalDate

/**
 * awsConfig may be null and is handed straight to AWSAvatarFactory. clickHandler receives the row
 * id and the user type chosen by the bind overload that ran last.
 */
class UserSearchResultUiDtoViewHolder(
    private val binding: ListItemUserSearchResultBinding,
    private val awsConfig: AwsConfiguration?,
    private val clickHandler: (userId: String, userType: LocalUserType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: UserSearchResultUiDto.ClientResultUiDto) {
        // The background is assigned on both branches, so a recycled holder that showed an
        // inactive row loses the hashed drawable when rebound to an active one.
        binding.searchResultContent.background =
            if (data.showHashedBackground)
                AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_inactive_hash)
            else
                null

        // A new factory is built on every bind, and the avatar is derived from both the name and
        // the optional URL.
        val avatarDto = AWSAvatarFactory(binding.root.context, awsConfig).getAvatar(
            data.name,
            data.avatarUrl
        )

        // Coil shows the design system's default avatar if the load fails.
        binding.userField.profileUserAvatar.load(avatarDto.avatar) {
            error(DSR.drawable.action_bar_default_avatar)
        }

        binding.userField.profileUserTitle.setText(data.name)

        binding.userField.profileUserSubtitle.setText(
            clientSubtitleLogic(
                binding.root.context,
                data.gender,
                data.birthday,
                data.status
            )
        )

        binding.searchResultNumber.setText(data.number)

        binding.searchResultAdditionalInfo.setText(data.geo)
        // Visibility is read back from the view after setText, so a null or blank geo hides the
        // line.
        binding.searchResultAdditionalInfo.isVisible = binding.searchResultAdditionalInfo.text.isNotBlank()

        binding.searchResultExtraInfo.setText(data.extraInfo)
        // Only the container's visibility changes; the text is set even when it will be hidden.
        binding.searchResultExtraInfoContainer.isVisible = !data.extraInfo.isNullOrBlank()

        // The listener is replaced on each bind, so it always captures the id of the current data
        // rather than a recycled one.
        binding.root.setOnClickListener {
            clickHandler(data.id, LocalUserType.CLIENT)
        }
    }

    /**
     * Builds "<gender> <birthday>, <status>" with only the status colored. For example, gender "F"
     * with no birthday and status "Active" gives "F, Active".
     */
    private fun clientSubtitleLogic(
        context: Context,
        gender: String?,
        birthday: LocalDate?,
        statusRaw: String?
    ): SpannableStringBuilder {

        // Raw values match enum names case-insensitively. A null or unknown value yields null, and
        // the raw text is shown instead.
        val status = ClientStatus.entries.firstOrNull { it.name.equals(statusRaw, ignoreCase = true) }
        val genderEnum = Gender.entries.firstOrNull { it.name.equals(gender, ignoreCase = true) }

        // An unmatched gender keeps its raw string, and a null gender becomes empty.
        val genderText = genderEnum?.let { context.getString(it.textRes) } ?: gender.orEmpty()
        val dobString =
            birthday?.let { LocalizedDateTimeFormatter.ofPattern(birthdayFormat).format(it) }.orEmpty()
        // Blank parts are dropped before joining with a space, so with neither gender nor birthday
        // the result is "" and no prefix is added.
        val infoString = listOf(genderText, dobString)
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")

        val statusText = status?.let { context.getString(it.stringRes) } ?: statusRaw.orEmpty()

        // Only ACTIVE and INACTIVE get fixed colors; any other status, including an unmatched one,
        // uses the theme's textColorPrimary.
        val statusColor = when (status) {
            ClientStatus.ACTIVE -> ContextCompat.getColor(context, DSR.color.chakra_green_500)
            ClientStatus.INACTIVE -> ContextCompat.getColor(context, DSR.color.chakra_red_500)
            else -> {
                val tv = TypedValue()
                val a = binding.root.context.obtainStyledAttributes(
                    tv.data, intArrayOf(android.R.attr.textColorPrimary)
                )
                // getColor returns 0 if the attribute resolves to no color.
                val primary = a.getColor(0, 0)
                // The TypedArray must be recycled once the color is read, before the value is
                // returned.
                a.recycle()
                primary
            }
        }

        return SpannableStringBuilder().apply {
            // The ", " separator is added only when there is a prefix, so a status-only subtitle
            // has no leading comma.
            if (infoString.isNotBlank()) {
                append(infoString)
                append(", ")
            }
            // The span starts after any prefix, so only the status text is colored.
            val start = length
            append(statusText)
            setSpan(ForegroundColorSpan(statusColor), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Same steps as the client bind, but with the caregiver subtitle and CAREGIVER as the reported
     * type.
     */
    fun bind(data: UserSearchResultUiDto.CaregiverResultUiDto) {
        binding.searchResultContent.background =
            if (data.showHashedBackground)
                AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_inactive_hash)
            else
                null

        val avatarDto = AWSAvatarFactory(binding.root.context, awsConfig).getAvatar(
            data.name,
            data.avatarUrl
        )

        binding.userField.profileUserAvatar.load(avatarDto.avatar) {
            error(DSR.drawable.action_bar_default_avatar)
        }

        binding.userField.profileUserTitle.setText(data.name)

        binding.userField.profileUserSubtitle.setText(
            caregiverSubtitleLogic(
                context = binding.root.context,
                gender = data.gender,
                designation = data.designation,
                statusRaw = data.status
            )
        )

        binding.searchResultNumber.setText(data.number)

        binding.searchResultAdditionalInfo.setText(data.geo)
        binding.searchResultAdditionalInfo.isVisible = binding.searchResultAdditionalInfo.text.isNotBlank()

        binding.searchResultExtraInfo.setText(data.extraInfo)
        binding.searchResultExtraInfoContainer.isVisible = !data.extraInfo.isNullOrBlank()

        binding.root.setOnClickListener {
            clickHandler(data.id, LocalUserType.CAREGIVER)
        }
    }

    /**
     * Unlike the client helper, gender is only re-cased, not matched to an enum, and parts join
     * with ", ". For example, gender "MALE", designation "RN" and status "pending" give "Male, RN,
     * pending" in the primary color.
     */
    private fun caregiverSubtitleLogic(
        context: Context,
        gender: String?,
        designation: String?,
        statusRaw: String?
    ): SpannableStringBuilder {

        val status = CaregiverStatus.entries
            .firstOrNull { it.name.equals(statusRaw, ignoreCase = true) }

        // Lowercase the gender and capitalize its first letter
        val genderText = gender
            ?.lowercase()
            ?.replaceFirstChar { it.uppercaseChar() }
            .orEmpty()

        // An unmatched status shows its raw string; a null status gives an empty colored span.
        val statusText = status?.let { context.getString(it.stringRes) } ?: statusRaw.orEmpty()
        val statusColor = when (status) {
            CaregiverStatus.ACTIVE -> ContextCompat.getColor(context, DSR.color.chakra_green_500)
            CaregiverStatus.INACTIVE -> ContextCompat.getColor(context, DSR.color.chakra_red_500)
            else -> {
                val tv = TypedValue()
                val a = binding.root.context.obtainStyledAttributes(
                    tv.data, intArrayOf(android.R.attr.textColorPrimary)
                )
                val primary = a.getColor(0, 0)
                a.recycle()
                primary
            }
        }

        // Gender and designation, blank parts dropped
        val infoString = listOf(genderText, designation.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString(", ")

        return SpannableStringBuilder().apply {
            if (infoString.isNotBlank()) {
                append(infoString)
                append(", ")
            }
            val start = length
            append(statusText) // colored status
            setSpan(ForegroundColorSpan(statusColor), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Lead rows have no status coloring; the subtitle arrives prebuilt in the data.
     */
    fun bind(data: UserSearchResultUiDto.LeadResultUiDto) {
        binding.searchResultContent.background =
            if (data.showHashedBackground)
                AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_inactive_hash)
            else
                null

        val avatarDto = AWSAvatarFactory(binding.root.context, awsConfig).getAvatar(
            data.name,
            data.avatarUrl
        )

        binding.userField.profileUserAvatar.load(avatarDto.avatar) {
            error(DSR.drawable.action_bar_default_avatar)
        }

        binding.userField.profileUserTitle.setText(data.name)

        binding.userField.profileUserSubtitle.setText(data.subtitle)
        // Unlike client and caregiver rows, a blank subtitle hides its view here.
        binding.userField.profileUserSubtitle.isVisible =
            binding.userField.profileUserSubtitle.text.isNotBlank()

        binding.searchResultNumber.setText(data.number)

        binding.searchResultAdditionalInfo.setText(data.geo)
        binding.searchResultAdditionalInfo.isVisible =
            binding.searchResultAdditionalInfo.text.isNotBlank()

        binding.searchResultExtraInfo.setText(data.extraInfo)
        binding.searchResultExtraInfoContainer.isVisible = !data.extraInfo.isNullOrBlank()

        binding.root.setOnClickListener {
            clickHandler(data.id, LocalUserType.LEAD)
        }
    }

    companion object {
        /**
         * This is the pattern used to format the client birthday before it is joined after the
         * gender.
         */
        private const val birthdayFormat = "(MM/dd/yyyy)"
    }
}
