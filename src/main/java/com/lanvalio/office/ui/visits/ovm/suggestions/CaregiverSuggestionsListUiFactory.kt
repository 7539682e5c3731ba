/*
 * Maps caregiver suggestion entities to list-row DTOs. mapToDto walks the entities in order and
 * builds each row's name, subtitle, avatar and note list through helper factories. It calls
 * getSuggestionsTags for the row's ordered tag list. The helper factories are created once from
 * the context and AWS configuration and reused for every row.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions

import android.content.Context

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.office.model.dto.visits.editing.CaregiverSuggestionDto
import com.lanvalio.office.model.dto.visits.editing.CaregiverSuggestionTagDto
import com.lanvalio.office.ui.components.factory.OfficeSubtitleFactory
import com.lanvalio.office.ui.visits.ovm.components.ApplicationStatusTagFactory
import com.lanvalio.office.ui.visits.ovm.components.distance.DistanceTagFactory
import com.lanvalio.office.ui.visits.ovm.components.note.OvmNoteUiFactory

/**
 * Factory builds [CaregiverSuggestionDto] objects for user interface from [CaregiverSuggestionEntity].
 */

 class CaregiverSuggestionsListUiFactory(
  context: Context,
  awsConfiguration: AwsConfiguration?
 ) {
  private val subtitleFactory = OfficeSubtitleFactory()
  private val avatarFactory = AWSAvatarFactory(context, awsConfiguration)
  private val distanceTagFactory = DistanceTagFactory(context)
  private val applicationStatusTagFactory = ApplicationStatusTagFactory(context)
  private val ovmNoteUiFactory = OvmNoteUiFactory(context)

  /**
   * The output keeps the input order and size, and an empty list yields an empty list.
   */
  internal fun mapToDto(suggestions: List<CaregiverSuggestionEntity>): List<CaregiverSuggestionDto> {
   return suggestions.map { suggestion ->
    val fName = suggestion.firstName ?: "?"
    val lName = suggestion.lastName ?: "?"
    // Missing names fall back to "?", so a null first name with last name Lee gives "? Lee". This
    // filled-in name also feeds the avatar.
    val fullName = "$fName $lName"
    val ovmNotesLocalData = suggestion.ovmNotes
    val ovmNotesDto = ovmNoteUiFactory.getListDto(ovmNotesLocalData)
    CaregiverSuggestionDto(
     suggestion.id,
     fullName,
     subtitleFactory.getCaregiverSuggestionsSubtitle(suggestion),
     avatarFactory.getAvatar(fullName, suggestion.avatarUrl),
     getSuggestionsTags(suggestion),
     ovmNotesDto
    )
   }
  }

  /**
   * Tags are added in this order: status tag, Suggested, CareTeam, distance, then availability.
   * With a null status the list comes back empty, distance included, because every add sits inside
   * the status let.
   */
  private fun getSuggestionsTags(caregiverSuggestionEntity: CaregiverSuggestionEntity): ArrayList<CaregiverSuggestionTagDto> {
   val tags: ArrayList<CaregiverSuggestionTagDto> = arrayListOf()
   val applicationStatusLocalData = caregiverSuggestionEntity.status
   val distance = caregiverSuggestionEntity.distance
   applicationStatusLocalData?.let { applicationStatusLD ->
    val applicationStatusTag = applicationStatusTagFactory.getTag(applicationStatusLD)
    // The status factory may return null, and in that case no status tag is added.
    applicationStatusTag?.let { tags.add(it) }
    if (applicationStatusLD.suggested) {
     tags.add(CaregiverSuggestionTagDto.Suggested)
    }
    if (applicationStatusLD.partOfCareTeam) {
     tags.add(CaregiverSuggestionTagDto.CareTeam)
    }
    val fullyAvailablePercentage = applicationStatusLD.availabilityPercentages.fullyAvailablePercentage
    val possiblyAvailablePercentage = applicationStatusLD.availabilityPercentages.possiblyAvailablePercentage
    val notAvailablePercentage =  applicationStatusLD.availabilityPercentages.notAvailablePercentage
    // Each share is compared against exactly 1.0, checked as fully, then not, then possibly
    // available. A mix such as 0.6 fully and 0.4 possibly matches none of these and gives
    // PARTIALLY_AVAILABLE.
    val availabilityColorState = when {
     fullyAvailablePercentage == 1.0 ->
      CaregiverSuggestionTagDto.AvailabilityTagColorState.FULLY_AVAILABLE
     notAvailablePercentage == 1.0 ->
      CaregiverSuggestionTagDto.AvailabilityTagColorState.NOT_AVAILABLE
     possiblyAvailablePercentage == 1.0 ->
      CaregiverSuggestionTagDto.AvailabilityTagColorState.POSSIBLY_AVAILABLE
     else -> CaregiverSuggestionTagDto.AvailabilityTagColorState.PARTIALLY_AVAILABLE
    }
    distance?.let {
      tags.add(distanceTagFactory.getDistanceTag(distance))
    }
    // Add availability tag last.
    tags.add(CaregiverSuggestionTagDto.Availability(availabilityColorState))
   }
   return tags
  }
 }
