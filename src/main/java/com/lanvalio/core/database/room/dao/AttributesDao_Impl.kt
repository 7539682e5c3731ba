/*
 * Maps Attribute objects to and from rows of the `attributes` table, running each call on a
 * connection taken through performBlocking. Writes go through one insert adapter built in init,
 * whose SQL column list and bind indexes share a fixed order. Each read prepares a statement,
 * binds its arguments, finds column indexes by name, builds one Attribute per row and closes the
 * statement in a finally block. Nullable columns pass an isNull check before they are read, while
 * id, text and type are read directly.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.office.entity.Attribute
import kotlin.reflect.KClass

/**
 * Data access for `attributes`, keyed by id together with type. isDeleteVisit is stored as 0/1 or
 * NULL.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class AttributesDao_Impl(
  __db: RoomDatabase,
) : AttributesDao {
  /**
   * Set once in init; every method gets its connection from this database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by each insertOrUpdate call; it holds the INSERT OR REPLACE SQL
   * and binds one entity per row.
   */
  private val __insertAdapterOfAttribute: EntityInsertAdapter<Attribute>

  init {
    this.__db = __db
    this.__insertAdapterOfAttribute = object : EntityInsertAdapter<Attribute>() {
      // The column order here fixes the bind indexes below: id is 1 and color is 6, so adding or
      // moving a column means renumbering every bind call in step.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `attributes` (`id`,`text`,`type`,`isDeleteVisit`,`icon`,`color`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Attribute) {
        // id, text and type are bound without a null check because the bind calls only accept
        // non-null text, so the entity must supply them.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.text)
        statement.bindText(3, entity.type)
        // Example: true binds 1, false binds 0 and null binds SQL NULL, which the readers turn
        // back into null rather than false.
        val _tmpIsDeleteVisit: Int? = entity.isDeleteVisit?.let { if (it) 1 else 0 }
        if (_tmpIsDeleteVisit == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpIsDeleteVisit.toLong())
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIcon)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpColor)
        }
      }
    }
  }

  /**
   * With REPLACE, a second attribute in the same list with the same key overwrites the first one
   * written.
   */
  public override fun insertOrUpdate(attributes: List<Attribute>) {
    // One write transaction for the whole list. An empty list writes nothing.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAttribute.insert(_connection, attributes)
    }
  }

  /**
   * Reads on a read-only connection with no transaction (second argument true, third false); a
   * type with no rows gives an empty list.
   */
  public override fun getAttributes(attributeType: String): List<Attribute> {
    val _sql: String = "SELECT * FROM attributes WHERE type = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, attributeType)
        // Indexes are found by name, so the column order of SELECT * does not matter; a column
        // absent from the result throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsDeleteVisit: Int = getColumnIndexOrThrow(_stmt, "isDeleteVisit")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _result: MutableList<Attribute> = mutableListOf()
        while (_stmt.step()) {
          val _item: Attribute
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsDeleteVisit: Boolean?
          if (_stmt.isNull(_columnIndexOfIsDeleteVisit)) {
            _tmpIsDeleteVisit = null
          } else {
            // Any non-zero stored value reads as true and 0 reads as false; NULL was handled just
            // above.
            _tmpIsDeleteVisit = _stmt.getLong(_columnIndexOfIsDeleteVisit).toInt() != 0
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          _item = Attribute(_tmpId,_tmpText,_tmpType,_tmpIsDeleteVisit,_tmpIcon,_tmpColor)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 and a single step() call read at most one row; when none matches, the result is null.
   */
  public override fun findAttribute(attributeType: String, id: String): Attribute? {
    val _sql: String = "SELECT * FROM attributes WHERE type = ? AND id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, attributeType)
        // Placeholder 1 takes attributeType and placeholder 2 takes id, matching the order in the
        // WHERE clause.
        _argIndex++
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsDeleteVisit: Int = getColumnIndexOrThrow(_stmt, "isDeleteVisit")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _result: Attribute?
        if (_stmt.step()) {
          val _item: Attribute
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsDeleteVisit: Boolean?
          if (_stmt.isNull(_columnIndexOfIsDeleteVisit)) {
            _tmpIsDeleteVisit = null
          } else {
            _tmpIsDeleteVisit = _stmt.getLong(_columnIndexOfIsDeleteVisit).toInt() != 0
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          _item = Attribute(_tmpId,_tmpText,_tmpType,_tmpIsDeleteVisit,_tmpIcon,_tmpColor)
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

  /**
   * content is bound as a value rather than spliced into the SQL, yet % and _ inside it still act
   * as LIKE wildcards. Example: content "ab" gives the pattern %ab%; an empty content gives %% and
   * matches every row of the type with non-null text.
   */
  public override fun search(content: String, type: String): List<Attribute> {
    val _sql: String = "SELECT * FROM attributes WHERE type = ? AND text LIKE '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // type goes to placeholder 1 and content to 2, following the SQL rather than the method's
        // parameter order.
        _stmt.bindText(_argIndex, type)
        _argIndex++
        _stmt.bindText(_argIndex, content)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsDeleteVisit: Int = getColumnIndexOrThrow(_stmt, "isDeleteVisit")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _result: MutableList<Attribute> = mutableListOf()
        // Every matching row is read; the query has no ORDER BY, so the list order is whatever
        // SQLite returns.
        while (_stmt.step()) {
          val _item: Attribute
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsDeleteVisit: Boolean?
          if (_stmt.isNull(_columnIndexOfIsDeleteVisit)) {
            _tmpIsDeleteVisit = null
          } else {
            _tmpIsDeleteVisit = _stmt.getLong(_columnIndexOfIsDeleteVisit).toInt() != 0
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          _item = Attribute(_tmpId,_tmpText,_tmpType,_tmpIsDeleteVisit,_tmpIcon,_tmpColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because Attribute columns need no type converter that has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
