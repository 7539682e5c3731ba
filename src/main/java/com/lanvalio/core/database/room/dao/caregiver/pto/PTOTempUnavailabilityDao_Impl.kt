/*
 * Stores and reads temporary unavailability requests in the temp_unavailability_requests table of
 * the given RoomDatabase. Inserts go through an insert adapter that binds eleven columns per
 * entity, writing enums as their constant names and date-times as text from a shared
 * TimeTypeConverter. Reads undo the same conversions row by row. Writes run through
 * performSuspending as writable transactions and the read runs read-only without a transaction.
 * Apart from the database, the converter and the adapter set up at construction, no state is kept
 * between calls.
 */
package com.lanvalio.core.database.room.dao.caregiver.pto

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.selsano.core.model.office.converters.TimeTypeConverter
import com.lanvalio.core.database.room.models.caregiver.PTOTempUnavailabilityEntity
import java.time.OffsetDateTime
import kotlin.reflect.KClass

public class PTOTempUnavailabilityDao_Impl(
  __db: RoomDatabase,
) : PTOTempUnavailabilityDao {
  private val db: RoomDatabase

  /**
   * The same converter instance serves both insert binding and read mapping, so stored date-time
   * text is parsed back with the converter that wrote it.
   */
  private val __timeTypeConverter: TimeTypeConverter = TimeTypeConverter()

  /**
   * Built once in init and reused by every insertTempUnavailability call.
   */
  private val __insertAdapterOfPTOTempUnavailabilityEntity: EntityInsertAdapter<PTOTempUnavailabilityEntity>

  init {
    this.db = __db
    this.__insertAdapterOfPTOTempUnavailabilityEntity = object :
        EntityInsertAdapter<PTOTempUnavailabilityEntity>() {
      // OR REPLACE replaces a row that clashes with an existing key instead of failing the batch.
      // Placeholders 1 to 11 follow this column list, and bind() must use the same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `temp_unavailability_requests` (`id`,`location_name`,`status`,`request_reason`,`reason_type`,`created_at`,`admin_note`,`request_start_time`,`request_end_time`,`admin_action_date`,`timezone_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields bind SQL NULL when absent. Non-null fields are bound directly, so this
      // order must stay aligned with the column list above.
      protected override fun bind(statement: SQLiteStatement, entity: PTOTempUnavailabilityEntity) {
        statement.bindText(1, entity.id)
        val _tmpLocationName: String? = entity.locationName
        if (_tmpLocationName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLocationName)
        }
        // Enums are written as their constant names, for example APPROVED becomes "APPROVED",
        // which the stringToEnum helpers expect when reading back.
        statement.bindText(3, __PTORequestStatus_enumToString(entity.status))
        statement.bindText(4, entity.requestReason)
        statement.bindText(5, __TempUnavailabilityType_enumToString(entity.reasonType))
        // createdAt is converted only when present. A null from the converter is also written as
        // NULL.
        val _tmpCreatedAt: OffsetDateTime? = entity.createdAt
        val _tmp: String?
        if (_tmpCreatedAt == null) {
          _tmp = null
        } else {
          _tmp = __timeTypeConverter.offsetDateTimeToString(_tmpCreatedAt)
        }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        val _tmpAdminNote: String? = entity.adminNote
        if (_tmpAdminNote == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAdminNote)
        }
        // Start and end times are non-null fields, so they are always converted and bound as text.
        statement.bindText(8,
            __timeTypeConverter.offsetDateTimeToString(entity.requestStartTime))
        statement.bindText(9,
            __timeTypeConverter.offsetDateTimeToString(entity.requestEndTime))
        val _tmpAdminActionDate: OffsetDateTime? = entity.adminActionDate
        val _tmp_1: String?
        if (_tmpAdminActionDate == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = __timeTypeConverter.offsetDateTimeToString(_tmpAdminActionDate)
        }
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_1)
        }
        statement.bindText(11, entity.timezoneId)
      }
    }
  }

  /**
   * The whole list is written inside one writable transaction. An empty list inserts nothing.
   */
  public override suspend fun insertTempUnavailability(requests: List<PTOTempUnavailabilityEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfPTOTempUnavailabilityEntity.insert(_connection, requests)
  }

  /**
   * Reads every row of the table with no filter or ordering. An empty table gives an empty list.
   */
  public override suspend fun getTempUnavailabilityRequests(): List<PTOTempUnavailabilityEntity> {
    val _sql: String = "SELECT * FROM temp_unavailability_requests"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once before the loop. A column missing from the result
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRequestReason: Int = getColumnIndexOrThrow(_stmt, "request_reason")
        val _columnIndexOfReasonType: Int = getColumnIndexOrThrow(_stmt, "reason_type")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "admin_note")
        val _columnIndexOfRequestStartTime: Int = getColumnIndexOrThrow(_stmt, "request_start_time")
        val _columnIndexOfRequestEndTime: Int = getColumnIndexOrThrow(_stmt, "request_end_time")
        val _columnIndexOfAdminActionDate: Int = getColumnIndexOrThrow(_stmt, "admin_action_date")
        val _columnIndexOfTimezoneId: Int = getColumnIndexOrThrow(_stmt, "timezone_id")
        val _result: MutableList<PTOTempUnavailabilityEntity> =
            mutableListOf<PTOTempUnavailabilityEntity>()
        // step() moves to the next row and returns false once no rows remain, which ends the loop.
        while (_stmt.step()) {
          val _item: PTOTempUnavailabilityEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLocationName: String?
          if (_stmt.isNull(_columnIndexOfLocationName)) {
            _tmpLocationName = null
          } else {
            _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          }
          val _tmpStatus: PTORequestStatus
          // Unknown status text, such as lowercase "pending", makes the helper throw
          // IllegalArgumentException, and the whole read fails.
          _tmpStatus = __PTORequestStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpRequestReason: String
          _tmpRequestReason = _stmt.getText(_columnIndexOfRequestReason)
          val _tmpReasonType: TempUnavailabilityType
          _tmpReasonType = __TempUnavailabilityType_stringToEnum(_stmt.getText(_columnIndexOfReasonType))
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          }
          // A NULL column gives a null createdAt. Otherwise the text is passed to the converter,
          // whose own nullable result is kept as is.
          if (_tmp == null) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = __timeTypeConverter.stringToOffsetDateTime(_tmp)
          }
          val _tmpAdminNote: String?
          if (_stmt.isNull(_columnIndexOfAdminNote)) {
            _tmpAdminNote = null
          } else {
            _tmpAdminNote = _stmt.getText(_columnIndexOfAdminNote)
          }
          val _tmpRequestStartTime: OffsetDateTime
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfRequestStartTime)
          // request_start_time is required. If the converter returns null, error() throws
          // IllegalStateException and no list is returned.
          val _tmp_2: OffsetDateTime? = __timeTypeConverter.stringToOffsetDateTime(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          }
          _tmpRequestStartTime = _tmp_2
          val _tmpRequestEndTime: OffsetDateTime
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfRequestEndTime)
          // The end time is checked the same way as the start time.
          val _tmp_4: OffsetDateTime? = __timeTypeConverter.stringToOffsetDateTime(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          }
          _tmpRequestEndTime = _tmp_4
          val _tmpAdminActionDate: OffsetDateTime?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfAdminActionDate)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfAdminActionDate)
          }
          if (_tmp_5 == null) {
            _tmpAdminActionDate = null
          } else {
            _tmpAdminActionDate = __timeTypeConverter.stringToOffsetDateTime(_tmp_5)
          }
          val _tmpTimezoneId: String
          _tmpTimezoneId = _stmt.getText(_columnIndexOfTimezoneId)
          _item =
              PTOTempUnavailabilityEntity(_tmpId,_tmpLocationName,_tmpStatus,_tmpRequestReason,_tmpReasonType,_tmpCreatedAt,_tmpAdminNote,_tmpRequestStartTime,_tmpRequestEndTime,_tmpAdminActionDate,_tmpTimezoneId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a mapping step throws part way through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row inside a writable transaction. A single step() executes the DELETE.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM temp_unavailability_requests"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when covers all four PTORequestStatus constants and maps each to its own name.
   */
  private fun __PTORequestStatus_enumToString(_value: PTORequestStatus): String = when (_value) {
    PTORequestStatus.PENDING -> "PENDING"
    PTORequestStatus.APPROVED -> "APPROVED"
    PTORequestStatus.REJECTED -> "REJECTED"
    PTORequestStatus.CANCELLED -> "CANCELLED"
  }

  private fun __TempUnavailabilityType_enumToString(_value: TempUnavailabilityType): String = when (_value) {
    TempUnavailabilityType.VACATION -> "VACATION"
    TempUnavailabilityType.SICK_TIME -> "SICK_TIME"
    TempUnavailabilityType.MEDICAL_RESTRICTIONS -> "MEDICAL_RESTRICTIONS"
    TempUnavailabilityType.PERSONAL_TIME -> "PERSONAL_TIME"
    TempUnavailabilityType.OTHER -> "OTHER"
  }

  /**
   * Needs an exact, case-sensitive match with the names written by
   * __PTORequestStatus_enumToString. Any other text throws.
   */
  private fun __PTORequestStatus_stringToEnum(_value: String): PTORequestStatus = when (_value) {
    "PENDING" -> PTORequestStatus.PENDING
    "APPROVED" -> PTORequestStatus.APPROVED
    "REJECTED" -> PTORequestStatus.REJECTED
    "CANCELLED" -> PTORequestStatus.CANCELLED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The inverse of __TempUnavailabilityType_enumToString. For example, "SICK_TIME" maps to
   * SICK_TIME, and unmatched text throws IllegalArgumentException.
   */
  private fun __TempUnavailabilityType_stringToEnum(_value: String): TempUnavailabilityType = when (_value) {
    "VACATION" -> TempUnavailabilityType.VACATION
    "SICK_TIME" -> TempUnavailabilityType.SICK_TIME
    "MEDICAL_RESTRICTIONS" -> TempUnavailabilityType.MEDICAL_RESTRICTIONS
    "PERSONAL_TIME" -> TempUnavailabilityType.PERSONAL_TIME
    "OTHER" -> TempUnavailabilityType.OTHER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
