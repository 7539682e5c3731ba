/*
 * Stores and reads visit records in the central_schedule_visits table through a RoomDatabase. One
 * insert adapter writes whole visit entities, two queries rebuild entities from all rows or from
 * one row chosen by visitId, and one statement empties the table. The nested values (client,
 * caregiver, the date-time values and the approved duration) are kept as text columns through the
 * two converter instances, so writing and reading must use matching converter pairs and the same
 * column names. Each operation runs inside performBlocking: queries open a read-only connection
 * outside a transaction, and insert and delete open a writable connection inside a transaction.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.centralschedule.ApprovedDurationEntity
import com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleTypeConverter
import com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleVisitEntity
import com.lanvalio.core.database.room.models.office.centralschedule.ScheduleUserEntity
import com.lanvalio.core.database.room.models.office.evv.EVVTypeConverter

import kotlin.reflect.KClass

/**
 * Implements CentralScheduleDao on top of the RoomDatabase passed in; all state is fixed at
 * construction, and each call opens its own connection through performBlocking.
 */
public class CentralScheduleDao_Impl(
  __db: RoomDatabase,
) : CentralScheduleDao {
  /**
   * Database handed to every performBlocking call; it supplies the connection on which statements
   * are prepared.
   */
  private val __db: RoomDatabase

  /**
   * Converts ScheduleUserEntity and ApprovedDurationEntity to and from the text stored in the
   * client, caregiver and approvedDuration columns.
   */
  private val __centralScheduleTypeConverter: CentralScheduleTypeConverter = CentralScheduleTypeConverter()

  /**
   * Converts EVVDateTimeEntity to and from the text stored in the startingHour,
   * scheduledStartTime, scheduledEndTime, approvedStartTime and approvedEndTime columns.
   */
  private val __eVVTypeConverter: EVVTypeConverter = EVVTypeConverter()

  /**
   * Built once in init and reused for every insertCentralSchedule call; its SQL and its bind order
   * must stay in step.
   */
  private val __insertAdapterOfCentralScheduleVisitEntity: EntityInsertAdapter<CentralScheduleVisitEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfCentralScheduleVisitEntity = object : EntityInsertAdapter<CentralScheduleVisitEntity>() {
      // INSERT OR REPLACE makes a row that breaks a uniqueness constraint replace the stored row,
      // so inserting a visit again overwrites it instead of failing. The 17 named columns match
      // the 17 placeholders, and bind fills them by position in this same order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `central_schedule_visits` (`visitId`,`client`,`caregiver`,`status`,`startingHour`,`city`,`timezoneId`,`timezoneDisplayString`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`checkInStatus`,`checkOutStatus`,`scheduledDuration`,`approvedDuration`,`appliedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 17 for one entity. Non-null properties are bound directly.
      // Nullable ones are checked first and bound as SQL NULL when absent, so no converter is
      // called with null.
      protected override fun bind(statement: SQLiteStatement, entity: CentralScheduleVisitEntity) {
        statement.bindText(1, entity.visitId)
        // The client is required; its converted text goes to column 2 (client).
        statement.bindText(2, __centralScheduleTypeConverter.fromScheduleUserEntity(entity.client))
        // The caregiver may be absent. Null is bound as SQL NULL in column 3, and a converter
        // result of null is also stored as NULL.
        val _tmpCaregiver: ScheduleUserEntity? = entity.caregiver
        val _tmp_1: String?
        if (_tmpCaregiver == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = __centralScheduleTypeConverter.fromScheduleUserEntity(_tmpCaregiver)
        }
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        statement.bindText(4, entity.status)
        // The column name and the property name differ: column startingHour (placeholder 5)
        // receives entity.utcStartingHour. The read queries map it back the same way.
        statement.bindText(5,
            __eVVTypeConverter.fromEVVDateTimeWithStatus(entity.utcStartingHour))
        statement.bindText(6, entity.city)
        statement.bindText(7, entity.timezoneId)
        // timezoneDisplayString is optional and is stored as NULL when missing.
        val _tmpTimezoneDisplayString: String? = entity.timezoneDisplayString
        if (_tmpTimezoneDisplayString == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTimezoneDisplayString)
        }
        statement.bindText(9,
            __eVVTypeConverter.fromEVVDateTimeWithStatus(entity.utcScheduledStartTime))
        statement.bindText(10,
            __eVVTypeConverter.fromEVVDateTimeWithStatus(entity.utcScheduledEndTime))
        // Approved start and end times are optional. Each becomes NULL in column 11 or 12, either
        // when absent or when its converter returns null.
        val _tmpUtcApprovedStartTime: EVVDateTimeEntity? = entity.utcApprovedStartTime
        val _tmp_2: String?
        if (_tmpUtcApprovedStartTime == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = __eVVTypeConverter.fromEVVDateTimeWithStatus(_tmpUtcApprovedStartTime)
        }
        if (_tmp_2 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_2)
        }
        val _tmpUtcApprovedEndTime: EVVDateTimeEntity? = entity.utcApprovedEndTime
        val _tmp_3: String?
        if (_tmpUtcApprovedEndTime == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = __eVVTypeConverter.fromEVVDateTimeWithStatus(_tmpUtcApprovedEndTime)
        }
        if (_tmp_3 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_3)
        }
        // Check-in and check-out statuses are plain optional strings bound to columns 13 and 14.
        val _tmpCheckInStatus: String? = entity.checkInStatus
        if (_tmpCheckInStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCheckInStatus)
        }
        val _tmpCheckOutStatus: String? = entity.checkOutStatus
        if (_tmpCheckOutStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCheckOutStatus)
        }
        // scheduledDuration is a non-null Long and is stored as an integer in column 15.
        statement.bindLong(15, entity.scheduledDuration)
        // The approved duration is converted to text for column 16 only when present; otherwise
        // column 16 is NULL.
        val _tmpApprovedDuration: ApprovedDurationEntity? = entity.approvedDuration
        val _tmp_4: String?
        if (_tmpApprovedDuration != null) {
          _tmp_4 = __centralScheduleTypeConverter.fromApprovedDurationEntity(_tmpApprovedDuration)
        } else {
          _tmp_4 = null
        }
        if (_tmp_4 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_4)
        }
        // The Int is widened to Long for binding. The read path narrows it back with toInt, so any
        // value written here comes back unchanged.
        val _tmpAppliedCount: Int? = entity.appliedCount
        if (_tmpAppliedCount == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpAppliedCount.toLong())
        }
      }
    }
  }

  /**
   * Writes every visit in one transaction. An empty list changes nothing. When two entries in the
   * list clash on a unique key, the later one is the one kept because of OR REPLACE.
   */
  public override fun insertCentralSchedule(visits: List<CentralScheduleVisitEntity>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCentralScheduleVisitEntity.insert(_connection, visits)
    }
  }

  public override fun getCentralScheduleVisits(): List<CentralScheduleVisitEntity> {
    // No ORDER BY is used, so the order of the returned rows is whatever SQLite yields.
    val _sql: String = "\n        select * from central_schedule_visits\n        "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before any row is stepped.
        // getColumnIndexOrThrow throws if the table lacks one of these columns, so renaming a
        // column breaks this query.
        val _columnIndexOfVisitId: Int = getColumnIndexOrThrow(_stmt, "visitId")
        val _columnIndexOfClient: Int = getColumnIndexOrThrow(_stmt, "client")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt, "caregiver")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        // The property utcStartingHour is read from the column startingHour, matching how bind
        // writes it.
        val _columnIndexOfUtcStartingHour: Int = getColumnIndexOrThrow(_stmt, "startingHour")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfTimezoneId: Int = getColumnIndexOrThrow(_stmt, "timezoneId")
        val _columnIndexOfTimezoneDisplayString: Int = getColumnIndexOrThrow(_stmt, "timezoneDisplayString")
        val _columnIndexOfUtcScheduledStartTime: Int = getColumnIndexOrThrow(_stmt, "scheduledStartTime")
        val _columnIndexOfUtcScheduledEndTime: Int = getColumnIndexOrThrow(_stmt, "scheduledEndTime")
        val _columnIndexOfUtcApprovedStartTime: Int = getColumnIndexOrThrow(_stmt, "approvedStartTime")
        val _columnIndexOfUtcApprovedEndTime: Int = getColumnIndexOrThrow(_stmt, "approvedEndTime")
        val _columnIndexOfCheckInStatus: Int = getColumnIndexOrThrow(_stmt, "checkInStatus")
        val _columnIndexOfCheckOutStatus: Int = getColumnIndexOrThrow(_stmt, "checkOutStatus")
        val _columnIndexOfScheduledDuration: Int = getColumnIndexOrThrow(_stmt, "scheduledDuration")
        val _columnIndexOfApprovedDuration: Int = getColumnIndexOrThrow(_stmt, "approvedDuration")
        val _columnIndexOfAppliedCount: Int = getColumnIndexOrThrow(_stmt, "appliedCount")
        val _result: MutableList<CentralScheduleVisitEntity> = mutableListOf()
        // step returns true while another row is available, so an empty table returns an empty
        // list.
        while (_stmt.step()) {
          val _item: CentralScheduleVisitEntity
          val _tmpVisitId: String
          _tmpVisitId = _stmt.getText(_columnIndexOfVisitId)
          val _tmpClient: ScheduleUserEntity
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfClient)
          // The client column is required. If the converter turns the stored text into null, error
          // throws IllegalStateException and the whole read fails rather than skipping the row.
          val _tmp_1: ScheduleUserEntity? = __centralScheduleTypeConverter.toScheduleUserEntity(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.centralschedule.ScheduleUserEntity', but it was NULL.")
          } else {
            _tmpClient = _tmp_1
          }
          val _tmpCaregiver: ScheduleUserEntity?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCaregiver)
          }
          // A NULL caregiver column gives a null caregiver without calling the converter. Stored
          // text that converts to null also gives null here, with no error.
          val _tmp_3: ScheduleUserEntity? = if (_tmp_2 == null) null else __centralScheduleTypeConverter.toScheduleUserEntity(_tmp_2)
          _tmpCaregiver = _tmp_3
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpUtcStartingHour: EVVDateTimeEntity
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfUtcStartingHour)
          // The start hour and both scheduled times are required, so a null from the converter
          // throws, the same as for the client.
          val _tmp_5: EVVDateTimeEntity? = __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL.")
          } else {
            _tmpUtcStartingHour = _tmp_5
          }
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpTimezoneId: String
          _tmpTimezoneId = _stmt.getText(_columnIndexOfTimezoneId)
          val _tmpTimezoneDisplayString: String?
          if (_stmt.isNull(_columnIndexOfTimezoneDisplayString)) {
            _tmpTimezoneDisplayString = null
          } else {
            _tmpTimezoneDisplayString = _stmt.getText(_columnIndexOfTimezoneDisplayString)
          }
          val _tmpUtcScheduledStartTime: EVVDateTimeEntity
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfUtcScheduledStartTime)
          val _tmp_7: EVVDateTimeEntity? = __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL.")
          } else {
            _tmpUtcScheduledStartTime = _tmp_7
          }
          val _tmpUtcScheduledEndTime: EVVDateTimeEntity
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfUtcScheduledEndTime)
          val _tmp_9: EVVDateTimeEntity? = __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_8)
          if (_tmp_9 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL.")
          } else {
            _tmpUtcScheduledEndTime = _tmp_9
          }
          val _tmpUtcApprovedStartTime: EVVDateTimeEntity?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfUtcApprovedStartTime)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUtcApprovedStartTime)
          }
          // Approved times are optional, so a NULL column or a null conversion simply leaves the
          // property null.
          val _tmp_11: EVVDateTimeEntity? = if (_tmp_10 == null) null else __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_10)
          _tmpUtcApprovedStartTime = _tmp_11
          val _tmpUtcApprovedEndTime: EVVDateTimeEntity?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfUtcApprovedEndTime)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUtcApprovedEndTime)
          }
          val _tmp_13: EVVDateTimeEntity? = if (_tmp_12 == null) null else __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_12)
          _tmpUtcApprovedEndTime = _tmp_13
          val _tmpCheckInStatus: String?
          if (_stmt.isNull(_columnIndexOfCheckInStatus)) {
            _tmpCheckInStatus = null
          } else {
            _tmpCheckInStatus = _stmt.getText(_columnIndexOfCheckInStatus)
          }
          val _tmpCheckOutStatus: String?
          if (_stmt.isNull(_columnIndexOfCheckOutStatus)) {
            _tmpCheckOutStatus = null
          } else {
            _tmpCheckOutStatus = _stmt.getText(_columnIndexOfCheckOutStatus)
          }
          val _tmpScheduledDuration: Long
          // scheduledDuration is read as a Long with no NULL check, mirroring the non-null bind.
          _tmpScheduledDuration = _stmt.getLong(_columnIndexOfScheduledDuration)
          val _tmpApprovedDuration: ApprovedDurationEntity?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfApprovedDuration)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfApprovedDuration)
          }
          val _tmp_15: ApprovedDurationEntity? = if (_tmp_14 == null) null else __centralScheduleTypeConverter.toApprovedDurationEntity(_tmp_14)
          _tmpApprovedDuration = _tmp_15
          val _tmpAppliedCount: Int?
          if (_stmt.isNull(_columnIndexOfAppliedCount)) {
            _tmpAppliedCount = null
          } else {
            // toInt keeps the low 32 bits, so only values inside Int range come back intact.
            // Values written through bind always are.
            _tmpAppliedCount = _stmt.getLong(_columnIndexOfAppliedCount).toInt()
          }
          // Arguments are passed by position and must follow the entity constructor's parameter
          // order; swapping two values of the same type would still compile.
          _item =
              CentralScheduleVisitEntity(_tmpVisitId,_tmpClient,_tmpCaregiver,_tmpStatus,_tmpUtcStartingHour,_tmpCity,_tmpTimezoneId,_tmpTimezoneDisplayString,_tmpUtcScheduledStartTime,_tmpUtcScheduledEndTime,_tmpUtcApprovedStartTime,_tmpUtcApprovedEndTime,_tmpCheckInStatus,_tmpCheckOutStatus,_tmpScheduledDuration,_tmpApprovedDuration,_tmpAppliedCount)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a converter error or a
        // missing column throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row whose visitId equals the argument, or null when none matches. If several rows
   * matched, only the first stepped row would be used.
   */
  public override fun getCentralScheduleVisitById(visitId: String): CentralScheduleVisitEntity? {
    val _sql: String = "\n        select * from central_schedule_visits where visitId = ?\n        "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound to the single placeholder, index 1.
        _stmt.bindText(_argIndex, visitId)
        val _columnIndexOfVisitId: Int = getColumnIndexOrThrow(_stmt, "visitId")
        val _columnIndexOfClient: Int = getColumnIndexOrThrow(_stmt, "client")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt, "caregiver")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUtcStartingHour: Int = getColumnIndexOrThrow(_stmt, "startingHour")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfTimezoneId: Int = getColumnIndexOrThrow(_stmt, "timezoneId")
        val _columnIndexOfTimezoneDisplayString: Int = getColumnIndexOrThrow(_stmt, "timezoneDisplayString")
        val _columnIndexOfUtcScheduledStartTime: Int = getColumnIndexOrThrow(_stmt, "scheduledStartTime")
        val _columnIndexOfUtcScheduledEndTime: Int = getColumnIndexOrThrow(_stmt, "scheduledEndTime")
        val _columnIndexOfUtcApprovedStartTime: Int = getColumnIndexOrThrow(_stmt, "approvedStartTime")
        val _columnIndexOfUtcApprovedEndTime: Int = getColumnIndexOrThrow(_stmt, "approvedEndTime")
        val _columnIndexOfCheckInStatus: Int = getColumnIndexOrThrow(_stmt, "checkInStatus")
        val _columnIndexOfCheckOutStatus: Int = getColumnIndexOrThrow(_stmt, "checkOutStatus")
        val _columnIndexOfScheduledDuration: Int = getColumnIndexOrThrow(_stmt, "scheduledDuration")
        val _columnIndexOfApprovedDuration: Int = getColumnIndexOrThrow(_stmt, "approvedDuration")
        val _columnIndexOfAppliedCount: Int = getColumnIndexOrThrow(_stmt, "appliedCount")
        // A single step decides the result: true builds the entity the same way as
        // getCentralScheduleVisits, and false leaves it null.
        val _result: CentralScheduleVisitEntity?
        if (_stmt.step()) {
          val _tmpVisitId: String
          _tmpVisitId = _stmt.getText(_columnIndexOfVisitId)
          val _tmpClient: ScheduleUserEntity
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfClient)
          val _tmp_1: ScheduleUserEntity? = __centralScheduleTypeConverter.toScheduleUserEntity(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.centralschedule.ScheduleUserEntity', but it was NULL.")
          } else {
            _tmpClient = _tmp_1
          }
          val _tmpCaregiver: ScheduleUserEntity?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCaregiver)
          }
          val _tmp_3: ScheduleUserEntity? = if (_tmp_2 == null) null else __centralScheduleTypeConverter.toScheduleUserEntity(_tmp_2)
          _tmpCaregiver = _tmp_3
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpUtcStartingHour: EVVDateTimeEntity
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfUtcStartingHour)
          val _tmp_5: EVVDateTimeEntity? = __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL.")
          } else {
            _tmpUtcStartingHour = _tmp_5
          }
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpTimezoneId: String
          _tmpTimezoneId = _stmt.getText(_columnIndexOfTimezoneId)
          val _tmpTimezoneDisplayString: String?
          if (_stmt.isNull(_columnIndexOfTimezoneDisplayString)) {
            _tmpTimezoneDisplayString = null
          } else {
            _tmpTimezoneDisplayString = _stmt.getText(_columnIndexOfTimezoneDisplayString)
          }
          val _tmpUtcScheduledStartTime: EVVDateTimeEntity
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfUtcScheduledStartTime)
          val _tmp_7: EVVDateTimeEntity? = __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL.")
          } else {
            _tmpUtcScheduledStartTime = _tmp_7
          }
          val _tmpUtcScheduledEndTime: EVVDateTimeEntity
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfUtcScheduledEndTime)
          val _tmp_9: EVVDateTimeEntity? = __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_8)
          if (_tmp_9 == null) {
            error("Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL.")
          } else {
            _tmpUtcScheduledEndTime = _tmp_9
          }
          val _tmpUtcApprovedStartTime: EVVDateTimeEntity?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfUtcApprovedStartTime)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUtcApprovedStartTime)
          }
          val _tmp_11: EVVDateTimeEntity? = if (_tmp_10 == null) null else __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_10)
          _tmpUtcApprovedStartTime = _tmp_11
          val _tmpUtcApprovedEndTime: EVVDateTimeEntity?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfUtcApprovedEndTime)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUtcApprovedEndTime)
          }
          val _tmp_13: EVVDateTimeEntity? = if (_tmp_12 == null) null else __eVVTypeConverter.toEVVDateTimeWithStatus(_tmp_12)
          _tmpUtcApprovedEndTime = _tmp_13
          val _tmpCheckInStatus: String?
          if (_stmt.isNull(_columnIndexOfCheckInStatus)) {
            _tmpCheckInStatus = null
          } else {
            _tmpCheckInStatus = _stmt.getText(_columnIndexOfCheckInStatus)
          }
          val _tmpCheckOutStatus: String?
          if (_stmt.isNull(_columnIndexOfCheckOutStatus)) {
            _tmpCheckOutStatus = null
          } else {
            _tmpCheckOutStatus = _stmt.getText(_columnIndexOfCheckOutStatus)
          }
          val _tmpScheduledDuration: Long
          _tmpScheduledDuration = _stmt.getLong(_columnIndexOfScheduledDuration)
          val _tmpApprovedDuration: ApprovedDurationEntity?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfApprovedDuration)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfApprovedDuration)
          }
          val _tmp_15: ApprovedDurationEntity? = if (_tmp_14 == null) null else __centralScheduleTypeConverter.toApprovedDurationEntity(_tmp_14)
          _tmpApprovedDuration = _tmp_15
          val _tmpAppliedCount: Int?
          if (_stmt.isNull(_columnIndexOfAppliedCount)) {
            _tmpAppliedCount = null
          } else {
            _tmpAppliedCount = _stmt.getLong(_columnIndexOfAppliedCount).toInt()
          }
          _result =
              CentralScheduleVisitEntity(_tmpVisitId,_tmpClient,_tmpCaregiver,_tmpStatus,_tmpUtcStartingHour,_tmpCity,_tmpTimezoneId,_tmpTimezoneDisplayString,_tmpUtcScheduledStartTime,_tmpUtcScheduledEndTime,_tmpUtcApprovedStartTime,_tmpUtcApprovedEndTime,_tmpCheckInStatus,_tmpCheckOutStatus,_tmpScheduledDuration,_tmpApprovedDuration,_tmpAppliedCount)
        } else {
          // No matching row was found, so the caller receives null instead of an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every visit row in one writable transaction. With an empty table it finishes with
   * nothing deleted.
   */
  public override fun deleteCentralSchedule() {
    val _sql: String = "\n        delete from central_schedule_visits\n        "
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so one step is enough to run it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list: this DAO needs no converters supplied from outside, because it builds
     * both of its converters itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
