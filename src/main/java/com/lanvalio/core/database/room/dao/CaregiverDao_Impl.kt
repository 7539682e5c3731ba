/*
 * Maps CaregiverEntity objects to and from the `caregivers` table. An insert adapter and a delete
 * adapter are built once in init and serve insertAll and delete, while the reads and the two SQL
 * deletes prepare, bind, run and close their own statements inside performBlocking. Writes run on
 * a writable connection inside a transaction; reads use a read-only connection with no
 * transaction. profileId identifies a row, and timestamp orders rows for deleteAllButLast, which
 * trims the table down to the newest entries. findById throws, where getAll returns an empty list,
 * when nothing matches.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.office.entity.CaregiverEntity
import kotlin.reflect.KClass

/**
 * Data access for `caregivers`, the recently opened caregivers. pinned is stored as 0/1.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class CaregiverDao_Impl(
  __db: RoomDatabase,
) : CaregiverDao {
  /**
   * Set once in init; every method and both adapters run against connections from this database.
   */
  private val __db: RoomDatabase

  /**
   * Shared by every insertAll call; it binds and executes one row per entity passed in.
   */
  private val __insertAdapterOfCaregiverEntity: EntityInsertAdapter<CaregiverEntity>

  /**
   * Deletes by profileId only, so every other field of the entity handed to delete is ignored.
   */
  private val __deleteAdapterOfCaregiverEntity: EntityDeleteOrUpdateAdapter<CaregiverEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfCaregiverEntity = object : EntityInsertAdapter<CaregiverEntity>() {
      // A row with the same profileId is replaced, so caching a user again refreshes its row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `caregivers` (`profileId`,`userId`,`firstName`,`lastName`,`gender`,`designation`,`status`,`number`,`geoId`,`geoName`,`timezone`,`avatarUrl`,`phoneNumber`,`timestamp`,`pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes 1 to 15 follow the column list in createQuery. profileId, userId, number,
      // timezone, timestamp and pinned are bound without a null check because their bind calls
      // take non-null values; the other columns bind SQL NULL when the field is null.
      protected override fun bind(statement: SQLiteStatement, entity: CaregiverEntity) {
        statement.bindText(1, entity.profileId)
        statement.bindText(2, entity.userId)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastName)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpGender)
        }
        val _tmpDesignation: String? = entity.designation
        if (_tmpDesignation == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDesignation)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStatus)
        }
        statement.bindText(8, entity.number)
        val _tmpGeoId: String? = entity.geoId
        if (_tmpGeoId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpGeoId)
        }
        val _tmpGeoName: String? = entity.geoName
        if (_tmpGeoName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpGeoName)
        }
        statement.bindText(11, entity.timezone)
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpAvatarUrl)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPhoneNumber)
        }
        // timestamp is the sort key deleteAllButLast uses to choose which rows survive.
        statement.bindLong(14, entity.timestamp)
        // pinned has no null case: true is stored as 1 and false as 0.
        val _tmpPinned: Int = if (entity.pinned) 1 else 0
        statement.bindLong(15, _tmpPinned.toLong())
      }
    }
    // Holds the DELETE keyed on profileId that delete runs through handle.
    this.__deleteAdapterOfCaregiverEntity = object : EntityDeleteOrUpdateAdapter<CaregiverEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `caregivers` WHERE `profileId` = ?"

      // The DELETE has a single placeholder, so only profileId is bound.
      protected override fun bind(statement: SQLiteStatement, entity: CaregiverEntity) {
        statement.bindText(1, entity.profileId)
      }
    }
  }

  /**
   * Each entity is bound and run on the shared insert statement; a call with no arguments inserts
   * no row.
   */
  public override fun insertAll(vararg results: CaregiverEntity) {
    // One write transaction for all the given rows.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCaregiverEntity.insert(_connection, results)
    }
  }

  /**
   * An entity whose profileId is not stored changes nothing and raises no error; the affected-row
   * count from handle is discarded.
   */
  public override fun delete(result: CaregiverEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfCaregiverEntity.handle(_connection, result)
    }
  }

  /**
   * Read-only and outside a transaction; with no ORDER BY, rows come back in the order SQLite
   * returns them, and an empty table gives an empty list.
   */
  public override fun getAll(): List<CaregiverEntity> {
    val _sql: String = "SELECT * FROM caregivers"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looking up each column by name keeps the reader independent of the column order of
        // SELECT *; a missing column throws before any row is read.
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfGeoId: Int = getColumnIndexOrThrow(_stmt, "geoId")
        val _columnIndexOfGeoName: Int = getColumnIndexOrThrow(_stmt, "geoName")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _result: MutableList<CaregiverEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CaregiverEntity
          val _tmpProfileId: String
          // profileId, userId, number and timezone are read without an isNull check because the
          // entity requires them; the other text columns may hold NULL and map to null.
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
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
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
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
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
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
          _item = CaregiverEntity(_tmpProfileId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpDesignation,_tmpStatus,_tmpNumber,_tmpGeoId,_tmpGeoName,_tmpTimezone,_tmpAvatarUrl,_tmpPhoneNumber,_tmpTimestamp,_tmpPinned)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement whether the loop finishes or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose profileId equals id; IN with one value is plain equality. With no
   * match it throws IllegalStateException from error() instead of returning null, and the finally
   * block still closes the statement.
   */
  public override fun findById(id: String): CaregiverEntity {
    val _sql: String = "SELECT * FROM caregivers WHERE profileId IN (?) LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder inside IN takes the one id.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfGeoId: Int = getColumnIndexOrThrow(_stmt, "geoId")
        val _columnIndexOfGeoName: Int = getColumnIndexOrThrow(_stmt, "geoName")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _result: CaregiverEntity
        // With LIMIT 1, a single step() call decides between a row and the error branch.
        if (_stmt.step()) {
          val _item: CaregiverEntity
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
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
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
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
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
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
          _item = CaregiverEntity(_tmpProfileId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpDesignation,_tmpStatus,_tmpNumber,_tmpGeoId,_tmpGeoName,_tmpTimezone,_tmpAvatarUrl,_tmpPhoneNumber,_tmpTimestamp,_tmpPinned)
          _result = _item
        } else {
          // error() throws, so _result is never assigned here; a caller asking for an unknown id
          // gets an exception instead of a value.
          _result = error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.selsano.core.model.office.entity.CaregiverEntity>.")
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
    val _sql: String = "DELETE FROM caregivers WHERE profileId IN (?)"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // One step() runs the DELETE, which returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Example: rows with timestamps 10, 20, 30, 40 and 50 and count 3: the subquery keeps the
   * profileIds at 50, 40 and 30, so the rows at 10 and 20 are deleted. A count of 0 leaves the
   * subquery empty, so every row is deleted. pinned plays no part, and when timestamps tie at the
   * cut, SQLite decides which of the tied rows survive.
   */
  public override fun deleteAllButLast(count: Int) {
    val _sql: String = "DELETE FROM caregivers WHERE profileId NOT IN (SELECT profileId FROM caregivers ORDER BY timestamp DESC LIMIT ?)"
    // A negative count keeps every row, because SQLite reads a negative LIMIT as no limit.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // count fills the LIMIT placeholder, widened to Long for bindLong.
        _stmt.bindLong(_argIndex, count.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because no caregiver column needs a type converter that has to be supplied from
     * outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
