/*
 * Stores and reads rows of the schedule_visits table for ScheduleVisitsDao, running every call
 * through Room's blocking connection helper. All writes share one insert adapter, which replaces
 * conflicting rows and turns each entity field into a text or integer column. Months, times and
 * the nested client, caregiver and repeat objects pass through the converter fields, the nested
 * objects as JSON text. Reads prepare a statement, bind arguments by position and look up column
 * indexes by name. They then rebuild each ScheduleVisitsEntity with the reverse conversions and
 * always close the statement in a finally block.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.converters.CaregiverTypeConverter
import com.selsano.core.model.office.converters.ClientTypeConverter
import com.selsano.core.model.office.converters.RepeatBehaviorTypeConverter
import com.selsano.core.model.office.converters.TimeTypeConverter
import com.selsano.core.model.office.converters.YearMonthTypeConverter
import com.selsano.core.model.office.entity.ScheduleVisitsEntity
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient

import java.time.YearMonth
import java.time.ZonedDateTime

import kotlin.reflect.KClass

/**
 * Each public method opens its own connection scope on the database, so calls are independent and
 * hold no state between them beyond the converter instances and the insert adapter.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
public class ScheduleVisitsDao_Impl(
  __db: RoomDatabase,
) : ScheduleVisitsDao {
  /**
   * Database handle passed to every performBlocking call; it decides which connection runs each
   * statement.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertAll, so both write paths use the same column
   * order and conversions.
   */
  private val __insertAdapterOfScheduleVisitsEntity: EntityInsertAdapter<ScheduleVisitsEntity>

  /**
   * Converter instances live as long as this object and are reused by the insert binding and by
   * every read, in both directions.
   */
  private val __yearMonthTypeConverter: YearMonthTypeConverter = YearMonthTypeConverter()

  private val __timeTypeConverter: TimeTypeConverter = TimeTypeConverter()

  private val __clientTypeConverter: ClientTypeConverter = ClientTypeConverter()

  private val __caregiverTypeConverter: CaregiverTypeConverter = CaregiverTypeConverter()

  private val __repeatBehaviorTypeConverter: RepeatBehaviorTypeConverter =
      RepeatBehaviorTypeConverter()

  /**
   * Property initializers and init blocks run in source order, so every converter field above
   * already exists when the adapter that uses them is created here.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfScheduleVisitsEntity = object : EntityInsertAdapter<ScheduleVisitsEntity>()
        {
      // With OR REPLACE, a row that breaks a uniqueness constraint on an existing row replaces
      // that row instead of aborting the insert. The twelve placeholders are numbered 1 to 12 in
      // this column order, and bind must use the same numbers.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `schedule_visits` (`id`,`profileId`,`userType`,`visitType`,`visitStatus`,`searchMonth`,`scheduledStartTime`,`scheduledEndTime`,`client`,`caregiver`,`repeatBehavior`,`appliedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each bind index matches the column's position in the INSERT column list. Reordering either
      // side without the other silently writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ScheduleVisitsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.profileId)
        // The user type is stored as the enum constant's name, for example LocalUserType.LEAD
        // becomes the text LEAD. The read paths turn it back with the matching string-to-enum
        // function.
        statement.bindText(3, __LocalUserType_enumToString(entity.userType))
        statement.bindText(4, entity.visitType)
        statement.bindText(5, entity.visitStatus)
        // The month is stored as the converter's text. The range delete below compares this text
        // with SQL text ordering, so its meaning depends on how this converter formats months.
        statement.bindText(6, __yearMonthTypeConverter.yearMonthToString(entity.searchMonth))
        // Start and end times are bound unconditionally as text. The read paths treat a null
        // result from the reverse conversion as an error.
        statement.bindText(7, __timeTypeConverter.zonedDateTimeToString(entity.scheduledStartTime))
        statement.bindText(8, __timeTypeConverter.zonedDateTimeToString(entity.scheduledEndTime))
        // An absent client is written as SQL NULL rather than as JSON text, so a read gets null
        // back without calling the JSON converter.
        val _tmpClient: String? = entity.client?.let {
          __clientTypeConverter.clientToJson(it)
        }
        if (_tmpClient == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpClient)
        }
        // Same null handling as the client: a null caregiver becomes SQL NULL in column 10.
        val _tmpCaregiver: String? = entity.caregiver?.let {
          __caregiverTypeConverter.caregiverToJson(it)
        }
        if (_tmpCaregiver == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCaregiver)
        }
        // A null repeat behavior becomes SQL NULL in column 11, otherwise its JSON text is stored.
        val _tmpRepeatBehavior: String? = entity.repeatBehavior?.let {
          __repeatBehaviorTypeConverter.repeatBehaviorToJson(it)
        }
        if (_tmpRepeatBehavior == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRepeatBehavior)
        }
        // SQLite binds integers as 64-bit values, so a present count is widened to Long. A null
        // count is stored as NULL, not as zero.
        val _tmpAppliedCount: Int? = entity.appliedCount
        if (_tmpAppliedCount == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpAppliedCount.toLong())
        }
      }
    }
  }

  /**
   * Passing false then true to performBlocking makes this a writable call inside one transaction.
   * The whole list is inserted together, and a failure partway through rolls back the earlier rows
   * of the same call.
   */
  public override fun insertAll(visitEntities: List<ScheduleVisitsEntity>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfScheduleVisitsEntity.insert(_connection, visitEntities)
    }
  }

  /**
   * Single-entity variant of insertAll with the same replace-on-conflict and transaction behavior.
   */
  public override fun insert(editableVisitsEntity: ScheduleVisitsEntity) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfScheduleVisitsEntity.insert(_connection, editableVisitsEntity)
    }
  }

  /**
   * Returns every visit matching all three filters, in whatever order SQLite yields them; no match
   * gives an empty list. The flags mark the call read-only with no transaction.
   */
  public override fun getByMonth(
    ownerId: String,
    userType: LocalUserType,
    searchMonth: YearMonth,
  ): List<ScheduleVisitsEntity> {
    // The month filter compares the stored text with the converter's text for searchMonth, so rows
    // match only when both were formatted the same way.
    val _sql: String = "SELECT * FROM schedule_visits WHERE profileId = ? AND userType = ? AND searchMonth = ? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite argument positions start at 1 and follow the order of the ? marks in the query.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ownerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __LocalUserType_enumToString(userType))
        _argIndex = 3
        _stmt.bindText(_argIndex, __yearMonthTypeConverter.yearMonthToString(searchMonth))
        // Indexes are found by column name, so a change in the table's column order does not break
        // the read. A missing column makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "userType")
        val _columnIndexOfVisitType: Int = getColumnIndexOrThrow(_stmt, "visitType")
        val _columnIndexOfVisitStatus: Int = getColumnIndexOrThrow(_stmt, "visitStatus")
        val _columnIndexOfSearchMonth: Int = getColumnIndexOrThrow(_stmt, "searchMonth")
        val _columnIndexOfScheduledStartTime: Int = getColumnIndexOrThrow(_stmt,
            "scheduledStartTime")
        val _columnIndexOfScheduledEndTime: Int = getColumnIndexOrThrow(_stmt, "scheduledEndTime")
        val _columnIndexOfClient: Int = getColumnIndexOrThrow(_stmt, "client")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt, "caregiver")
        val _columnIndexOfRepeatBehavior: Int = getColumnIndexOrThrow(_stmt, "repeatBehavior")
        val _columnIndexOfAppliedCount: Int = getColumnIndexOrThrow(_stmt, "appliedCount")
        val _result: MutableList<ScheduleVisitsEntity> = mutableListOf()
        // step advances to the next row and returns false once the rows run out, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: ScheduleVisitsEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpUserType: LocalUserType
          // Any stored text other than the three exact enum names throws IllegalArgumentException
          // and aborts the whole query.
          _tmpUserType = __LocalUserType_stringToEnum(_stmt.getText(_columnIndexOfUserType))
          val _tmpVisitType: String
          _tmpVisitType = _stmt.getText(_columnIndexOfVisitType)
          val _tmpVisitStatus: String
          _tmpVisitStatus = _stmt.getText(_columnIndexOfVisitStatus)
          val _tmpSearchMonth: YearMonth
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSearchMonth)
          _tmpSearchMonth = __yearMonthTypeConverter.stringToYearMonth(_tmp)
          val _tmpScheduledStartTime: ZonedDateTime
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfScheduledStartTime)
          // The time converter can return null. A null start time is treated as corrupt data:
          // error() throws IllegalStateException and no partial list is returned.
          _tmpScheduledStartTime = __timeTypeConverter.stringToZonedDateTime(_tmp_1)
              ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          val _tmpScheduledEndTime: ZonedDateTime
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfScheduledEndTime)
          _tmpScheduledEndTime = __timeTypeConverter.stringToZonedDateTime(_tmp_2)
              ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          // The column is checked with isNull before getText, so a NULL column gives a null field
          // and the JSON converter runs only on real text.
          val _tmpClient: VisitClient?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfClient)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfClient)
          }
          _tmpClient = if (_tmp_3 == null) {
            null
          } else {
            __clientTypeConverter.jsonToClient(_tmp_3)
          }
          val _tmpCaregiver: VisitCaregiver?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCaregiver)
          }
          _tmpCaregiver = if (_tmp_4 == null) {
            null
          } else {
            __caregiverTypeConverter.jsonToCaregiver(_tmp_4)
          }
          val _tmpRepeatBehavior: RepeatBehavior?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfRepeatBehavior)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRepeatBehavior)
          }
          _tmpRepeatBehavior = if (_tmp_5 == null) {
            null
          } else {
            __repeatBehaviorTypeConverter.jsonToRepeatBehavior(_tmp_5)
          }
          val _tmpAppliedCount: Int?
          if (_stmt.isNull(_columnIndexOfAppliedCount)) {
            _tmpAppliedCount = null
          } else {
            // The stored 64-bit value is narrowed with toInt, which keeps only the low 32 bits of
            // any value outside the Int range.
            _tmpAppliedCount = _stmt.getLong(_columnIndexOfAppliedCount).toInt()
          }
          _item =
              ScheduleVisitsEntity(_tmpId,_tmpProfileId,_tmpUserType,_tmpVisitType,_tmpVisitStatus,_tmpSearchMonth,_tmpScheduledStartTime,_tmpScheduledEndTime,_tmpClient,_tmpCaregiver,_tmpRepeatBehavior,_tmpAppliedCount)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a conversion above throws
        // partway through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as getByMonth, but without the month filter, so it returns every month's
   * visits for the owner and user type.
   */
  public override fun getAll(ownerId: String, userType: LocalUserType):
      List<ScheduleVisitsEntity> {
    // Both arguments are bound as text, and the user type uses the same enum-name form that insert
    // writes.
    val _sql: String = "SELECT * FROM schedule_visits WHERE profileId = ? AND userType = ? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ownerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __LocalUserType_enumToString(userType))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "userType")
        val _columnIndexOfVisitType: Int = getColumnIndexOrThrow(_stmt, "visitType")
        val _columnIndexOfVisitStatus: Int = getColumnIndexOrThrow(_stmt, "visitStatus")
        val _columnIndexOfSearchMonth: Int = getColumnIndexOrThrow(_stmt, "searchMonth")
        val _columnIndexOfScheduledStartTime: Int = getColumnIndexOrThrow(_stmt,
            "scheduledStartTime")
        val _columnIndexOfScheduledEndTime: Int = getColumnIndexOrThrow(_stmt, "scheduledEndTime")
        val _columnIndexOfClient: Int = getColumnIndexOrThrow(_stmt, "client")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt, "caregiver")
        val _columnIndexOfRepeatBehavior: Int = getColumnIndexOrThrow(_stmt, "repeatBehavior")
        val _columnIndexOfAppliedCount: Int = getColumnIndexOrThrow(_stmt, "appliedCount")
        // Rows are collected into a new list on each call, so callers get a list that is not
        // shared with any other call.
        val _result: MutableList<ScheduleVisitsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduleVisitsEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpUserType: LocalUserType
          _tmpUserType = __LocalUserType_stringToEnum(_stmt.getText(_columnIndexOfUserType))
          val _tmpVisitType: String
          _tmpVisitType = _stmt.getText(_columnIndexOfVisitType)
          val _tmpVisitStatus: String
          _tmpVisitStatus = _stmt.getText(_columnIndexOfVisitStatus)
          val _tmpSearchMonth: YearMonth
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSearchMonth)
          _tmpSearchMonth = __yearMonthTypeConverter.stringToYearMonth(_tmp)
          val _tmpScheduledStartTime: ZonedDateTime
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfScheduledStartTime)
          _tmpScheduledStartTime = __timeTypeConverter.stringToZonedDateTime(_tmp_1)
              ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          val _tmpScheduledEndTime: ZonedDateTime
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfScheduledEndTime)
          _tmpScheduledEndTime = __timeTypeConverter.stringToZonedDateTime(_tmp_2)
              ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          val _tmpClient: VisitClient?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfClient)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfClient)
          }
          _tmpClient = if (_tmp_3 == null) {
            null
          } else {
            __clientTypeConverter.jsonToClient(_tmp_3)
          }
          val _tmpCaregiver: VisitCaregiver?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCaregiver)
          }
          _tmpCaregiver = if (_tmp_4 == null) {
            null
          } else {
            __caregiverTypeConverter.jsonToCaregiver(_tmp_4)
          }
          val _tmpRepeatBehavior: RepeatBehavior?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfRepeatBehavior)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRepeatBehavior)
          }
          _tmpRepeatBehavior = if (_tmp_5 == null) {
            null
          } else {
            __repeatBehaviorTypeConverter.jsonToRepeatBehavior(_tmp_5)
          }
          val _tmpAppliedCount: Int?
          if (_stmt.isNull(_columnIndexOfAppliedCount)) {
            _tmpAppliedCount = null
          } else {
            _tmpAppliedCount = _stmt.getLong(_columnIndexOfAppliedCount).toInt()
          }
          // The constructor arguments are positional, in the same order as the table's columns; a
          // change to the entity's parameter order must be mirrored here.
          _item =
              ScheduleVisitsEntity(_tmpId,_tmpProfileId,_tmpUserType,_tmpVisitType,_tmpVisitStatus,_tmpSearchMonth,_tmpScheduledStartTime,_tmpScheduledEndTime,_tmpClient,_tmpCaregiver,_tmpRepeatBehavior,_tmpAppliedCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a single visit by its id and returns null when no row matches.
   */
  public override fun getById(visitId: String): ScheduleVisitsEntity? {
    // Writing ? = id matches the same rows as id = ?; the order of the comparison does not change
    // the result.
    val _sql: String = "SELECT * FROM schedule_visits where ? = id "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "userType")
        val _columnIndexOfVisitType: Int = getColumnIndexOrThrow(_stmt, "visitType")
        val _columnIndexOfVisitStatus: Int = getColumnIndexOrThrow(_stmt, "visitStatus")
        val _columnIndexOfSearchMonth: Int = getColumnIndexOrThrow(_stmt, "searchMonth")
        val _columnIndexOfScheduledStartTime: Int = getColumnIndexOrThrow(_stmt,
            "scheduledStartTime")
        val _columnIndexOfScheduledEndTime: Int = getColumnIndexOrThrow(_stmt, "scheduledEndTime")
        val _columnIndexOfClient: Int = getColumnIndexOrThrow(_stmt, "client")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt, "caregiver")
        val _columnIndexOfRepeatBehavior: Int = getColumnIndexOrThrow(_stmt, "repeatBehavior")
        val _columnIndexOfAppliedCount: Int = getColumnIndexOrThrow(_stmt, "appliedCount")
        // Only the first row is read. If several rows shared the id, the others would be ignored;
        // no row leaves the result null.
        val _result: ScheduleVisitsEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpUserType: LocalUserType
          _tmpUserType = __LocalUserType_stringToEnum(_stmt.getText(_columnIndexOfUserType))
          val _tmpVisitType: String
          _tmpVisitType = _stmt.getText(_columnIndexOfVisitType)
          val _tmpVisitStatus: String
          _tmpVisitStatus = _stmt.getText(_columnIndexOfVisitStatus)
          val _tmpSearchMonth: YearMonth
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSearchMonth)
          _tmpSearchMonth = __yearMonthTypeConverter.stringToYearMonth(_tmp)
          val _tmpScheduledStartTime: ZonedDateTime
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfScheduledStartTime)
          _tmpScheduledStartTime = __timeTypeConverter.stringToZonedDateTime(_tmp_1)
              ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          val _tmpScheduledEndTime: ZonedDateTime
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfScheduledEndTime)
          _tmpScheduledEndTime = __timeTypeConverter.stringToZonedDateTime(_tmp_2)
              ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          val _tmpClient: VisitClient?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfClient)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfClient)
          }
          _tmpClient = if (_tmp_3 == null) {
            null
          } else {
            __clientTypeConverter.jsonToClient(_tmp_3)
          }
          val _tmpCaregiver: VisitCaregiver?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCaregiver)
          }
          _tmpCaregiver = if (_tmp_4 == null) {
            null
          } else {
            __caregiverTypeConverter.jsonToCaregiver(_tmp_4)
          }
          val _tmpRepeatBehavior: RepeatBehavior?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfRepeatBehavior)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRepeatBehavior)
          }
          _tmpRepeatBehavior = if (_tmp_5 == null) {
            null
          } else {
            __repeatBehaviorTypeConverter.jsonToRepeatBehavior(_tmp_5)
          }
          val _tmpAppliedCount: Int?
          if (_stmt.isNull(_columnIndexOfAppliedCount)) {
            _tmpAppliedCount = null
          } else {
            _tmpAppliedCount = _stmt.getLong(_columnIndexOfAppliedCount).toInt()
          }
          // The same field conversions as the list queries apply here, including the exceptions
          // for an unknown user type or a null time.
          _result =
              ScheduleVisitsEntity(_tmpId,_tmpProfileId,_tmpUserType,_tmpVisitType,_tmpVisitStatus,_tmpSearchMonth,_tmpScheduledStartTime,_tmpScheduledEndTime,_tmpClient,_tmpCaregiver,_tmpRepeatBehavior,_tmpAppliedCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the month of every row. With no DISTINCT, a month appears once per visit: three stored
   * visits in one month give that month three times. Without ORDER BY, the order is whatever
   * SQLite returns.
   */
  public override fun getPreviouslySearchedMonths(): List<YearMonth> {
    val _sql: String = "SELECT searchMonth FROM schedule_visits"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<YearMonth> = mutableListOf()
        while (_stmt.step()) {
          val _item: YearMonth
          val _tmp: String
          // Index 0 is used directly because the query selects only the searchMonth column.
          _tmp = _stmt.getText(0)
          _item = __yearMonthTypeConverter.stringToYearMonth(_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the table for every owner and user type inside a write transaction; a single step runs
   * the DELETE.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM schedule_visits"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes rows whose stored month text sorts at or after the given month's text, for all owners
   * and user types, since the query has no profile filter. Whether text order matches calendar
   * order depends on the month converter's format.
   */
  public override fun deleteCurrentAndFutureVisits(visitYearMonth: YearMonth) {
    val _sql: String = "delete from schedule_visits where searchMonth >= ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __yearMonthTypeConverter.yearMonthToString(visitYearMonth))
        // A DELETE returns no rows, so one step executes it completely.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Written as an exhaustive when over the enum with no else branch, so adding a LocalUserType
   * constant fails to compile until a case is added here.
   */
  private fun __LocalUserType_enumToString(_value: LocalUserType): String = when (_value) {
    LocalUserType.CLIENT -> "CLIENT"
    LocalUserType.CAREGIVER -> "CAREGIVER"
    LocalUserType.LEAD -> "LEAD"
  }

  /**
   * Matches the exact, case-sensitive names written by the function above; for example, lead in
   * lower case falls to the else branch and throws.
   */
  private fun __LocalUserType_stringToEnum(_value: String): LocalUserType = when (_value) {
    "CLIENT" -> LocalUserType.CLIENT
    "CAREGIVER" -> LocalUserType.CAREGIVER
    "LEAD" -> LocalUserType.LEAD
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The list is empty because this object builds its own converter instances and needs none
   * supplied by the database.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
