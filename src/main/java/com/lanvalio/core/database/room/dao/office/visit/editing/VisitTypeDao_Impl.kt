/*
 * Implements VisitTypeDao against the visit_types table using Room's suspending connection API.
 * Inserts reuse one INSERT OR REPLACE adapter built in init, while the read and the delete prepare
 * their SQL on each call and close it in finally. The group field passes through
 * VisitTypeGroupConverter in both directions. The group column therefore holds whatever
 * fromVisitTypeGroup produces, and reads depend on toVisitTypeGroup accepting that text back.
 */
package com.lanvalio.core.database.room.dao.office.visit.editing

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selsano.core.model.office.consts.VisitTypeGroup
import com.lanvalio.core.database.room.models.office.visit.editing.VisitTypeEntity
import com.lanvalio.core.database.room.models.office.visit.editing.VisitTypeGroupConverter
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class VisitTypeDao_Impl(
  __db: RoomDatabase,
) : VisitTypeDao {
  private val __db: RoomDatabase

  private val __visitTypeGroupConverter: VisitTypeGroupConverter = VisitTypeGroupConverter()

  private val __insertAdapterOfVisitTypeEntity: EntityInsertAdapter<VisitTypeEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfVisitTypeEntity = object : EntityInsertAdapter<VisitTypeEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `visit_types` (`id`,`text`,`group`) VALUES (?,?,?)"

      // Binds id, text and the converted group in the order of the column list; a row that
      // conflicts with an existing one overwrites it.
      protected override fun bind(statement: SQLiteStatement, entity: VisitTypeEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.text)
        statement.bindText(3, __visitTypeGroupConverter.fromVisitTypeGroup(entity.group))
      }
    }
  }

  /**
   * Inserts the whole list in one write transaction, so a failing entity rolls back the rest; an
   * empty list writes nothing.
   */
  public override suspend fun insertVisitTypes(visitTypes: List<VisitTypeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVisitTypeEntity.insert(_connection, visitTypes)
  }

  /**
   * Returns every row in the order SQLite yields it, since there is no ORDER BY, or an empty list
   * when the table is empty; it runs read-only and outside a transaction.
   */
  public override suspend fun getAllVisitTypes(): List<VisitTypeEntity> {
    val _sql: String = "SELECT * FROM visit_types"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
        val _result: MutableList<VisitTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VisitTypeEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpGroup: VisitTypeGroup
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfGroup)
          _tmpGroup = __visitTypeGroupConverter.toVisitTypeGroup(_tmp)
          _item = VisitTypeEntity(_tmpId,_tmpText,_tmpGroup)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction; a single step executes the statement.
   */
  public override suspend fun deleteAllVisitTypes(): Unit {
    val _sql: String = "DELETE FROM visit_types"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
