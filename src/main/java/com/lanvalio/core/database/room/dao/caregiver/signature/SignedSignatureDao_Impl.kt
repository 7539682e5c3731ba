/*
 * Stores signed signatures in the signedSignatures table through a Room database, one row per
 * booking id and signature type. Writes of whole entities go through two statement adapters built
 * once in init: an INSERT OR REPLACE adapter and a DELETE adapter keyed by booking id and
 * signature type. find and the string-keyed delete prepare their own SQL on each call. Enum values
 * are stored as their constant names and times as strings from TimeTypeConverter, and find
 * reverses both mappings when it rebuilds an entity.
 */
package com.lanvalio.core.database.room.dao.caregiver.signature

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.caregiver.entity.signature.SignedSignatureEntity
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.office.converters.TimeTypeConverter
import java.time.OffsetDateTime
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class SignedSignatureDao_Impl(
  __db: RoomDatabase,
) : SignedSignatureDao {
  private val __db: RoomDatabase

  /**
   * One converter instance serves both for writing times in the insert adapter and for parsing
   * them back in find.
   */
  private val __timeTypeConverter: TimeTypeConverter = TimeTypeConverter()

  private val __insertAdapterOfSignedSignatureEntity: EntityInsertAdapter<SignedSignatureEntity>

  private val __deleteAdapterOfSignedSignatureEntity:
      EntityDeleteOrUpdateAdapter<SignedSignatureEntity>
  init {
    this.__db = __db
    // Binds seven parameters in the column order of the query; with OR REPLACE, inserting an
    // entity that conflicts with an existing row overwrites that row instead of failing.
    this.__insertAdapterOfSignedSignatureEntity = object : EntityInsertAdapter<SignedSignatureEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `signedSignatures` (`bookingId`,`signatureType`,`signatureTime`,`signatureText`,`signatureStartTime`,`signatureEndTime`,`signatureImageFileName`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SignedSignatureEntity) {
        statement.bindText(1, entity.bookingId)
        statement.bindText(2, __SignatureTypes_enumToString(entity.signatureType))
        statement.bindText(3,
            __timeTypeConverter.offsetDateTimeToString(entity.signatureTime))
        statement.bindText(4, entity.signatureText)
        statement.bindText(5,
            __timeTypeConverter.offsetDateTimeToString(entity.signatureStartTime))
        statement.bindText(6, __timeTypeConverter.offsetDateTimeToString(entity.signatureEndTime))
        // Only the image file name may be absent; a null value is stored as SQL NULL, which find
        // reads back as null.
        val _tmpSignatureImageFileName: String? = entity.signatureImageFileName
        if (_tmpSignatureImageFileName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSignatureImageFileName)
        }
      }
    }
    // Matches rows by bookingId and the enum's name, the same pair of values that find and the
    // string-keyed delete use.
    this.__deleteAdapterOfSignedSignatureEntity = object : EntityDeleteOrUpdateAdapter<SignedSignatureEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `signedSignatures` WHERE `bookingId` = ? AND `signatureType` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SignedSignatureEntity) {
        statement.bindText(1, entity.bookingId)
        statement.bindText(2, __SignatureTypes_enumToString(entity.signatureType))
      }
    }
  }

  /**
   * Runs all inserts in one write transaction, so a failure on one entity rolls back the others;
   * calling it with no arguments writes nothing.
   */
  public override suspend fun insertAll(vararg results: SignedSignatureEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSignedSignatureEntity.insert(_connection, results)
  }

  /**
   * Deletes the row matching this entity's bookingId and signatureType; its other fields are
   * ignored, and a missing row is not an error.
   */
  public override suspend fun delete(result: SignedSignatureEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSignedSignatureEntity.handle(_connection, result)
  }

  /**
   * signatureType must be the stored constant name, so find("b1", "CLIENT") returns the one
   * matching entity, or null when no row matches; it runs read-only and outside a transaction.
   */
  public override suspend fun find(bookingId: String, signatureType: String): SignedSignatureEntity? {
    val _sql: String = "SELECT * FROM signedSignatures WHERE bookingId = ? AND signatureType = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bookingId)
        _argIndex = 2
        _stmt.bindText(_argIndex, signatureType)
        // Indexes are looked up by name because the query uses SELECT *; a missing column throws
        // before any row is read.
        val _columnIndexOfBookingId: Int = getColumnIndexOrThrow(_stmt, "bookingId")
        val _columnIndexOfSignatureType: Int = getColumnIndexOrThrow(_stmt, "signatureType")
        val _columnIndexOfSignatureTime: Int = getColumnIndexOrThrow(_stmt, "signatureTime")
        val _columnIndexOfSignatureText: Int = getColumnIndexOrThrow(_stmt, "signatureText")
        val _columnIndexOfSignatureStartTime: Int = getColumnIndexOrThrow(_stmt, "signatureStartTime")
        val _columnIndexOfSignatureEndTime: Int = getColumnIndexOrThrow(_stmt, "signatureEndTime")
        val _columnIndexOfSignatureImageFileName: Int = getColumnIndexOrThrow(_stmt,
            "signatureImageFileName")
        val _result: SignedSignatureEntity?
        if (_stmt.step()) {
          val _tmpBookingId: String
          _tmpBookingId = _stmt.getText(_columnIndexOfBookingId)
          val _tmpSignatureType: SignatureTypes
          // An unknown type string in the table makes the conversion throw rather than fall back
          // to a default.
          _tmpSignatureType = __SignatureTypes_stringToEnum(_stmt.getText(_columnIndexOfSignatureType))
          val _tmpSignatureTime: OffsetDateTime
          val _tmp: String?
          _tmp = _stmt.getText(_columnIndexOfSignatureTime)
          // All three time columns are required: if the converter yields null, error throws
          // IllegalStateException, so find fails instead of returning a partial entity.
          val _tmp_1: OffsetDateTime? = __timeTypeConverter.stringToOffsetDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          } else {
            _tmpSignatureTime = _tmp_1
          }
          val _tmpSignatureText: String
          _tmpSignatureText = _stmt.getText(_columnIndexOfSignatureText)
          val _tmpSignatureStartTime: OffsetDateTime
          val _tmp_2: String?
          _tmp_2 = _stmt.getText(_columnIndexOfSignatureStartTime)
          val _tmp_3: OffsetDateTime? = __timeTypeConverter.stringToOffsetDateTime(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          } else {
            _tmpSignatureStartTime = _tmp_3
          }
          val _tmpSignatureEndTime: OffsetDateTime
          val _tmp_4: String?
          _tmp_4 = _stmt.getText(_columnIndexOfSignatureEndTime)
          val _tmp_5: OffsetDateTime? = __timeTypeConverter.stringToOffsetDateTime(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          } else {
            _tmpSignatureEndTime = _tmp_5
          }
          val _tmpSignatureImageFileName: String?
          if (_stmt.isNull(_columnIndexOfSignatureImageFileName)) {
            _tmpSignatureImageFileName = null
          } else {
            _tmpSignatureImageFileName = _stmt.getText(_columnIndexOfSignatureImageFileName)
          }
          _result =
              SignedSignatureEntity(_tmpBookingId,_tmpSignatureType,_tmpSignatureTime,_tmpSignatureText,_tmpSignatureStartTime,_tmpSignatureEndTime,_tmpSignatureImageFileName)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the prepared statement even when a conversion above throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same deletion as delete(entity), but the type is given as a string; a single step executes it,
   * and when no row matches nothing changes.
   */
  public override suspend fun delete(bookingId: String, signatureType: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM signedSignatures WHERE bookingId = ? AND signatureType = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bookingId)
      _argIndex = 2
      _stmt.bindText(_argIndex, signatureType)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each constant is stored under its own name; the when has no else, so a new SignatureTypes
   * constant fails to compile here until it is mapped, and the reverse mapping needs the same
   * string.
   */
  private fun __SignatureTypes_enumToString(_value: SignatureTypes): String {
    val _result: String = when (_value) {
      SignatureTypes.CAREGIVER -> "CAREGIVER"
      SignatureTypes.CLIENT -> "CLIENT"
    }
    return _result
  }

  /**
   * Inverse of the mapping above; matching is case-sensitive, so "client" throws
   * IllegalArgumentException.
   */
  private fun __SignatureTypes_stringToEnum(_value: String): SignatureTypes {
    val _result: SignatureTypes = when (_value) {
      "CAREGIVER" -> SignatureTypes.CAREGIVER
      "CLIENT" -> SignatureTypes.CLIENT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  public companion object {
    /**
     * Returns an empty list; the only converter used here is created directly by this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
