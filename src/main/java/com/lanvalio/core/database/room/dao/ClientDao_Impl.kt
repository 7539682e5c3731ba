/*
 * Maps ClientEntity objects to and from the `clients` table. A TimeTypeConverter, an insert
 * adapter and a delete adapter are created once and shared by the write methods and both readers.
 * Reads run on a read-only connection and write their results into new entities column by column,
 * while writes run inside a transaction. profileId identifies a row, timestamp ranks rows for
 * deleteAllButLast, and findById throws rather than returning null when nothing matches. birthday
 * is the only column that passes through the converter; age is kept as an integer column and
 * narrowed back to Int.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.office.converters.TimeTypeConverter
import com.selsano.core.model.office.entity.ClientEntity
import java.time.LocalDate
import kotlin.reflect.KClass

/**
 * Data access for `clients`, the recently opened clients. birthday is stored as ISO-8601 text through
 * TimeTypeConverter and pinned as 0/1.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class ClientDao_Impl(
  __db: RoomDatabase,
) : ClientDao {
  /**
   * Set once in init; every query and both adapters get their connections from this database.
   */
  private val __db: RoomDatabase

  /**
   * One instance serves the insert adapter and both readers, so a birthday is written and parsed
   * by the same converter.
   */
  private val __timeTypeConverter: TimeTypeConverter = TimeTypeConverter()

  /**
   * Shared by every insertAll call; it binds and runs one row per entity.
   */
  private val __insertAdapterOfClientEntity: EntityInsertAdapter<ClientEntity>

  /**
   * Deletes by profileId only; the other fields of the passed entity are ignored.
   */
  private val __deleteAdapterOfClientEntity: EntityDeleteOrUpdateAdapter<ClientEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfClientEntity = object : EntityInsertAdapter<ClientEntity>() {
      // A row with the same profileId is replaced, so caching a user again refreshes its row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `clients` (`profileId`,`firstName`,`lastName`,`age`,`birthday`,`gender`,`status`,`number`,`avatarUrl`,`geoId`,`geoName`,`timezone`,`enterprisePartner`,`phoneNumber`,`timestamp`,`pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes 1 to 16 follow the column list in createQuery, so moving a column there means
      // renumbering the binds here. profileId, number, timezone, timestamp and pinned are bound
      // without a null check because their bind calls take non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: ClientEntity) {
        statement.bindText(1, entity.profileId)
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
        // age is bound as a Long and read back with toInt; null binds SQL NULL.
        val _tmpAge: Int? = entity.age
        if (_tmpAge == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpAge.toLong())
        }
        // A null birthday binds SQL NULL without calling the converter; only non-null dates go
        // through dateToString.
        val _tmpBirthday: LocalDate? = entity.birthday
        if (_tmpBirthday == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __timeTypeConverter.dateToString(_tmpBirthday))
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpGender)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStatus)
        }
        // number is bound directly, so the entity must supply it.
        statement.bindText(8, entity.number)
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAvatarUrl)
        }
        val _tmpGeoId: String? = entity.geoId
        if (_tmpGeoId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpGeoId)
        }
        val _tmpGeoName: String? = entity.geoName
        if (_tmpGeoName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGeoName)
        }
        statement.bindText(12, entity.timezone)
        val _tmpEnterprisePartner: String? = entity.enterprisePartner
        if (_tmpEnterprisePartner == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpEnterprisePartner)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPhoneNumber)
        }
        // timestamp is the key deleteAllButLast sorts on to decide which rows to keep.
        statement.bindLong(15, entity.timestamp)
        // true is stored as 1 and false as 0; pinned has no null case.
        val _tmpPinned: Int = if (entity.pinned) 1 else 0
        statement.bindLong(16, _tmpPinned.toLong())
      }
    }
    // Holds the DELETE keyed on profileId that delete runs through handle.
    this.__deleteAdapterOfClientEntity = object : EntityDeleteOrUpdateAdapter<ClientEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `clients` WHERE `profileId` = ?"

      // Only profileId is bound, since the DELETE has one placeholder.
      protected override fun bind(statement: SQLiteStatement, entity: ClientEntity) {
        statement.bindText(1, entity.profileId)
      }
    }
  }

  /**
   * A call with no arguments inserts no row.
   */
  public override fun insertAll(vararg results: ClientEntity) {
    // One write transaction for all the given rows.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfClientEntity.insert(_connection, results)
    }
  }

  /**
   * A client whose profileId is not stored changes nothing and raises no error; the count returned
   * by handle is discarded.
   */
  public override fun delete(result: ClientEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfClientEntity.handle(_connection, result)
    }
  }

  /**
   * Read-only and outside a transaction; with no ORDER BY the row order is SQLite's own, and an
   * empty table gives an empty list.
   */
  public override fun getAll(): List<ClientEntity> {
    val _sql: String = "SELECT * FROM clients"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the order of SELECT * does not matter; a missing column
        // throws before any row is read.
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfGeoId: Int = getColumnIndexOrThrow(_stmt, "geoId")
        val _columnIndexOfGeoName: Int = getColumnIndexOrThrow(_stmt, "geoName")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEnterprisePartner: Int = getColumnIndexOrThrow(_stmt, "enterprisePartner")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _result: MutableList<ClientEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ClientEntity
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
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
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            // Stored as a 64-bit integer and narrowed to Int for the entity.
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpBirthday: LocalDate?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            // Only a non-NULL birthday reaches stringToDate; the text must be in the form
            // dateToString wrote.
            _tmpBirthday = __timeTypeConverter.stringToDate(_stmt.getText(_columnIndexOfBirthday))
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpNumber: String
          // number and timezone are read without an isNull check because the entity requires them.
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpGeoId: String?
          if (_stmt.isNull(_columnIndexOfGeoId)) {
            _tmpGeoId = null
          } else {
            _tmpGeoId = _stmt.getText(_columnIndexOfGeoId)
          }
          val _tmpGeoName: String?
          if (_stmt.isNull(_columnIndexOfGeoName)) {
            _tmpGeoName = null
          } else {
            _tmpGeoName = _stmt.getText(_columnIndexOfGeoName)
          }
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpEnterprisePartner: String?
          if (_stmt.isNull(_columnIndexOfEnterprisePartner)) {
            _tmpEnterprisePartner = null
          } else {
            _tmpEnterprisePartner = _stmt.getText(_columnIndexOfEnterprisePartner)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPinned: Boolean
          // Any non-zero stored value reads as true, 0 as false.
          _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt() != 0
          _item = ClientEntity(_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpAge,_tmpBirthday,_tmpGender,_tmpStatus,_tmpNumber,_tmpAvatarUrl,_tmpGeoId,_tmpGeoName,_tmpTimezone,_tmpEnterprisePartner,_tmpPhoneNumber,_tmpTimestamp,_tmpPinned)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a conversion or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose profileId equals id; IN with one value is plain equality. With no
   * match it throws IllegalStateException instead of returning null, and the statement is still
   * closed in finally.
   */
  public override fun findById(id: String): ClientEntity {
    val _sql: String = "SELECT * FROM clients WHERE profileId IN (?) LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single IN placeholder takes the one id.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfGeoId: Int = getColumnIndexOrThrow(_stmt, "geoId")
        val _columnIndexOfGeoName: Int = getColumnIndexOrThrow(_stmt, "geoName")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEnterprisePartner: Int = getColumnIndexOrThrow(_stmt, "enterprisePartner")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _result: ClientEntity
        // With LIMIT 1 a single step() call decides between building the entity and the error
        // branch.
        if (_stmt.step()) {
          val _item: ClientEntity
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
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
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpBirthday: LocalDate?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            // Same converter path as in getAll, so both readers parse birthday the same way.
            _tmpBirthday = __timeTypeConverter.stringToDate(_stmt.getText(_columnIndexOfBirthday))
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpGeoId: String?
          if (_stmt.isNull(_columnIndexOfGeoId)) {
            _tmpGeoId = null
          } else {
            _tmpGeoId = _stmt.getText(_columnIndexOfGeoId)
          }
          val _tmpGeoName: String?
          if (_stmt.isNull(_columnIndexOfGeoName)) {
            _tmpGeoName = null
          } else {
            _tmpGeoName = _stmt.getText(_columnIndexOfGeoName)
          }
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpEnterprisePartner: String?
          if (_stmt.isNull(_columnIndexOfEnterprisePartner)) {
            _tmpEnterprisePartner = null
          } else {
            _tmpEnterprisePartner = _stmt.getText(_columnIndexOfEnterprisePartner)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPinned: Boolean
          _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt() != 0
          _item = ClientEntity(_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpAge,_tmpBirthday,_tmpGender,_tmpStatus,_tmpNumber,_tmpAvatarUrl,_tmpGeoId,_tmpGeoName,_tmpTimezone,_tmpEnterprisePartner,_tmpPhoneNumber,_tmpTimestamp,_tmpPinned)
          _result = _item
        } else {
          // error() throws, so _result is never assigned here; asking for an unknown id ends in an
          // exception.
          _result = error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.selsano.core.model.office.entity.ClientEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction; an id with no stored row deletes nothing.
   */
  public override fun deleteById(id: String) {
    val _sql: String = "DELETE FROM clients WHERE profileId IN (?)"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // One step() runs the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Example: five clients with timestamps 100, 200, 300, 400 and 500 and count 2: the subquery
   * keeps the profileIds at 500 and 400, and the other three rows are deleted. A count of 0
   * empties the subquery and deletes every row. pinned is not checked, and when timestamps tie at
   * the cut, SQLite decides which tied rows stay.
   */
  public override fun deleteAllButLast(count: Int) {
    val _sql: String = "DELETE FROM clients WHERE profileId NOT IN (SELECT profileId FROM clients ORDER BY timestamp DESC LIMIT ?)"
    // A negative count keeps every row, because SQLite reads a negative LIMIT as no limit.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // count fills the LIMIT placeholder, widened to Long.
        _stmt.bindLong(_argIndex, count.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the one converter this class uses is created in its own field and need not be
     * supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
