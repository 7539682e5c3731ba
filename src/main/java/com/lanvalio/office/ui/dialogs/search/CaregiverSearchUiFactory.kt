/*
 * Turns network users, stored entities and visit caregivers into search rows of one shape. Each
 * public entry point works out a user type, an optional user id and a checked flag, then hands
 * everything to createUser. createUser joins the name, builds the avatar from that name and the
 * avatar URL, and turns a blank subtitle into null. The list builders add a label row ahead of the
 * user rows only when there is at least one user row. The context given at construction supplies
 * the label strings, the label icon and the avatar factory.
 */
package com.lanvalio.office.ui.dialogs.search

import android.content.Context
import androidx.core.content.ContextCompat
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.NetworkUserType
import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.entity.LeadEntity
import com.selsano.core.model.office.entity.UserEntity
import com.selsano.core.model.office.network.NetworkAdmin
import com.selsano.core.model.office.network.NetworkCaregiver
import com.selsano.core.model.office.network.NetworkClient
import com.selsano.core.model.office.network.NetworkFamilyMember
import com.selsano.core.model.office.network.NetworkLead
import com.selsano.core.model.office.network.NetworkUser
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.ui.OfficeUiFactory
import com.lanvalio.office.ui.components.factory.OfficeSubtitleFactory

/**
 * Builds the rows of the user search dialogs (caregiver, client, note reporter): one User row per
 * person, checked when its profile id is the selected one, with a label row heading the care team
 * and the recently viewed clients.
 */
class CaregiverSearchUiFactory(
    private val context: Context,
    awsConfig: AwsConfiguration?,
) {
    /**
     * The AWS configuration is used only here; it may be null and is passed on unchanged.
     */
    private val avatarFactory = AWSAvatarFactory(context, awsConfig)
    /**
     * Both helpers are created once per factory and shared by every row it builds.
     */
    private val officeUiFactory = OfficeUiFactory()
    private val subtitleFactory = OfficeSubtitleFactory()

    /**
     * Only caregivers, admins and family members carry a user id into the row; clients and leads
     * get null. Any other NetworkUser subtype throws UnsupportedOperationException, so a new
     * subtype needs a branch here before it can appear in a search.
     */
    fun getSearchUi(user: NetworkUser, selectedProfileId: String?): UserSearchDto.User {
        val (type, userId) = when (user) {
            is NetworkCaregiver -> NetworkUserType.CAREGIVER to user.userId
            is NetworkClient -> NetworkUserType.CLIENT to null
            is NetworkLead -> NetworkUserType.LEAD to null
            is NetworkAdmin -> NetworkUserType.ADMIN to user.userId
            is NetworkFamilyMember -> NetworkUserType.FAMILY_MEMBER to user.userId
            else -> throw UnsupportedOperationException("Search row for ${user::class.java.simpleName} not supported")
        }
        // profileId reaches createUser as a non-null String, so a null selectedProfileId checks no
        // row.
        return createUser(
            profileId = user.profileId,
            userId = userId,
            type = type,
            firstName = user.firstName,
            lastName = user.lastName,
            avatarUrl = user.avatarUrl,
            info = subtitleFactory.getGeneralSubtitle(user),
            phoneNumber = user.phoneNumber,
            isSelected = user.profileId == selectedProfileId,
        )
    }

    /**
     * The when has no else and compiles only because these three cases cover every UserEntity, so
     * a new subtype needs a branch here. Only CaregiverEntity yields a user id.
     */
    fun getSearchUi(user: UserEntity, selectedProfileId: String?): UserSearchDto.User =
        createUser(
            profileId = user.profileId,
            userId = (user as? CaregiverEntity)?.userId,
            type = when (user) {
                is CaregiverEntity -> NetworkUserType.CAREGIVER
                is ClientEntity -> NetworkUserType.CLIENT
                is LeadEntity -> NetworkUserType.LEAD
            },
            firstName = user.firstName,
            lastName = user.lastName,
            avatarUrl = user.avatarUrl,
            info = subtitleFactory.getGeneralSubtitle(user),
            phoneNumber = user.phoneNumber,
            isSelected = user.profileId == selectedProfileId,
        )

    /**
     * The upcast selects the UserEntity overload rather than calling this one again. The selected
     * row gives only its profile id, and null selects nothing.
     */
    fun getSearchUi(caregiver: CaregiverEntity, selected: UserSearchDto.User?): UserSearchDto.User =
        getSearchUi(caregiver as UserEntity, selected?.profileId)

    /**
     * Same as the caregiver overload, for clients.
     */
    fun getSearchUi(client: ClientEntity, selected: UserSearchDto.User?): UserSearchDto.User =
        getSearchUi(client as UserEntity, selected?.profileId)

    /**
     * The visit's caregiver as a row, or null when the visit has none.
     */
    fun getCaregiver(caregiver: VisitCaregiver?, isSelected: Boolean): UserSearchDto.User? =
        caregiver?.let {
            // A visit caregiver row carries no user id, although its type is CAREGIVER.
            createUser(
                profileId = it.profileId,
                userId = null,
                type = NetworkUserType.CAREGIVER,
                firstName = it.firstName,
                lastName = it.lastName,
                avatarUrl = it.avatarUrl,
                info = subtitleFactory.getGeneralSubtitle(it),
                phoneNumber = it.phoneNumber,
                isSelected = isSelected,
            )
        }

    /**
     * The care team under its label: the visit's current caregiver first, then the others.
     */
    fun getCaregiverSearchUi(
        previousCaregiver: VisitCaregiver?,
        careTeam: List<VisitCaregiver>?,
        selected: UserSearchDto.User?,
    ): List<UserSearchDto> {
        // A null previous caregiver and a null team both count as empty.
        val caregivers = listOfNotNull(previousCaregiver) + careTeam.orEmpty()
        // With no caregivers there is no label either, so the dialog gets an empty list.
        if (caregivers.isEmpty()) return emptyList()

        val label = createLabel(R.string.dialog_user_search_label_care_team_members)
        // Each caregiver whose profile id equals the selected row's is checked. mapNotNull drops
        // nothing, because every element is non-null. Example: selected "p2" and caregivers p1, p2
        // give the label, p1 unchecked, then p2 checked.
        return listOf(label) + caregivers.mapNotNull {
            getCaregiver(it, it.profileId == selected?.profileId)
        }
    }

    /**
     * Clients as rows; recently viewed clients come under their label. Nothing is selected yet.
     */
    fun getClientSearchUi(clients: List<ClientEntity>, isRecent: Boolean): List<UserSearchDto> {
        val rows = clients.map { getSearchUi(it as UserEntity, null) }
        // The label heads only a non-empty recent list, so an empty recent list gives an empty
        // result, not a lone label.
        return if (isRecent && rows.isNotEmpty()) {
            listOf(createLabel(R.string.client_search_label_recently_viewed_clients)) + rows
        } else {
            rows
        }
    }

    /**
     * Every label gets the same users icon; only its text varies.
     */
    private fun createLabel(labelRes: Int): UserSearchDto.Label =
        UserSearchDto.Label(
            label = context.getString(labelRes),
            icon = ContextCompat.getDrawable(context, com.selsano.core.designsystem.R.drawable.fa_users_solid)
        )

    /**
     * All row builders end here. The joined name is both the shown name and the input of the
     * avatar, so the avatar follows the shown name. infoRes, roomId and threadId are always null
     * for these rows.
     */
    private fun createUser(
        profileId: String,
        userId: String?,
        type: NetworkUserType,
        firstName: String?,
        lastName: String?,
        avatarUrl: String?,
        info: String?,
        phoneNumber: String?,
        isSelected: Boolean,
    ): UserSearchDto.User {
        val name = officeUiFactory.getFullName(firstName, lastName)
        return UserSearchDto.User(
            profileId = profileId,
            userId = userId,
            type = type,
            avatar = avatarFactory.getAvatar(name, avatarUrl),
            name = name,
            info = info?.ifBlank { null },
            infoRes = null,
            phoneNumber = phoneNumber,
            roomId = null,
            threadId = null,
            isSelected = isSelected,
        )
    }
}
