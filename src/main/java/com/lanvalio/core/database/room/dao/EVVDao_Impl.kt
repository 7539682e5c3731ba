package com.lanvalio.core.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.evv.EVVAddressEntity
import com.lanvalio.core.database.room.models.office.evv.EVVConfigEntity
import com.lanvalio.core.database.room.models.office.evv.EVVEntity
import com.lanvalio.core.database.room.models.office.evv.EVVFieldsConfigEntity
import com.lanvalio.core.database.room.models.office.evv.EVVReasonEntity
import com.lanvalio.core.database.room.models.office.evv.EVVWarningsEntity

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress("KotlinRedundantDiagnosticSuppress")
@Generated(value = ["androidx.room.RoomProcessor"])
class EVVDao_Impl(
  __db: RoomDatabase,
) : EVVDao {
  private val __db: RoomDatabase

  private val __converters: com.lanvalio.core.database.room.models.office.evv.EVVTypeConverter = com.lanvalio.core.database.room.models.office.evv.EVVTypeConverter()

  private val __insertAdapterOfEVVEntity: EntityInsertAdapter<EVVEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfEVVEntity = object : EntityInsertAdapter<EVVEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `evvs` (`visit_id`,`is_locked`,`timezone_id`,`careLocationAddress`,`scheduled_start_time`,`scheduled_end_time`,`app_verified_start_time`,`app_verified_end_time`,`approved_start_time`,`approved_end_time`,`unverified_start_time_reason`,`unverified_end_time_reason`,`reasons`,`warnings`,`fieldsConfig`,`config`,`editingChangeReason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EVVEntity) {
        statement.bindText(1, entity.visitId)
        val _tmp: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.timezoneId)
        val _tmp_1: String = __converters.fromEVVAddressEntity(entity.careLocationAddress)
        statement.bindText(4, _tmp_1)
        val _tmp_2: String = __converters.fromEVVDateTimeWithStatus(entity.scheduledStartTime)
        statement.bindText(5, _tmp_2)
        val _tmp_3: String = __converters.fromEVVDateTimeWithStatus(entity.scheduledEndTime)
        statement.bindText(6, _tmp_3)
        val _tmp_4: EVVDateTimeEntity? = entity.appVerifiedStartTime
        val _tmp_5: String?
        if (_tmp_4 == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = __converters.fromEVVDateTimeWithStatus(_tmp_4)
        }
        if (_tmp_5 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_5)
        }
        val _tmp_6: EVVDateTimeEntity? = entity.appVerifiedEndTime
        val _tmp_7: String?
        if (_tmp_6 == null) {
          _tmp_7 = null
        } else {
          _tmp_7 = __converters.fromEVVDateTimeWithStatus(_tmp_6)
        }
        if (_tmp_7 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_7)
        }
        val _tmp_8: EVVDateTimeEntity? = entity.approvedStartTime
        val _tmp_9: String?
        if (_tmp_8 == null) {
          _tmp_9 = null
        } else {
          _tmp_9 = __converters.fromEVVDateTimeWithStatus(_tmp_8)
        }
        if (_tmp_9 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_9)
        }
        val _tmp_10: EVVDateTimeEntity? = entity.approvedEndTime
        val _tmp_11: String?
        if (_tmp_10 == null) {
          _tmp_11 = null
        } else {
          _tmp_11 = __converters.fromEVVDateTimeWithStatus(_tmp_10)
        }
        if (_tmp_11 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_11)
        }
        val _tmp_12: EVVReasonEntity? = entity.unverifiedStartTimeReason
        val _tmp_13: String?
        if (_tmp_12 == null) {
          _tmp_13 = null
        } else {
          _tmp_13 = __converters.fromEVVReasonEntity(_tmp_12)
        }
        if (_tmp_13 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_13)
        }
        val _tmp_14: EVVReasonEntity? = entity.unverifiedEndTimeReason
        val _tmp_15: String?
        if (_tmp_14 == null) {
          _tmp_15 = null
        } else {
          _tmp_15 = __converters.fromEVVReasonEntity(_tmp_14)
        }
        if (_tmp_15 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_15)
        }
        val _tmp_16: List<EVVReasonEntity>? = entity.reasons
        val _tmp_17: String?
        if (_tmp_16 == null) {
          _tmp_17 = null
        } else {
          _tmp_17 = __converters.fromEVVReasonList(_tmp_16)
        }
        if (_tmp_17 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_17)
        }
        val _tmp_18: List<EVVWarningsEntity>? = entity.warnings
        val _tmp_19: String?
        if (_tmp_18 == null) {
          _tmp_19 = null
        } else {
          _tmp_19 = __converters.fromEVVWarningsEntity(_tmp_18)
        }
        if (_tmp_19 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_19)
        }
        val _tmp_20: String = __converters.fromEVVFieldsConfigsEntity(entity.fieldsConfig)
        statement.bindText(15, _tmp_20)
        val _tmp_21: EVVConfigEntity? = entity.config
        val _tmp_22: String?
        if (_tmp_21 == null) {
          _tmp_22 = null
        } else {
          _tmp_22 = __converters.fromEVVConfig(_tmp_21)
        }
        if (_tmp_22 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_22)
        }
        val _tmp_23: EVVReasonEntity? = entity.editingChangeReason
        val _tmp_24: String?
        if (_tmp_23 == null) {
          _tmp_24 = null
        } else {
          _tmp_24 = __converters.fromEVVReasonEntity(_tmp_23)
        }
        if (_tmp_24 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_24)
        }
      }
    }
  }

  public override fun insertEVV(evv: EVVEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfEVVEntity.insertAndReturnId(_connection, evv)
  }

  public override fun updateEVVWarningApproval(
    visitId: String,
    warningId: String,
    isApproved: Boolean,
  ): Unit = performBlocking(__db, false, true) { _ ->
    super@EVVDao_Impl.updateEVVWarningApproval(visitId, warningId, isApproved)
  }

  public override fun undoAll(visitId: String, tempVisitId: String): Long = performBlocking(__db, false, true) { _ ->
    super@EVVDao_Impl.undoAll(visitId, tempVisitId)
  }

  public override fun setSelectedReason(
    visitId: String,
    startSelectedReasonId: String?,
    endSelectedReasonId: String?,
  ): Long = performBlocking(__db, false, true) { _ ->
    super@EVVDao_Impl.setSelectedReason(visitId, startSelectedReasonId, endSelectedReasonId)
  }

  public override fun getEVVByVisitId(visitId: String): EVVEntity? {
    val _sql: String = "SELECT * FROM evvs WHERE visit_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        val _columnIndexOfVisitId: Int = getColumnIndexOrThrow(_stmt, "visit_id")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfTimezoneId: Int = getColumnIndexOrThrow(_stmt, "timezone_id")
        val _columnIndexOfCareLocationAddress: Int = getColumnIndexOrThrow(_stmt,
            "careLocationAddress")
        val _columnIndexOfScheduledStartTime: Int = getColumnIndexOrThrow(_stmt,
            "scheduled_start_time")
        val _columnIndexOfScheduledEndTime: Int = getColumnIndexOrThrow(_stmt,
            "scheduled_end_time")
        val _columnIndexOfAppVerifiedStartTime: Int = getColumnIndexOrThrow(_stmt,
            "app_verified_start_time")
        val _columnIndexOfAppVerifiedEndTime: Int = getColumnIndexOrThrow(_stmt,
            "app_verified_end_time")
        val _columnIndexOfApprovedStartTime: Int = getColumnIndexOrThrow(_stmt,
            "approved_start_time")
        val _columnIndexOfApprovedEndTime: Int = getColumnIndexOrThrow(_stmt,
            "approved_end_time")
        val _columnIndexOfUnverifiedStartTimeReason: Int = getColumnIndexOrThrow(_stmt,
            "unverified_start_time_reason")
        val _columnIndexOfUnverifiedEndTimeReason: Int = getColumnIndexOrThrow(_stmt,
            "unverified_end_time_reason")
        val _columnIndexOfReasons: Int = getColumnIndexOrThrow(_stmt, "reasons")
        val _columnIndexOfWarnings: Int = getColumnIndexOrThrow(_stmt, "warnings")
        val _columnIndexOfFieldsConfig: Int = getColumnIndexOrThrow(_stmt, "fieldsConfig")
        val _columnIndexOfConfig: Int = getColumnIndexOrThrow(_stmt, "config")
        val _columnIndexOfEditingChangeReason: Int = getColumnIndexOrThrow(_stmt,
            "editingChangeReason")
        val _result: EVVEntity?
        if (_stmt.step()) {
          val _tmpVisitId: String
          _tmpVisitId = _stmt.getText(_columnIndexOfVisitId)
          val _tmpIsLocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp != 0
          val _tmpTimezoneId: String
          _tmpTimezoneId = _stmt.getText(_columnIndexOfTimezoneId)
          val _tmpCareLocationAddress: EVVAddressEntity
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfCareLocationAddress)
          _tmpCareLocationAddress =
              checkNotNull(__converters.toEVVAddressEntity(_tmp_1)) {
            "Expected NON-NULL 'com.lanvalio.core.database.room.models.office.evv.EVVAddressEntity', but it was NULL."
          }
          val _tmpScheduledStartTime: EVVDateTimeEntity
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfScheduledStartTime)
          _tmpScheduledStartTime =
              checkNotNull(__converters.toEVVDateTimeWithStatus(_tmp_2)) {
            "Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL."
          }
          val _tmpScheduledEndTime: EVVDateTimeEntity
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfScheduledEndTime)
          _tmpScheduledEndTime =
              checkNotNull(__converters.toEVVDateTimeWithStatus(_tmp_3)) {
            "Expected NON-NULL 'com.lanvalio.core.database.room.models.office.EVVDateTimeEntity', but it was NULL."
          }
          val _tmpAppVerifiedStartTime: EVVDateTimeEntity?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfAppVerifiedStartTime)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAppVerifiedStartTime)
          }
          if (_tmp_4 == null) {
            _tmpAppVerifiedStartTime = null
          } else {
            _tmpAppVerifiedStartTime = __converters.toEVVDateTimeWithStatus(_tmp_4)
          }
          val _tmpAppVerifiedEndTime: EVVDateTimeEntity?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfAppVerifiedEndTime)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfAppVerifiedEndTime)
          }
          if (_tmp_5 == null) {
            _tmpAppVerifiedEndTime = null
          } else {
            _tmpAppVerifiedEndTime = __converters.toEVVDateTimeWithStatus(_tmp_5)
          }
          val _tmpApprovedStartTime: EVVDateTimeEntity?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfApprovedStartTime)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfApprovedStartTime)
          }
          if (_tmp_6 == null) {
            _tmpApprovedStartTime = null
          } else {
            _tmpApprovedStartTime = __converters.toEVVDateTimeWithStatus(_tmp_6)
          }
          val _tmpApprovedEndTime: EVVDateTimeEntity?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfApprovedEndTime)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfApprovedEndTime)
          }
          if (_tmp_7 == null) {
            _tmpApprovedEndTime = null
          } else {
            _tmpApprovedEndTime = __converters.toEVVDateTimeWithStatus(_tmp_7)
          }
          val _tmpUnverifiedStartTimeReason: EVVReasonEntity?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfUnverifiedStartTimeReason)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUnverifiedStartTimeReason)
          }
          if (_tmp_8 == null) {
            _tmpUnverifiedStartTimeReason = null
          } else {
            _tmpUnverifiedStartTimeReason = __converters.toEVVReasonEntity(_tmp_8)
          }
          val _tmpUnverifiedEndTimeReason: EVVReasonEntity?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfUnverifiedEndTimeReason)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfUnverifiedEndTimeReason)
          }
          if (_tmp_9 == null) {
            _tmpUnverifiedEndTimeReason = null
          } else {
            _tmpUnverifiedEndTimeReason = __converters.toEVVReasonEntity(_tmp_9)
          }
          val _tmpReasons: List<EVVReasonEntity>?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfReasons)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfReasons)
          }
          if (_tmp_10 == null) {
            _tmpReasons = null
          } else {
            _tmpReasons = __converters.toEVVReasonList(_tmp_10)
          }
          val _tmpWarnings: List<EVVWarningsEntity>?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfWarnings)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfWarnings)
          }
          if (_tmp_11 == null) {
            _tmpWarnings = null
          } else {
            _tmpWarnings = __converters.toEVVWarningsEntity(_tmp_11)
          }
          val _tmpFieldsConfig: EVVFieldsConfigEntity
          val _tmp_12: String
          _tmp_12 = _stmt.getText(_columnIndexOfFieldsConfig)
          _tmpFieldsConfig =
              checkNotNull(__converters.toEVVFieldsConfigsEntity(_tmp_12)) {
            "Expected NON-NULL 'com.lanvalio.core.database.room.models.office.evv.EVVFieldsConfigEntity', but it was NULL."
          }
          val _tmpConfig: EVVConfigEntity?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfConfig)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfConfig)
          }
          if (_tmp_13 == null) {
            _tmpConfig = null
          } else {
            _tmpConfig = __converters.toEVVConfig(_tmp_13)
          }
          val _tmpEditingChangeReason: EVVReasonEntity?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfEditingChangeReason)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfEditingChangeReason)
          }
          if (_tmp_14 == null) {
            _tmpEditingChangeReason = null
          } else {
            _tmpEditingChangeReason = __converters.toEVVReasonEntity(_tmp_14)
          }
          _result =
              EVVEntity(visitId = _tmpVisitId, isLocked = _tmpIsLocked, timezoneId = _tmpTimezoneId,
              careLocationAddress = _tmpCareLocationAddress,
              scheduledStartTime = _tmpScheduledStartTime,
              scheduledEndTime = _tmpScheduledEndTime,
              appVerifiedStartTime = _tmpAppVerifiedStartTime,
              appVerifiedEndTime = _tmpAppVerifiedEndTime,
              approvedStartTime = _tmpApprovedStartTime, approvedEndTime = _tmpApprovedEndTime,
              unverifiedStartTimeReason = _tmpUnverifiedStartTimeReason,
              unverifiedEndTimeReason = _tmpUnverifiedEndTimeReason, reasons = _tmpReasons,
              warnings = _tmpWarnings, fieldsConfig = _tmpFieldsConfig, config = _tmpConfig,
              editingChangeReason = _tmpEditingChangeReason)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllEVVs(): Unit {
    val _sql: String = "DELETE FROM evvs"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateEVVDetails(
    visitId: String,
    approvedStartTime: EVVDateTimeEntity?,
    approvedEndTime: EVVDateTimeEntity?,
    unverifiedStartTimeReason: EVVReasonEntity?,
    unverifiedEndTimeReason: EVVReasonEntity?,
    warnings: List<EVVWarningsEntity>?,
  ): Unit {
    // A null argument keeps the stored value, except for warnings which is always overwritten
    val _sql: String = "\n            UPDATE evvs\n            SET\n            approved_start_time = CASE WHEN ? IS NOT NULL THEN ? ELSE approved_start_time END,\n            approved_end_time = CASE WHEN ? IS NOT NULL THEN ? ELSE approved_end_time END,\n            unverified_start_time_reason = CASE WHEN ? IS NOT NULL THEN ? ELSE unverified_start_time_reason END ,\n            unverified_end_time_reason = CASE WHEN ? IS NOT NULL THEN ? ELSE unverified_end_time_reason END,\n            warnings = ?\n            WHERE visit_id = ?\n            "
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String?
        if (approvedStartTime == null) {
          _tmp = null
        } else {
          _tmp = __converters.fromEVVDateTimeWithStatus(approvedStartTime)
        }
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _tmp_1: String?
        if (approvedStartTime == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = __converters.fromEVVDateTimeWithStatus(approvedStartTime)
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        val _tmp_2: String?
        if (approvedEndTime == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = __converters.fromEVVDateTimeWithStatus(approvedEndTime)
        }
        if (_tmp_2 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, _tmp_2)
        }
        val _tmp_3: String?
        if (approvedEndTime == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = __converters.fromEVVDateTimeWithStatus(approvedEndTime)
        }
        if (_tmp_3 == null) {
          _stmt.bindNull(4)
        } else {
          _stmt.bindText(4, _tmp_3)
        }
        val _tmp_4: String?
        if (unverifiedStartTimeReason == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = __converters.fromEVVReasonEntity(unverifiedStartTimeReason)
        }
        if (_tmp_4 == null) {
          _stmt.bindNull(5)
        } else {
          _stmt.bindText(5, _tmp_4)
        }
        val _tmp_5: String?
        if (unverifiedStartTimeReason == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = __converters.fromEVVReasonEntity(unverifiedStartTimeReason)
        }
        if (_tmp_5 == null) {
          _stmt.bindNull(6)
        } else {
          _stmt.bindText(6, _tmp_5)
        }
        val _tmp_6: String?
        if (unverifiedEndTimeReason == null) {
          _tmp_6 = null
        } else {
          _tmp_6 = __converters.fromEVVReasonEntity(unverifiedEndTimeReason)
        }
        if (_tmp_6 == null) {
          _stmt.bindNull(7)
        } else {
          _stmt.bindText(7, _tmp_6)
        }
        val _tmp_7: String?
        if (unverifiedEndTimeReason == null) {
          _tmp_7 = null
        } else {
          _tmp_7 = __converters.fromEVVReasonEntity(unverifiedEndTimeReason)
        }
        if (_tmp_7 == null) {
          _stmt.bindNull(8)
        } else {
          _stmt.bindText(8, _tmp_7)
        }
        val _tmp_8: String?
        if (warnings == null) {
          _tmp_8 = null
        } else {
          _tmp_8 = __converters.fromEVVWarningsEntity(warnings)
        }
        if (_tmp_8 == null) {
          _stmt.bindNull(9)
        } else {
          _stmt.bindText(9, _tmp_8)
        }
        _stmt.bindText(10, visitId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateEVVReasons(visitId: String, evvReasons: List<EVVReasonEntity>): Unit {
    val _sql: String = "\n            UPDATE evvs\n            SET\n            reasons  = CASE WHEN ? IS NOT NULL THEN ? ELSE reasons END\n            WHERE visit_id = ?\n            "
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String = __converters.fromEVVReasonList(evvReasons)
        _stmt.bindText(1, _tmp)
        val _tmp_1: String = __converters.fromEVVReasonList(evvReasons)
        _stmt.bindText(2, _tmp_1)
        _stmt.bindText(3, visitId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateEVVWarnings(visitId: String, warnings: List<EVVWarningsEntity>?): Unit {
    val _sql: String = "\n            UPDATE evvs\n            SET\n            warnings = ?\n            WHERE visit_id = ?\n            "
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String?
        if (warnings == null) {
          _tmp = null
        } else {
          _tmp = __converters.fromEVVWarningsEntity(warnings)
        }
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.bindText(2, visitId)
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
