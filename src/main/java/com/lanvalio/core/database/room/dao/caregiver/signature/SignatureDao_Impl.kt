/*
 * Stores, finds and removes signature rows in the signatures table of the given RoomDatabase.
 * Inserts and entity deletes use adapters built once in init. The query-based delete and deleteAll
 * prepare a fresh statement on each call. SignatureTypes values are stored as their constant names
 * and dates as text from a shared TimeTypeConverter, and the lookup reverses both conversions.
 * Writes run as writable transactions through performSuspending, and the lookup runs read-only
 * without a transaction.
 */
package com.lanvalio.core.database.room.dao.caregiver.signature

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.caregiver.entity.signature.SignatureEntity
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.office.converters.TimeTypeConverter
import java.time.OffsetDateTime
import kotlin.reflect.KClass

public class SignatureDao_Impl(
  __db: RoomDatabase,
) : SignatureDao {
  private val db: RoomDatabase

  /**
   * Shared by insert binding and lookup mapping, so dates are read back with the same converter
   * that wrote them.
   */
  private val __timeTypeConverter: TimeTypeConverter = TimeTypeConverter()

  private val __insertAdapterOfSignatureEntity: EntityInsertAdapter<SignatureEntity>

  private val __deleteAdapterOfSignatureEntity: EntityDeleteOrUpdateAdapter<SignatureEntity>

  init {
    this.db = __db
    this.__insertAdapterOfSignatureEntity = object : EntityInsertAdapter<SignatureEntity>() {
      // OR REPLACE overwrites a row that clashes on a key instead of failing. The eight
      // placeholders follow this column order, which bind() must match.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `signatures` (`bookingId`,`signatureType`,`cgId`,`clientId`,`startDate`,`endDate`,`clientDisplayName`,`caregiverDisplayName`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SignatureEntity) {
        statement.bindText(1, entity.bookingId)
        // The type is stored as "CAREGIVER" or "CLIENT". findForVisitCheckout compares against
        // these same literals.
        statement.bindText(2, __SignatureTypes_enumToString(entity.signatureType))
        statement.bindText(3, entity.cgId)
        statement.bindText(4, entity.clientId)
        // Both dates are non-null fields, so they are always converted and bound.
        statement.bindText(5, __timeTypeConverter.offsetDateTimeToString(entity.startDate))
        statement.bindText(6, __timeTypeConverter.offsetDateTimeToString(entity.endDate))
        statement.bindText(7, entity.clientDisplayName)
        statement.bindText(8, entity.caregiverDisplayName)
      }
    }
    this.__deleteAdapterOfSignatureEntity = object : EntityDeleteOrUpdateAdapter<SignatureEntity>() {
      // Rows are matched only by bookingId and signatureType. Other fields of the passed entity
      // play no part, and a row that doesn't exist is simply not deleted.
      protected override fun createQuery(): String = "DELETE FROM `signatures` WHERE `bookingId` = ? AND `signatureType` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SignatureEntity) {
        statement.bindText(1, entity.bookingId)
        statement.bindText(2, __SignatureTypes_enumToString(entity.signatureType))
      }
    }
  }

  /**
   * Every vararg entity is inserted in one writable transaction. Calling with no arguments inserts
   * nothing.
   */
  public override suspend fun insertAll(vararg results: SignatureEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfSignatureEntity.insert(_connection, results)
  }

  /**
   * Runs the delete adapter for this one entity inside a writable transaction.
   */
  public override suspend fun delete(result: SignatureEntity): Unit = performSuspending(db, false, true) { _connection ->
    __deleteAdapterOfSignatureEntity.handle(_connection, result)
  }

  public override suspend fun findForVisitCheckout(
    cgId: String,
    clientId: String,
  ): List<SignatureEntity> {
    // For example, cgId "c1" and clientId "k9" return the CLIENT rows of k9 and the CAREGIVER rows
    // of c1, across all bookings.
    val _sql: String = "SELECT * FROM signatures WHERE (clientId = ? AND signatureType = 'CLIENT') OR (cgId = ? AND signatureType = 'CAREGIVER')"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // clientId goes to placeholder 1 and cgId to placeholder 2, the reverse of the parameter
        // order. Swapping them would look up client signatures by caregiver id.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, clientId)
        _argIndex = 2
        _stmt.bindText(_argIndex, cgId)
        val _columnIndexOfBookingId: Int = getColumnIndexOrThrow(_stmt, "bookingId")
        val _columnIndexOfSignatureType: Int = getColumnIndexOrThrow(_stmt, "signatureType")
        val _columnIndexOfCgId: Int = getColumnIndexOrThrow(_stmt, "cgId")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfClientDisplayName: Int = getColumnIndexOrThrow(_stmt, "clientDisplayName")
        val _columnIndexOfCaregiverDisplayName: Int = getColumnIndexOrThrow(_stmt, "caregiverDisplayName")
        val _result: MutableList<SignatureEntity> = mutableListOf<SignatureEntity>()
        while (_stmt.step()) {
          val _item: SignatureEntity
          val _tmpBookingId: String
          _tmpBookingId = _stmt.getText(_columnIndexOfBookingId)
          val _tmpSignatureType: SignatureTypes
          // Stored type text other than "CAREGIVER" or "CLIENT" throws IllegalArgumentException
          // and fails the whole lookup.
          _tmpSignatureType = __SignatureTypes_stringToEnum(_stmt.getText(_columnIndexOfSignatureType))
          val _tmpCgId: String
          _tmpCgId = _stmt.getText(_columnIndexOfCgId)
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          val _tmpStartDate: OffsetDateTime
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStartDate)
          // startDate is required. A null from the converter makes error() throw
          // IllegalStateException, and the same check follows for endDate.
          val _tmp_1: OffsetDateTime? = __timeTypeConverter.stringToOffsetDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          }
          _tmpStartDate = _tmp_1
          val _tmpEndDate: OffsetDateTime
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfEndDate)
          val _tmp_3: OffsetDateTime? = __timeTypeConverter.stringToOffsetDateTime(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          }
          _tmpEndDate = _tmp_3
          val _tmpClientDisplayName: String
          _tmpClientDisplayName = _stmt.getText(_columnIndexOfClientDisplayName)
          val _tmpCaregiverDisplayName: String
          _tmpCaregiverDisplayName = _stmt.getText(_columnIndexOfCaregiverDisplayName)
          _item =
              SignatureEntity(_tmpBookingId,_tmpSignatureType,_tmpCgId,_tmpClientId,_tmpStartDate,_tmpEndDate,_tmpClientDisplayName,_tmpCaregiverDisplayName)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if a row fails to map.
        _stmt.close()
      }
    }
  }

  /**
   * The type is converted with the insert-side helper, so the bound text matches stored values
   * exactly. If no row matches, nothing is deleted.
   */
  public override suspend fun delete(bookingId: String, type: SignatureTypes): Unit {
    val _sql: String = "DELETE FROM signatures WHERE bookingId = ? AND signatureType = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bookingId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __SignatureTypes_enumToString(type))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the whole table inside a writable transaction. A single step() runs the DELETE.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM signatures"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __SignatureTypes_enumToString(_value: SignatureTypes): String = when (_value) {
    SignatureTypes.CAREGIVER -> "CAREGIVER"
    SignatureTypes.CLIENT -> "CLIENT"
  }

  /**
   * Needs an exact, case-sensitive match with the names written by __SignatureTypes_enumToString.
   */
  private fun __SignatureTypes_stringToEnum(_value: String): SignatureTypes = when (_value) {
    "CAREGIVER" -> SignatureTypes.CAREGIVER
    "CLIENT" -> SignatureTypes.CLIENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
