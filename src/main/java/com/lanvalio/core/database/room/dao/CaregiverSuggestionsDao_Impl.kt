package com.lanvalio.core.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.selsano.core.model.office.converters.CaregiverSuggestionsTypesConverter
import com.selsano.core.model.office.entity.AvailabilityPercentagesLocalData
import com.selsano.core.model.office.entity.AvailabilityReportWeekLocalData
import com.selsano.core.model.office.entity.CaregiverSuggestionDistanceLocalData
import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.selsano.core.model.office.entity.DistanceCoordinatesLocalData
import com.selsano.core.model.office.entity.OvmNotesLocalData
import com.selsano.core.model.office.entity.StatusLocalData
import com.selsano.core.model.office.entity.SuggestionsOvertimeReportWeekLocalData
import com.selsano.core.model.office.entity.VisitPreferenceLocalData

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CaregiverSuggestionsDao_Impl(
  private val __db: RoomDatabase,
) : CaregiverSuggestionsDao {
  private val __caregiverSuggestionsTypesConverter: CaregiverSuggestionsTypesConverter =
      CaregiverSuggestionsTypesConverter()

  private val insertAdapterOfCaregiverSuggestionEntity:
      EntityInsertAdapter<CaregiverSuggestionEntity> = object :
      EntityInsertAdapter<CaregiverSuggestionEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `caregiver_suggestions` (`id`,`firstName`,`lastName`,`gender`,`designation`,`avatarUrl`,`newTotalOvertimeHoursThisWeek`,`availabilityNotes`,`visit_preferences`,`visit_requirements`,`availability_report`,`overtime_report`,`partOfCareTeam`,`appliedToVisit`,`suggested`,`isShortlisted`,`declinedVisit`,`availablePercentage`,`notAvailablePercentage`,`possiblyAvailablePercentage`,`fullyAvailablePercentage`,`address`,`distanceInUnits`,`formattedDistance`,`formattedDistanceBand`,`lat`,`long`,`text`,`phoneCalls`,`voicemails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CaregiverSuggestionEntity) {
      statement.bindText(1, entity.id)
      val _tmpFirstName: String? = entity.firstName
      if (_tmpFirstName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpFirstName)
      }
      val _tmpLastName: String? = entity.lastName
      if (_tmpLastName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpLastName)
      }
      val _tmpGender: String? = entity.gender
      if (_tmpGender == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpGender)
      }
      val _tmpDesignation: String? = entity.designation
      if (_tmpDesignation == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpDesignation)
      }
      val _tmpAvatarUrl: String? = entity.avatarUrl
      if (_tmpAvatarUrl == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAvatarUrl)
      }
      val _tmpNewTotalOvertimeHoursThisWeek: Double? = entity.newTotalOvertimeHoursThisWeek
      if (_tmpNewTotalOvertimeHoursThisWeek == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpNewTotalOvertimeHoursThisWeek)
      }
      val _tmpAvailabilityNotes: String? = entity.availabilityNotes
      if (_tmpAvailabilityNotes == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpAvailabilityNotes)
      }
      val _tmpVisitPreferences: List<VisitPreferenceLocalData>? = entity.visitPreferences
      val _tmp: String? = if (_tmpVisitPreferences == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.visitPreferencesToJson(_tmpVisitPreferences)
      }
      if (_tmp == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp)
      }
      val _tmpVisitRequirements: List<VisitPreferenceLocalData>? = entity.visitRequirements
      val _tmp_1: String? = if (_tmpVisitRequirements == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.visitPreferencesToJson(_tmpVisitRequirements)
      }
      if (_tmp_1 == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmp_1)
      }
      val _tmpWeeklyAvailabilityReport: List<AvailabilityReportWeekLocalData>? =
          entity.weeklyAvailabilityReport
      val _tmp_2: String? = if (_tmpWeeklyAvailabilityReport == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.availabilityReportWeekLocalDataToJson(_tmpWeeklyAvailabilityReport)
      }
      if (_tmp_2 == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmp_2)
      }
      val _tmpWeeklyOvertimeReport: List<SuggestionsOvertimeReportWeekLocalData>? =
          entity.weeklyOvertimeReport
      val _tmp_3: String? = if (_tmpWeeklyOvertimeReport == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.suggestionsOvertimeReportWeekLocalDataToJson(_tmpWeeklyOvertimeReport)
      }
      if (_tmp_3 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_3)
      }
      val _tmpStatus: StatusLocalData? = entity.status
      if (_tmpStatus != null) {
        val _tmp_4: Int = if (_tmpStatus.partOfCareTeam) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (_tmpStatus.appliedToVisit) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmpStatus.suggested) 1 else 0
        statement.bindLong(15, _tmp_6.toLong())
        val _tmp_7: Int = if (_tmpStatus.isShortlisted) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
        val _tmp_8: Int = if (_tmpStatus.declinedVisit) 1 else 0
        statement.bindLong(17, _tmp_8.toLong())
        val _tmpAvailabilityPercentages: AvailabilityPercentagesLocalData =
            _tmpStatus.availabilityPercentages
        statement.bindDouble(18, _tmpAvailabilityPercentages.availablePercentage)
        statement.bindDouble(19, _tmpAvailabilityPercentages.notAvailablePercentage)
        statement.bindDouble(20, _tmpAvailabilityPercentages.possiblyAvailablePercentage)
        statement.bindDouble(21, _tmpAvailabilityPercentages.fullyAvailablePercentage)
      } else {
        statement.bindNull(13)
        statement.bindNull(14)
        statement.bindNull(15)
        statement.bindNull(16)
        statement.bindNull(17)
        statement.bindNull(18)
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
      }
      val _tmpDistance: CaregiverSuggestionDistanceLocalData? = entity.distance
      if (_tmpDistance != null) {
        val _tmpAddress: String? = _tmpDistance.address
        if (_tmpAddress == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpAddress)
        }
        statement.bindDouble(23, _tmpDistance.distanceInUnits)
        statement.bindText(24, _tmpDistance.formattedDistance)
        statement.bindText(25, _tmpDistance.formattedDistanceBand)
        val _tmpCoords: DistanceCoordinatesLocalData = _tmpDistance.coords
        val _tmpLat: Double? = _tmpCoords.lat
        if (_tmpLat == null) {
          statement.bindNull(26)
        } else {
          statement.bindDouble(26, _tmpLat)
        }
        val _tmpLong: Double? = _tmpCoords.`long`
        if (_tmpLong == null) {
          statement.bindNull(27)
        } else {
          statement.bindDouble(27, _tmpLong)
        }
      } else {
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
        statement.bindNull(27)
      }
      val _tmpOvmNotes: OvmNotesLocalData? = entity.ovmNotes
      if (_tmpOvmNotes != null) {
        val _tmpText: String? = _tmpOvmNotes.text
        if (_tmpText == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpText)
        }
        val _tmpPhoneCalls: Int? = _tmpOvmNotes.phoneCalls
        if (_tmpPhoneCalls == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpPhoneCalls.toLong())
        }
        val _tmpVoicemails: Int? = _tmpOvmNotes.voicemails
        if (_tmpVoicemails == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpVoicemails.toLong())
        }
      } else {
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
      }
    }
  }

  private val updateAdapterOfCaregiverSuggestionEntity:
      EntityDeleteOrUpdateAdapter<CaregiverSuggestionEntity> = object :
      EntityDeleteOrUpdateAdapter<CaregiverSuggestionEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `caregiver_suggestions` SET `id` = ?,`firstName` = ?,`lastName` = ?,`gender` = ?,`designation` = ?,`avatarUrl` = ?,`newTotalOvertimeHoursThisWeek` = ?,`availabilityNotes` = ?,`visit_preferences` = ?,`visit_requirements` = ?,`availability_report` = ?,`overtime_report` = ?,`partOfCareTeam` = ?,`appliedToVisit` = ?,`suggested` = ?,`isShortlisted` = ?,`declinedVisit` = ?,`availablePercentage` = ?,`notAvailablePercentage` = ?,`possiblyAvailablePercentage` = ?,`fullyAvailablePercentage` = ?,`address` = ?,`distanceInUnits` = ?,`formattedDistance` = ?,`formattedDistanceBand` = ?,`lat` = ?,`long` = ?,`text` = ?,`phoneCalls` = ?,`voicemails` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CaregiverSuggestionEntity) {
      statement.bindText(1, entity.id)
      val _tmpFirstName: String? = entity.firstName
      if (_tmpFirstName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpFirstName)
      }
      val _tmpLastName: String? = entity.lastName
      if (_tmpLastName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpLastName)
      }
      val _tmpGender: String? = entity.gender
      if (_tmpGender == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpGender)
      }
      val _tmpDesignation: String? = entity.designation
      if (_tmpDesignation == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpDesignation)
      }
      val _tmpAvatarUrl: String? = entity.avatarUrl
      if (_tmpAvatarUrl == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAvatarUrl)
      }
      val _tmpNewTotalOvertimeHoursThisWeek: Double? = entity.newTotalOvertimeHoursThisWeek
      if (_tmpNewTotalOvertimeHoursThisWeek == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpNewTotalOvertimeHoursThisWeek)
      }
      val _tmpAvailabilityNotes: String? = entity.availabilityNotes
      if (_tmpAvailabilityNotes == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpAvailabilityNotes)
      }
      val _tmpVisitPreferences: List<VisitPreferenceLocalData>? = entity.visitPreferences
      val _tmp: String? = if (_tmpVisitPreferences == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.visitPreferencesToJson(_tmpVisitPreferences)
      }
      if (_tmp == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp)
      }
      val _tmpVisitRequirements: List<VisitPreferenceLocalData>? = entity.visitRequirements
      val _tmp_1: String? = if (_tmpVisitRequirements == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.visitPreferencesToJson(_tmpVisitRequirements)
      }
      if (_tmp_1 == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmp_1)
      }
      val _tmpWeeklyAvailabilityReport: List<AvailabilityReportWeekLocalData>? =
          entity.weeklyAvailabilityReport
      val _tmp_2: String? = if (_tmpWeeklyAvailabilityReport == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.availabilityReportWeekLocalDataToJson(_tmpWeeklyAvailabilityReport)
      }
      if (_tmp_2 == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmp_2)
      }
      val _tmpWeeklyOvertimeReport: List<SuggestionsOvertimeReportWeekLocalData>? =
          entity.weeklyOvertimeReport
      val _tmp_3: String? = if (_tmpWeeklyOvertimeReport == null) {
        null
      } else {
        __caregiverSuggestionsTypesConverter.suggestionsOvertimeReportWeekLocalDataToJson(_tmpWeeklyOvertimeReport)
      }
      if (_tmp_3 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_3)
      }
      val _tmpStatus: StatusLocalData? = entity.status
      if (_tmpStatus != null) {
        val _tmp_4: Int = if (_tmpStatus.partOfCareTeam) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (_tmpStatus.appliedToVisit) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmpStatus.suggested) 1 else 0
        statement.bindLong(15, _tmp_6.toLong())
        val _tmp_7: Int = if (_tmpStatus.isShortlisted) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
        val _tmp_8: Int = if (_tmpStatus.declinedVisit) 1 else 0
        statement.bindLong(17, _tmp_8.toLong())
        val _tmpAvailabilityPercentages: AvailabilityPercentagesLocalData =
            _tmpStatus.availabilityPercentages
        statement.bindDouble(18, _tmpAvailabilityPercentages.availablePercentage)
        statement.bindDouble(19, _tmpAvailabilityPercentages.notAvailablePercentage)
        statement.bindDouble(20, _tmpAvailabilityPercentages.possiblyAvailablePercentage)
        statement.bindDouble(21, _tmpAvailabilityPercentages.fullyAvailablePercentage)
      } else {
        statement.bindNull(13)
        statement.bindNull(14)
        statement.bindNull(15)
        statement.bindNull(16)
        statement.bindNull(17)
        statement.bindNull(18)
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
      }
      val _tmpDistance: CaregiverSuggestionDistanceLocalData? = entity.distance
      if (_tmpDistance != null) {
        val _tmpAddress: String? = _tmpDistance.address
        if (_tmpAddress == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpAddress)
        }
        statement.bindDouble(23, _tmpDistance.distanceInUnits)
        statement.bindText(24, _tmpDistance.formattedDistance)
        statement.bindText(25, _tmpDistance.formattedDistanceBand)
        val _tmpCoords: DistanceCoordinatesLocalData = _tmpDistance.coords
        val _tmpLat: Double? = _tmpCoords.lat
        if (_tmpLat == null) {
          statement.bindNull(26)
        } else {
          statement.bindDouble(26, _tmpLat)
        }
        val _tmpLong: Double? = _tmpCoords.`long`
        if (_tmpLong == null) {
          statement.bindNull(27)
        } else {
          statement.bindDouble(27, _tmpLong)
        }
      } else {
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
        statement.bindNull(27)
      }
      val _tmpOvmNotes: OvmNotesLocalData? = entity.ovmNotes
      if (_tmpOvmNotes != null) {
        val _tmpText: String? = _tmpOvmNotes.text
        if (_tmpText == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpText)
        }
        val _tmpPhoneCalls: Int? = _tmpOvmNotes.phoneCalls
        if (_tmpPhoneCalls == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpPhoneCalls.toLong())
        }
        val _tmpVoicemails: Int? = _tmpOvmNotes.voicemails
        if (_tmpVoicemails == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpVoicemails.toLong())
        }
      } else {
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
      }
      statement.bindText(31, entity.id)
    }
  }

  public override fun insertAll(caregivers: List<CaregiverSuggestionEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    insertAdapterOfCaregiverSuggestionEntity.insert(_connection, caregivers)
  }

  public override fun update(caregivers: List<CaregiverSuggestionEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    updateAdapterOfCaregiverSuggestionEntity.handleMultiple(_connection, caregivers)
  }

  public override fun getAllSuggestions(): List<CaregiverSuggestionEntity> {
    val _sql: String = "select * from caregiver_suggestions"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfNewTotalOvertimeHoursThisWeek: Int = getColumnIndexOrThrow(_stmt, "newTotalOvertimeHoursThisWeek")
        val _columnIndexOfAvailabilityNotes: Int = getColumnIndexOrThrow(_stmt, "availabilityNotes")
        val _columnIndexOfVisitPreferences: Int = getColumnIndexOrThrow(_stmt, "visit_preferences")
        val _columnIndexOfVisitRequirements: Int = getColumnIndexOrThrow(_stmt, "visit_requirements")
        val _columnIndexOfWeeklyAvailabilityReport: Int = getColumnIndexOrThrow(_stmt, "availability_report")
        val _columnIndexOfWeeklyOvertimeReport: Int = getColumnIndexOrThrow(_stmt, "overtime_report")
        val _columnIndexOfPartOfCareTeam: Int = getColumnIndexOrThrow(_stmt, "partOfCareTeam")
        val _columnIndexOfAppliedToVisit: Int = getColumnIndexOrThrow(_stmt, "appliedToVisit")
        val _columnIndexOfSuggested: Int = getColumnIndexOrThrow(_stmt, "suggested")
        val _columnIndexOfIsShortlisted: Int = getColumnIndexOrThrow(_stmt, "isShortlisted")
        val _columnIndexOfDeclinedVisit: Int = getColumnIndexOrThrow(_stmt, "declinedVisit")
        val _columnIndexOfAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "availablePercentage")
        val _columnIndexOfNotAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "notAvailablePercentage")
        val _columnIndexOfPossiblyAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "possiblyAvailablePercentage")
        val _columnIndexOfFullyAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "fullyAvailablePercentage")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDistanceInUnits: Int = getColumnIndexOrThrow(_stmt, "distanceInUnits")
        val _columnIndexOfFormattedDistance: Int = getColumnIndexOrThrow(_stmt, "formattedDistance")
        val _columnIndexOfFormattedDistanceBand: Int = getColumnIndexOrThrow(_stmt,
            "formattedDistanceBand")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLong: Int = getColumnIndexOrThrow(_stmt, "long")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfPhoneCalls: Int = getColumnIndexOrThrow(_stmt, "phoneCalls")
        val _columnIndexOfVoicemails: Int = getColumnIndexOrThrow(_stmt, "voicemails")
        val _result: MutableList<CaregiverSuggestionEntity> =
            mutableListOf<CaregiverSuggestionEntity>()
        while (_stmt.step()) {
          val _item: CaregiverSuggestionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDesignation: String?
          if (_stmt.isNull(_columnIndexOfDesignation)) {
            _tmpDesignation = null
          } else {
            _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpNewTotalOvertimeHoursThisWeek: Double?
          if (_stmt.isNull(_columnIndexOfNewTotalOvertimeHoursThisWeek)) {
            _tmpNewTotalOvertimeHoursThisWeek = null
          } else {
            _tmpNewTotalOvertimeHoursThisWeek = _stmt.getDouble(_columnIndexOfNewTotalOvertimeHoursThisWeek)
          }
          val _tmpAvailabilityNotes: String?
          if (_stmt.isNull(_columnIndexOfAvailabilityNotes)) {
            _tmpAvailabilityNotes = null
          } else {
            _tmpAvailabilityNotes = _stmt.getText(_columnIndexOfAvailabilityNotes)
          }
          val _tmpVisitPreferences: List<VisitPreferenceLocalData>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfVisitPreferences)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfVisitPreferences)
          }
          if (_tmp == null) {
            _tmpVisitPreferences = null
          } else {
            _tmpVisitPreferences = __caregiverSuggestionsTypesConverter.jsonToVisitPreferences(_tmp)
          }
          val _tmpVisitRequirements: List<VisitPreferenceLocalData>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfVisitRequirements)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfVisitRequirements)
          }
          if (_tmp_1 == null) {
            _tmpVisitRequirements = null
          } else {
            _tmpVisitRequirements = __caregiverSuggestionsTypesConverter.jsonToVisitPreferences(_tmp_1)
          }
          val _tmpWeeklyAvailabilityReport: List<AvailabilityReportWeekLocalData>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfWeeklyAvailabilityReport)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWeeklyAvailabilityReport)
          }
          if (_tmp_2 == null) {
            _tmpWeeklyAvailabilityReport = null
          } else {
            _tmpWeeklyAvailabilityReport = __caregiverSuggestionsTypesConverter.jsonToAvailabilityReportWeekLocalData(_tmp_2)
          }
          val _tmpWeeklyOvertimeReport: List<SuggestionsOvertimeReportWeekLocalData>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfWeeklyOvertimeReport)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfWeeklyOvertimeReport)
          }
          if (_tmp_3 == null) {
            _tmpWeeklyOvertimeReport = null
          } else {
            _tmpWeeklyOvertimeReport = __caregiverSuggestionsTypesConverter.jsonToSuggestionsOvertimeReportWeekLocalData(_tmp_3)
          }
          val _tmpStatus: StatusLocalData?
          if (if (_stmt.isNull(_columnIndexOfPartOfCareTeam)) {
              if (_stmt.isNull(_columnIndexOfAppliedToVisit)) {
                if (_stmt.isNull(_columnIndexOfSuggested)) {
                  if (_stmt.isNull(_columnIndexOfIsShortlisted)) {
                    if (_stmt.isNull(_columnIndexOfDeclinedVisit)) {
                      if (_stmt.isNull(_columnIndexOfAvailablePercentage)) {
                        if (_stmt.isNull(_columnIndexOfNotAvailablePercentage)) {
                          if (_stmt.isNull(_columnIndexOfPossiblyAvailablePercentage)) {
                            !_stmt.isNull(_columnIndexOfFullyAvailablePercentage)
                          } else true
                        } else true
                      } else true
                    } else true
                  } else true
                } else true
              } else true
            } else true) {
            val _tmp_4: Boolean
            _tmp_4 = _stmt.getLong(_columnIndexOfPartOfCareTeam).toInt() != 0
            val _tmp_5: Boolean
            _tmp_5 = _stmt.getLong(_columnIndexOfAppliedToVisit).toInt() != 0
            val _tmp_6: Boolean
            _tmp_6 = _stmt.getLong(_columnIndexOfSuggested).toInt() != 0
            val _tmp_7: Boolean
            _tmp_7 = _stmt.getLong(_columnIndexOfIsShortlisted).toInt() != 0
            val _tmp_8: Boolean
            _tmp_8 = _stmt.getLong(_columnIndexOfDeclinedVisit).toInt() != 0
            val _tmp_9: Double
            _tmp_9 = _stmt.getDouble(_columnIndexOfAvailablePercentage)
            val _tmp_10: Double
            _tmp_10 = _stmt.getDouble(_columnIndexOfNotAvailablePercentage)
            val _tmp_11: Double
            _tmp_11 = _stmt.getDouble(_columnIndexOfPossiblyAvailablePercentage)
            val _tmp_12: Double
            _tmp_12 = _stmt.getDouble(_columnIndexOfFullyAvailablePercentage)
            val _tmp_13: AvailabilityPercentagesLocalData =
                AvailabilityPercentagesLocalData(_tmp_9,_tmp_10,_tmp_11,_tmp_12)
            _tmpStatus = StatusLocalData(_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_13)
          } else {
            _tmpStatus = null
          }
          val _tmpDistance: CaregiverSuggestionDistanceLocalData?
          if (if (_stmt.isNull(_columnIndexOfAddress)) {
              if (_stmt.isNull(_columnIndexOfDistanceInUnits)) {
                if (_stmt.isNull(_columnIndexOfFormattedDistance)) {
                  if (_stmt.isNull(_columnIndexOfFormattedDistanceBand)) {
                    if (_stmt.isNull(_columnIndexOfLat)) {
                      !_stmt.isNull(_columnIndexOfLong)
                    } else true
                  } else true
                } else true
              } else true
            } else true) {
            val _tmpAddress: String?
            if (_stmt.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _stmt.getText(_columnIndexOfAddress)
            }
            val _tmpDistanceInUnits: Double
            _tmpDistanceInUnits = _stmt.getDouble(_columnIndexOfDistanceInUnits)
            val _tmpFormattedDistance: String
            _tmpFormattedDistance = _stmt.getText(_columnIndexOfFormattedDistance)
            val _tmpFormattedDistanceBand: String
            _tmpFormattedDistanceBand = _stmt.getText(_columnIndexOfFormattedDistanceBand)
            val _tmpLat: Double?
            if (_stmt.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _stmt.getDouble(_columnIndexOfLat)
            }
            val _tmpLong: Double?
            if (_stmt.isNull(_columnIndexOfLong)) {
              _tmpLong = null
            } else {
              _tmpLong = _stmt.getDouble(_columnIndexOfLong)
            }
            val _tmp_14: DistanceCoordinatesLocalData =
                DistanceCoordinatesLocalData(_tmpLat,_tmpLong)
            _tmpDistance =
                CaregiverSuggestionDistanceLocalData(_tmpAddress,_tmp_14,_tmpDistanceInUnits,_tmpFormattedDistance,_tmpFormattedDistanceBand)
          } else {
            _tmpDistance = null
          }
          val _tmpOvmNotes: OvmNotesLocalData?
          if (if (_stmt.isNull(_columnIndexOfText)) {
              if (_stmt.isNull(_columnIndexOfPhoneCalls)) {
                !_stmt.isNull(_columnIndexOfVoicemails)
              } else true
            } else true) {
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmpPhoneCalls: Int?
            if (_stmt.isNull(_columnIndexOfPhoneCalls)) {
              _tmpPhoneCalls = null
            } else {
              _tmpPhoneCalls = _stmt.getLong(_columnIndexOfPhoneCalls).toInt()
            }
            val _tmpVoicemails: Int?
            if (_stmt.isNull(_columnIndexOfVoicemails)) {
              _tmpVoicemails = null
            } else {
              _tmpVoicemails = _stmt.getLong(_columnIndexOfVoicemails).toInt()
            }
            _tmpOvmNotes = OvmNotesLocalData(_tmpText,_tmpPhoneCalls,_tmpVoicemails)
          } else {
            _tmpOvmNotes = null
          }
          _item =
              CaregiverSuggestionEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpDesignation,_tmpAvatarUrl,_tmpNewTotalOvertimeHoursThisWeek,_tmpAvailabilityNotes,_tmpStatus,_tmpVisitPreferences,_tmpVisitRequirements,_tmpWeeklyAvailabilityReport,_tmpWeeklyOvertimeReport,_tmpDistance,_tmpOvmNotes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getCaregiver(id: String): CaregiverSuggestionEntity? {
    val _sql: String = "select * from caregiver_suggestions where id =? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfNewTotalOvertimeHoursThisWeek: Int = getColumnIndexOrThrow(_stmt, "newTotalOvertimeHoursThisWeek")
        val _columnIndexOfAvailabilityNotes: Int = getColumnIndexOrThrow(_stmt, "availabilityNotes")
        val _columnIndexOfVisitPreferences: Int = getColumnIndexOrThrow(_stmt, "visit_preferences")
        val _columnIndexOfVisitRequirements: Int = getColumnIndexOrThrow(_stmt, "visit_requirements")
        val _columnIndexOfWeeklyAvailabilityReport: Int = getColumnIndexOrThrow(_stmt, "availability_report")
        val _columnIndexOfWeeklyOvertimeReport: Int = getColumnIndexOrThrow(_stmt, "overtime_report")
        val _columnIndexOfPartOfCareTeam: Int = getColumnIndexOrThrow(_stmt, "partOfCareTeam")
        val _columnIndexOfAppliedToVisit: Int = getColumnIndexOrThrow(_stmt, "appliedToVisit")
        val _columnIndexOfSuggested: Int = getColumnIndexOrThrow(_stmt, "suggested")
        val _columnIndexOfIsShortlisted: Int = getColumnIndexOrThrow(_stmt, "isShortlisted")
        val _columnIndexOfDeclinedVisit: Int = getColumnIndexOrThrow(_stmt, "declinedVisit")
        val _columnIndexOfAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "availablePercentage")
        val _columnIndexOfNotAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "notAvailablePercentage")
        val _columnIndexOfPossiblyAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "possiblyAvailablePercentage")
        val _columnIndexOfFullyAvailablePercentage: Int = getColumnIndexOrThrow(_stmt,
            "fullyAvailablePercentage")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDistanceInUnits: Int = getColumnIndexOrThrow(_stmt, "distanceInUnits")
        val _columnIndexOfFormattedDistance: Int = getColumnIndexOrThrow(_stmt, "formattedDistance")
        val _columnIndexOfFormattedDistanceBand: Int = getColumnIndexOrThrow(_stmt,
            "formattedDistanceBand")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLong: Int = getColumnIndexOrThrow(_stmt, "long")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfPhoneCalls: Int = getColumnIndexOrThrow(_stmt, "phoneCalls")
        val _columnIndexOfVoicemails: Int = getColumnIndexOrThrow(_stmt, "voicemails")
        val _result: CaregiverSuggestionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDesignation: String?
          if (_stmt.isNull(_columnIndexOfDesignation)) {
            _tmpDesignation = null
          } else {
            _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpNewTotalOvertimeHoursThisWeek: Double?
          if (_stmt.isNull(_columnIndexOfNewTotalOvertimeHoursThisWeek)) {
            _tmpNewTotalOvertimeHoursThisWeek = null
          } else {
            _tmpNewTotalOvertimeHoursThisWeek = _stmt.getDouble(_columnIndexOfNewTotalOvertimeHoursThisWeek)
          }
          val _tmpAvailabilityNotes: String?
          if (_stmt.isNull(_columnIndexOfAvailabilityNotes)) {
            _tmpAvailabilityNotes = null
          } else {
            _tmpAvailabilityNotes = _stmt.getText(_columnIndexOfAvailabilityNotes)
          }
          val _tmpVisitPreferences: List<VisitPreferenceLocalData>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfVisitPreferences)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfVisitPreferences)
          }
          if (_tmp == null) {
            _tmpVisitPreferences = null
          } else {
            _tmpVisitPreferences = __caregiverSuggestionsTypesConverter.jsonToVisitPreferences(_tmp)
          }
          val _tmpVisitRequirements: List<VisitPreferenceLocalData>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfVisitRequirements)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfVisitRequirements)
          }
          if (_tmp_1 == null) {
            _tmpVisitRequirements = null
          } else {
            _tmpVisitRequirements = __caregiverSuggestionsTypesConverter.jsonToVisitPreferences(_tmp_1)
          }
          val _tmpWeeklyAvailabilityReport: List<AvailabilityReportWeekLocalData>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfWeeklyAvailabilityReport)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWeeklyAvailabilityReport)
          }
          if (_tmp_2 == null) {
            _tmpWeeklyAvailabilityReport = null
          } else {
            _tmpWeeklyAvailabilityReport = __caregiverSuggestionsTypesConverter.jsonToAvailabilityReportWeekLocalData(_tmp_2)
          }
          val _tmpWeeklyOvertimeReport: List<SuggestionsOvertimeReportWeekLocalData>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfWeeklyOvertimeReport)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfWeeklyOvertimeReport)
          }
          if (_tmp_3 == null) {
            _tmpWeeklyOvertimeReport = null
          } else {
            _tmpWeeklyOvertimeReport = __caregiverSuggestionsTypesConverter.jsonToSuggestionsOvertimeReportWeekLocalData(_tmp_3)
          }
          val _tmpStatus: StatusLocalData?
          if (if (_stmt.isNull(_columnIndexOfPartOfCareTeam)) {
              if (_stmt.isNull(_columnIndexOfAppliedToVisit)) {
                if (_stmt.isNull(_columnIndexOfSuggested)) {
                  if (_stmt.isNull(_columnIndexOfIsShortlisted)) {
                    if (_stmt.isNull(_columnIndexOfDeclinedVisit)) {
                      if (_stmt.isNull(_columnIndexOfAvailablePercentage)) {
                        if (_stmt.isNull(_columnIndexOfNotAvailablePercentage)) {
                          if (_stmt.isNull(_columnIndexOfPossiblyAvailablePercentage)) {
                            !_stmt.isNull(_columnIndexOfFullyAvailablePercentage)
                          } else true
                        } else true
                      } else true
                    } else true
                  } else true
                } else true
              } else true
            } else true) {
            val _tmp_4: Boolean
            _tmp_4 = _stmt.getLong(_columnIndexOfPartOfCareTeam).toInt() != 0
            val _tmp_5: Boolean
            _tmp_5 = _stmt.getLong(_columnIndexOfAppliedToVisit).toInt() != 0
            val _tmp_6: Boolean
            _tmp_6 = _stmt.getLong(_columnIndexOfSuggested).toInt() != 0
            val _tmp_7: Boolean
            _tmp_7 = _stmt.getLong(_columnIndexOfIsShortlisted).toInt() != 0
            val _tmp_8: Boolean
            _tmp_8 = _stmt.getLong(_columnIndexOfDeclinedVisit).toInt() != 0
            val _tmp_9: Double
            _tmp_9 = _stmt.getDouble(_columnIndexOfAvailablePercentage)
            val _tmp_10: Double
            _tmp_10 = _stmt.getDouble(_columnIndexOfNotAvailablePercentage)
            val _tmp_11: Double
            _tmp_11 = _stmt.getDouble(_columnIndexOfPossiblyAvailablePercentage)
            val _tmp_12: Double
            _tmp_12 = _stmt.getDouble(_columnIndexOfFullyAvailablePercentage)
            val _tmp_13: AvailabilityPercentagesLocalData =
                AvailabilityPercentagesLocalData(_tmp_9,_tmp_10,_tmp_11,_tmp_12)
            _tmpStatus = StatusLocalData(_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_13)
          } else {
            _tmpStatus = null
          }
          val _tmpDistance: CaregiverSuggestionDistanceLocalData?
          if (if (_stmt.isNull(_columnIndexOfAddress)) {
              if (_stmt.isNull(_columnIndexOfDistanceInUnits)) {
                if (_stmt.isNull(_columnIndexOfFormattedDistance)) {
                  if (_stmt.isNull(_columnIndexOfFormattedDistanceBand)) {
                    if (_stmt.isNull(_columnIndexOfLat)) {
                      !_stmt.isNull(_columnIndexOfLong)
                    } else true
                  } else true
                } else true
              } else true
            } else true) {
            val _tmpAddress: String?
            if (_stmt.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _stmt.getText(_columnIndexOfAddress)
            }
            val _tmpDistanceInUnits: Double
            _tmpDistanceInUnits = _stmt.getDouble(_columnIndexOfDistanceInUnits)
            val _tmpFormattedDistance: String
            _tmpFormattedDistance = _stmt.getText(_columnIndexOfFormattedDistance)
            val _tmpFormattedDistanceBand: String
            _tmpFormattedDistanceBand = _stmt.getText(_columnIndexOfFormattedDistanceBand)
            val _tmpLat: Double?
            if (_stmt.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _stmt.getDouble(_columnIndexOfLat)
            }
            val _tmpLong: Double?
            if (_stmt.isNull(_columnIndexOfLong)) {
              _tmpLong = null
            } else {
              _tmpLong = _stmt.getDouble(_columnIndexOfLong)
            }
            val _tmp_14: DistanceCoordinatesLocalData =
                DistanceCoordinatesLocalData(_tmpLat,_tmpLong)
            _tmpDistance =
                CaregiverSuggestionDistanceLocalData(_tmpAddress,_tmp_14,_tmpDistanceInUnits,_tmpFormattedDistance,_tmpFormattedDistanceBand)
          } else {
            _tmpDistance = null
          }
          val _tmpOvmNotes: OvmNotesLocalData?
          if (if (_stmt.isNull(_columnIndexOfText)) {
              if (_stmt.isNull(_columnIndexOfPhoneCalls)) {
                !_stmt.isNull(_columnIndexOfVoicemails)
              } else true
            } else true) {
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmpPhoneCalls: Int?
            if (_stmt.isNull(_columnIndexOfPhoneCalls)) {
              _tmpPhoneCalls = null
            } else {
              _tmpPhoneCalls = _stmt.getLong(_columnIndexOfPhoneCalls).toInt()
            }
            val _tmpVoicemails: Int?
            if (_stmt.isNull(_columnIndexOfVoicemails)) {
              _tmpVoicemails = null
            } else {
              _tmpVoicemails = _stmt.getLong(_columnIndexOfVoicemails).toInt()
            }
            _tmpOvmNotes = OvmNotesLocalData(_tmpText,_tmpPhoneCalls,_tmpVoicemails)
          } else {
            _tmpOvmNotes = null
          }
          _result =
              CaregiverSuggestionEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpDesignation,_tmpAvatarUrl,_tmpNewTotalOvertimeHoursThisWeek,_tmpAvailabilityNotes,_tmpStatus,_tmpVisitPreferences,_tmpVisitRequirements,_tmpWeeklyAvailabilityReport,_tmpWeeklyOvertimeReport,_tmpDistance,_tmpOvmNotes)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Unit {
    val _sql: String = "delete from caregiver_suggestions"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
