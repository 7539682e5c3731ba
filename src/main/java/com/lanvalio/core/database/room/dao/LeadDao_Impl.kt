/*
 * Room data access for the leads table. An insert adapter and a delete adapter are built once in
 * init and reused. The queries prepare, bind, step and close their own statements. Every method
 * runs through performBlocking on the same RoomDatabase: writes run in a write transaction, and
 * reads use a read-only connection without one. Rows become LeadEntity objects by first resolving
 * each column index by name, then reading the fields with null checks on the nullable ones.
 * deleteAllButLast trims the table by timestamp, keeping only the newest rows.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.office.entity.LeadEntity
import kotlin.reflect.KClass

/**
 * Data access for `leads`, the recently opened leads. pinned is stored as 0/1.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class LeadDao_Impl(
  __db: RoomDatabase,
) : LeadDao {
  /**
   * The database that every method borrows a connection from through performBlocking; it is set
   * once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by each insertAll call, so the SQL text and the binding order
   * are defined in one place.
   */
  private val __insertAdapterOfLeadEntity: EntityInsertAdapter<LeadEntity>

  /**
   * Built once in init and used only by delete.
   */
  private val __deleteAdapterOfLeadEntity: EntityDeleteOrUpdateAdapter<LeadEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLeadEntity = object : EntityInsertAdapter<LeadEntity>() {
      // A row with the same profileId is replaced, so caching a user again refreshes its row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `leads` (`profileId`,`firstName`,`lastName`,`number`,`status`,`relationship`,`source`,`geoId`,`geoName`,`timezone`,`phoneNumber`,`avatarUrl`,`timestamp`,`pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indices are 1-based and follow the column list of createQuery, from 1 for
      // profileId through 14 for pinned. profileId, number and timezone are non-null and bound
      // directly; each nullable field is bound as SQL NULL when null, else as text.
      protected override fun bind(statement: SQLiteStatement, entity: LeadEntity) {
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
        statement.bindText(4, entity.number)
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStatus)
        }
        val _tmpRelationship: String? = entity.relationship
        if (_tmpRelationship == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRelationship)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSource)
        }
        val _tmpGeoId: String? = entity.geoId
        if (_tmpGeoId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpGeoId)
        }
        val _tmpGeoName: String? = entity.geoName
        if (_tmpGeoName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpGeoName)
        }
        statement.bindText(10, entity.timezone)
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhoneNumber)
        }
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpAvatarUrl)
        }
        // timestamp is bound as an integer; deleteAllButLast orders by it, so larger values count
        // as newer.
        statement.bindLong(13, entity.timestamp)
        // true is stored as 1 and false as 0; getAll and findById read any non-zero value back as
        // true.
        val _tmpPinned: Int = if (entity.pinned) 1 else 0
        statement.bindLong(14, _tmpPinned.toLong())
      }
    }
    this.__deleteAdapterOfLeadEntity = object : EntityDeleteOrUpdateAdapter<LeadEntity>() {
      // Only profileId is bound, so a row is deleted when its profileId matches, whatever its
      // other columns hold.
      protected override fun createQuery(): String = "DELETE FROM `leads` WHERE `profileId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LeadEntity) {
        statement.bindText(1, entity.profileId)
      }
    }
  }

  /**
   * With no arguments the adapter receives an empty array and no rows are written. If two given
   * entities share a profileId, the later one in the array is written last and replaces the
   * earlier.
   */
  public override fun insertAll(vararg results: LeadEntity) {
    // One write transaction for all the given rows.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfLeadEntity.insert(_connection, results)
    }
  }

  /**
   * Deletes the row whose profileId equals result.profileId; if none matches, nothing changes and
   * no error is raised.
   */
  public override fun delete(result: LeadEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfLeadEntity.handle(_connection, result)
    }
  }

  /**
   * The query has no ORDER BY, so the list comes back in whatever order SQLite returns. Reads use
   * a read-only connection outside a transaction.
   */
  public override fun getAll(): List<LeadEntity> {
    val _sql: String = "SELECT * FROM leads"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are resolved by name once, before the loop. A column absent from the
        // result makes the call fail here rather than partway through reading rows.
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfGeoId: Int = getColumnIndexOrThrow(_stmt, "geoId")
        val _columnIndexOfGeoName: Int = getColumnIndexOrThrow(_stmt, "geoName")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _result: MutableList<LeadEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty table
        // yields an empty list.
        while (_stmt.step()) {
          val _item: LeadEntity
          val _tmpProfileId: String
          // profileId, number and timezone are read without a null check, matching their non-null
          // types in LeadEntity.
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
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpRelationship: String?
          if (_stmt.isNull(_columnIndexOfRelationship)) {
            _tmpRelationship = null
          } else {
            _tmpRelationship = _stmt.getText(_columnIndexOfRelationship)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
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
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPinned: Boolean
          // Any non-zero stored value reads as true; for example, 1 gives true and 0 gives false.
          _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt() != 0
          _item = LeadEntity(_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpNumber,_tmpStatus,_tmpRelationship,_tmpSource,_tmpGeoId,_tmpGeoName,_tmpTimezone,_tmpPhoneNumber,_tmpAvatarUrl,_tmpTimestamp,_tmpPinned)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released on the connection even when a read
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun findById(id: String): LeadEntity? {
    // IN with one bound value acts as an equality test, and LIMIT 1 stops after the first match,
    // so at most one lead is read.
    val _sql: String = "SELECT * FROM leads WHERE profileId IN (?) LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id fills the single placeholder, at index 1.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfGeoId: Int = getColumnIndexOrThrow(_stmt, "geoId")
        val _columnIndexOfGeoName: Int = getColumnIndexOrThrow(_stmt, "geoName")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _result: LeadEntity?
        if (_stmt.step()) {
          val _item: LeadEntity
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
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpRelationship: String?
          if (_stmt.isNull(_columnIndexOfRelationship)) {
            _tmpRelationship = null
          } else {
            _tmpRelationship = _stmt.getText(_columnIndexOfRelationship)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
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
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPinned: Boolean
          _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt() != 0
          _item = LeadEntity(_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpNumber,_tmpStatus,_tmpRelationship,_tmpSource,_tmpGeoId,_tmpGeoName,_tmpTimezone,_tmpPhoneNumber,_tmpAvatarUrl,_tmpTimestamp,_tmpPinned)
          _result = _item
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteById(id: String) {
    // Removes the row with this profileId; an id with no row deletes nothing.
    val _sql: String = "DELETE FROM leads WHERE profileId IN (?)"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // One step runs the DELETE, which produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllButLast(count: Int) {
    // The subquery picks the profileIds of the count newest rows by timestamp, and every other row
    // is deleted. Example: five rows with timestamps 10, 20, 30, 40 and 50 and a count of 3 keep
    // 30, 40 and 50 and delete 10 and 20. A count of 0 makes the subquery empty, so every row is
    // deleted. Among rows with equal timestamps at the cut-off, SQLite chooses which are kept.
    val _sql: String = "DELETE FROM leads WHERE profileId NOT IN (SELECT profileId FROM leads ORDER BY timestamp DESC LIMIT ?)"
    // A negative count keeps every row, because SQLite reads a negative LIMIT as no limit.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // count is widened to a long so it can be bound as the LIMIT value.
        _stmt.bindLong(_argIndex, count.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every field is bound and read as plain text or an integer, so no
     * type converter is involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
