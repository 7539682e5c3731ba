package com.lanvalio.core.database.room.dao.caregiver.pto

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.converters.TimeTypeConverter
import com.lanvalio.core.database.room.models.caregiver.PTOPaidTimeEntity
import com.lanvalio.core.database.room.models.caregiver.PTOTypeConverter
import com.lanvalio.core.database.room.models.caregiver.PayrollBalanceTypeEntity

import java.time.LocalDate
import java.time.OffsetDateTime
import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PTOPaidTimeDao_Impl(
  __db: RoomDatabase,
) : PTOPaidTimeDao {
  private val __db: RoomDatabase

  private val __pTOTypeConverter: PTOTypeConverter = PTOTypeConverter()

  private val __timeTypeConverter: TimeTypeConverter = TimeTypeConverter()

  private val __insertAdapterOfPTOPaidTimeEntity: EntityInsertAdapter<PTOPaidTimeEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfPTOPaidTimeEntity = object : EntityInsertAdapter<PTOPaidTimeEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `paid_time_requests` (`id`,`payroll_balance_type`,`amount_requested`,`amount_approved`,`status`,`location_name`,`request_reason`,`desired_pay_date`,`created_at`,`admin_note`,`admin_action_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PTOPaidTimeEntity) {
        statement.bindText(1, entity.id)
        val _tmp: String = __pTOTypeConverter.fromPayrollBalanceType(entity.payrollBalanceType)
        statement.bindText(2, _tmp)
        statement.bindDouble(3, entity.amountRequested)
        val _tmpAmountApproved: Double? = entity.amountApproved
        if (_tmpAmountApproved == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpAmountApproved)
        }
        statement.bindText(5, __PTORequestStatus_enumToString(entity.status))
        val _tmpLocationName: String? = entity.locationName
        if (_tmpLocationName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLocationName)
        }
        statement.bindText(7, entity.requestReason)
        val _tmpDesiredPayDate: String = __timeTypeConverter.dateToString(entity.desiredPayDate)
        statement.bindText(8, _tmpDesiredPayDate)
        val _tmpCreatedAt: OffsetDateTime? = entity.createdAt
        val _tmpCreatedAt_1: String? = if (_tmpCreatedAt == null) {
          null
        } else {
          __timeTypeConverter.offsetDateTimeToString(_tmpCreatedAt)
        }
        if (_tmpCreatedAt_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCreatedAt_1)
        }
        val _tmpAdminNote: String? = entity.adminNote
        if (_tmpAdminNote == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAdminNote)
        }
        val _tmpAdminActionDate: OffsetDateTime? = entity.adminActionDate
        val _tmpAdminActionDate_1: String? = if (_tmpAdminActionDate == null) {
          null
        } else {
          __timeTypeConverter.offsetDateTimeToString(_tmpAdminActionDate)
        }
        if (_tmpAdminActionDate_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAdminActionDate_1)
        }
      }
    }
  }

  public override suspend fun insertPaidTimeRequest(requests: List<PTOPaidTimeEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPTOPaidTimeEntity.insert(_connection, requests)
  }

  public override suspend fun getPaidTimeRequests(): List<PTOPaidTimeEntity> {
    val _sql: String = "SELECT * FROM paid_time_requests"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPayrollBalanceType: Int = getColumnIndexOrThrow(_stmt,
            "payroll_balance_type")
        val _columnIndexOfAmountRequested: Int = getColumnIndexOrThrow(_stmt, "amount_requested")
        val _columnIndexOfAmountApproved: Int = getColumnIndexOrThrow(_stmt, "amount_approved")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfRequestReason: Int = getColumnIndexOrThrow(_stmt, "request_reason")
        val _columnIndexOfDesiredPayDate: Int = getColumnIndexOrThrow(_stmt, "desired_pay_date")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfAdminNote: Int = getColumnIndexOrThrow(_stmt, "admin_note")
        val _columnIndexOfAdminActionDate: Int = getColumnIndexOrThrow(_stmt, "admin_action_date")
        val _result: MutableList<PTOPaidTimeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PTOPaidTimeEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPayrollBalanceType: PayrollBalanceTypeEntity
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPayrollBalanceType)
          _tmpPayrollBalanceType = __pTOTypeConverter.toPayrollBalanceType(_tmp)
              ?: error("Expected NON-NULL 'com.lanvalio.core.database.room.models.caregiver.PayrollBalanceTypeEntity', but it was NULL.")
          val _tmpAmountRequested: Double
          _tmpAmountRequested = _stmt.getDouble(_columnIndexOfAmountRequested)
          val _tmpAmountApproved: Double?
          if (_stmt.isNull(_columnIndexOfAmountApproved)) {
            _tmpAmountApproved = null
          } else {
            _tmpAmountApproved = _stmt.getDouble(_columnIndexOfAmountApproved)
          }
          val _tmpStatus: PTORequestStatus
          _tmpStatus = __PTORequestStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpLocationName: String?
          if (_stmt.isNull(_columnIndexOfLocationName)) {
            _tmpLocationName = null
          } else {
            _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          }
          val _tmpRequestReason: String
          _tmpRequestReason = _stmt.getText(_columnIndexOfRequestReason)
          val _tmpDesiredPayDate: LocalDate
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDesiredPayDate)
          _tmpDesiredPayDate = __timeTypeConverter.stringToDate(_tmp_1)
              ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = if (_tmp_2 == null) {
            null
          } else {
            __timeTypeConverter.stringToOffsetDateTime(_tmp_2)
          }
          val _tmpAdminNote: String?
          if (_stmt.isNull(_columnIndexOfAdminNote)) {
            _tmpAdminNote = null
          } else {
            _tmpAdminNote = _stmt.getText(_columnIndexOfAdminNote)
          }
          val _tmpAdminActionDate: OffsetDateTime?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfAdminActionDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAdminActionDate)
          }
          _tmpAdminActionDate = if (_tmp_3 == null) {
            null
          } else {
            __timeTypeConverter.stringToOffsetDateTime(_tmp_3)
          }
          _item = PTOPaidTimeEntity(_tmpId,_tmpPayrollBalanceType,_tmpAmountRequested,_tmpAmountApproved,_tmpStatus,_tmpLocationName,_tmpRequestReason,_tmpDesiredPayDate,_tmpCreatedAt,_tmpAdminNote,_tmpAdminActionDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM paid_time_requests"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun __PTORequestStatus_enumToString(_value: PTORequestStatus): String = when (_value) {
    PTORequestStatus.PENDING -> "PENDING"
    PTORequestStatus.APPROVED -> "APPROVED"
    PTORequestStatus.REJECTED -> "REJECTED"
    PTORequestStatus.CANCELLED -> "CANCELLED"
  }

  private fun __PTORequestStatus_stringToEnum(_value: String): PTORequestStatus = when (_value) {
    "PENDING" -> PTORequestStatus.PENDING
    "APPROVED" -> PTORequestStatus.APPROVED
    "REJECTED" -> PTORequestStatus.REJECTED
    "CANCELLED" -> PTORequestStatus.CANCELLED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
