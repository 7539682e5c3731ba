/*
 * Runs the caregiver Room database: it builds each of the four DAOs lazily on first use, and
 * supplies the open delegate that creates, drops and validates the four tables. It also registers
 * those tables for invalidation tracking and clearing. When Room opens a connection it uses
 * createOpenDelegate. A new file gets createAllTables, while an older file runs the migrations
 * from createAutoMigrations between onPreMigrate and onPostMigrate, and onValidateSchema compares
 * the live schema with the expected one. Every DAO is built around this same database object, so
 * all of them share its connections and invalidation tracker. The four table names are repeated in
 * table creation, dropping, validation, the invalidation tracker and clearAllTables, and every
 * copy must stay in step.
 */
package com.lanvalio.core.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOPaidTimeDao
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOPaidTimeDao_Impl
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOTempUnavailabilityDao
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOTempUnavailabilityDao_Impl
import com.lanvalio.core.database.room.dao.caregiver.signature.SignatureDao
import com.lanvalio.core.database.room.dao.caregiver.signature.SignatureDao_Impl
import com.lanvalio.core.database.room.dao.caregiver.signature.SignedSignatureDao
import com.lanvalio.core.database.room.dao.caregiver.signature.SignedSignatureDao_Impl
import kotlin.reflect.KClass

/**
 * Subclasses CaregiverAppDatabase and fills in each abstract DAO accessor and Room hook it
 * declares.
 */
@Suppress("DEPRECATION")
public class CaregiverAppDatabase_Impl : CaregiverAppDatabase() {
  /**
   * The first request builds the DAO and later requests reuse it. Passing this database lets the
   * DAO run its queries and transactions through it.
   */
  private val _signatureDao: Lazy<SignatureDao> = lazy {
    SignatureDao_Impl(this)
  }

  private val _signedSignatureDao: Lazy<SignedSignatureDao> = lazy {
    SignedSignatureDao_Impl(this)
  }

  private val _pTOTempUnavailabilityDao: Lazy<PTOTempUnavailabilityDao> = lazy {
    PTOTempUnavailabilityDao_Impl(this)
  }

  private val _pTOPaidTimeDao: Lazy<PTOPaidTimeDao> = lazy {
    PTOPaidTimeDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 3 is the schema version. The first opaque string must equal the value that createAllTables
    // writes into room_master_table, because Room compares the stored hash on open to find a file
    // whose schema differs from this code.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "1475689406c31a26729ef9fc2a76dfca", "5dfb9ba07c764b673cc3f520317e5208") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Both signature tables use the pair bookingId and signatureType as their key, so a
        // booking holds at most one row per signature type. IF NOT EXISTS lets this run on a file
        // that already has the table without failing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `signatures` (`bookingId` TEXT NOT NULL, `signatureType` TEXT NOT NULL, `cgId` TEXT NOT NULL, `clientId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `clientDisplayName` TEXT NOT NULL, `caregiverDisplayName` TEXT NOT NULL, PRIMARY KEY(`bookingId`, `signatureType`))")
        // signatureImageFileName is the only nullable column here, so a signed row can exist
        // without an image file name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `signedSignatures` (`bookingId` TEXT NOT NULL, `signatureType` TEXT NOT NULL, `signatureTime` TEXT NOT NULL, `signatureText` TEXT NOT NULL, `signatureStartTime` TEXT NOT NULL, `signatureEndTime` TEXT NOT NULL, `signatureImageFileName` TEXT, PRIMARY KEY(`bookingId`, `signatureType`))")
        // Here a single TEXT id is the key, and location_name, created_at, admin_note and
        // admin_action_date may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `temp_unavailability_requests` (`id` TEXT NOT NULL, `location_name` TEXT, `status` TEXT NOT NULL, `request_reason` TEXT NOT NULL, `reason_type` TEXT NOT NULL, `created_at` TEXT, `admin_note` TEXT, `request_start_time` TEXT NOT NULL, `request_end_time` TEXT NOT NULL, `admin_action_date` TEXT, `timezone_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // amount_requested must be present but amount_approved may be null, so a request can be
        // stored before any amount is approved.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `paid_time_requests` (`id` TEXT NOT NULL, `payroll_balance_type` TEXT NOT NULL, `amount_requested` REAL NOT NULL, `amount_approved` REAL, `status` TEXT NOT NULL, `location_name` TEXT, `request_reason` TEXT NOT NULL, `desired_pay_date` TEXT NOT NULL, `created_at` TEXT, `admin_note` TEXT, `admin_action_date` TEXT, PRIMARY KEY(`id`))")
        // The fixed id row together with INSERT OR REPLACE keeps exactly one hash row, however
        // often creation runs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1475689406c31a26729ef9fc2a76dfca')")
      }

      // Drops only the four entity tables and leaves room_master_table, so a destructive rebuild
      // can call createAllTables afterwards to recreate them and restamp the hash.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `signatures`")
        connection.execSQL("DROP TABLE IF EXISTS `signedSignatures`")
        connection.execSQL("DROP TABLE IF EXISTS `temp_unavailability_requests`")
        connection.execSQL("DROP TABLE IF EXISTS `paid_time_requests`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Each opened connection starts invalidation tracking, so that observers of the four
        // tables learn of writes made through it.
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text-search sync triggers before migrations alter tables. With no FTS tables
      // registered here, this usually finds nothing to drop.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in a fixed order and returns at the first mismatch, so a failure message
      // names only one table. Each expected TableInfo is built from the entity definition and
      // compared with read(), which loads the live columns, foreign keys and indices from SQLite.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSignatures: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, not-null flag, position in the primary key (0 when
        // not part of it) and default value. Here bookingId is 1 and signatureType is 2, which
        // matches PRIMARY KEY(bookingId, signatureType) in createAllTables.
        _columnsSignatures.put("bookingId", TableInfo.Column("bookingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignatures.put("signatureType", TableInfo.Column("signatureType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignatures.put("cgId", TableInfo.Column("cgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignatures.put("clientId", TableInfo.Column("clientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignatures.put("startDate", TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignatures.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignatures.put("clientDisplayName", TableInfo.Column("clientDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignatures.put("caregiverDisplayName", TableInfo.Column("caregiverDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected foreign keys and indices are empty, so any index or foreign key added to
        // the live table makes the comparison fail.
        val _foreignKeysSignatures: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSignatures: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSignatures: TableInfo = TableInfo("signatures", _columnsSignatures, _foreignKeysSignatures, _indicesSignatures)
        val _existingSignatures: TableInfo = read(connection, "signatures")
        // If the schemas differ, the message holds the entity class name plus the expected and
        // found schemas, and Room treats this invalid result as a failed open.
        if (!_infoSignatures.equals(_existingSignatures)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |signatures(com.selsano.core.model.caregiver.entity.signature.SignatureEntity).
              | Expected:
              |""".trimMargin() + _infoSignatures + """
              |
              | Found:
              |""".trimMargin() + _existingSignatures)
        }
        // signedSignatures shares the composite key of signatures. The same booking and type pair
        // therefore identifies a row in either table.
        val _columnsSignedSignatures: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSignedSignatures.put("bookingId", TableInfo.Column("bookingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignedSignatures.put("signatureType", TableInfo.Column("signatureType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignedSignatures.put("signatureTime", TableInfo.Column("signatureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignedSignatures.put("signatureText", TableInfo.Column("signatureText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignedSignatures.put("signatureStartTime", TableInfo.Column("signatureStartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSignedSignatures.put("signatureEndTime", TableInfo.Column("signatureEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The false not-null flag mirrors the nullable SQL column. Changing either one without the
        // other makes validation fail for this table.
        _columnsSignedSignatures.put("signatureImageFileName", TableInfo.Column("signatureImageFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSignedSignatures: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSignedSignatures: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSignedSignatures: TableInfo = TableInfo("signedSignatures", _columnsSignedSignatures, _foreignKeysSignedSignatures, _indicesSignedSignatures)
        val _existingSignedSignatures: TableInfo = read(connection, "signedSignatures")
        if (!_infoSignedSignatures.equals(_existingSignedSignatures)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |signedSignatures(com.selsano.core.model.caregiver.entity.signature.SignedSignatureEntity).
              | Expected:
              |""".trimMargin() + _infoSignedSignatures + """
              |
              | Found:
              |""".trimMargin() + _existingSignedSignatures)
        }
        // Only id is part of the primary key, at position 1. The four nullable columns carry false
        // here to match their SQL definitions.
        val _columnsTempUnavailabilityRequests: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTempUnavailabilityRequests.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("location_name", TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("request_reason", TableInfo.Column("request_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("reason_type", TableInfo.Column("reason_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("admin_note", TableInfo.Column("admin_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("request_start_time", TableInfo.Column("request_start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("request_end_time", TableInfo.Column("request_end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("admin_action_date", TableInfo.Column("admin_action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTempUnavailabilityRequests.put("timezone_id", TableInfo.Column("timezone_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTempUnavailabilityRequests: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTempUnavailabilityRequests: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTempUnavailabilityRequests: TableInfo = TableInfo("temp_unavailability_requests", _columnsTempUnavailabilityRequests, _foreignKeysTempUnavailabilityRequests, _indicesTempUnavailabilityRequests)
        val _existingTempUnavailabilityRequests: TableInfo = read(connection, "temp_unavailability_requests")
        if (!_infoTempUnavailabilityRequests.equals(_existingTempUnavailabilityRequests)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |temp_unavailability_requests(com.lanvalio.core.database.room.models.caregiver.PTOTempUnavailabilityEntity).
              | Expected:
              |""".trimMargin() + _infoTempUnavailabilityRequests + """
              |
              | Found:
              |""".trimMargin() + _existingTempUnavailabilityRequests)
        }
        // The REAL type and the nullability of both amount columns must match the SQL definitions,
        // or this check fails.
        val _columnsPaidTimeRequests: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaidTimeRequests.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("payroll_balance_type", TableInfo.Column("payroll_balance_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("amount_requested", TableInfo.Column("amount_requested", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("amount_approved", TableInfo.Column("amount_approved", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("location_name", TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("request_reason", TableInfo.Column("request_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("desired_pay_date", TableInfo.Column("desired_pay_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("admin_note", TableInfo.Column("admin_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaidTimeRequests.put("admin_action_date", TableInfo.Column("admin_action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaidTimeRequests: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPaidTimeRequests: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPaidTimeRequests: TableInfo = TableInfo("paid_time_requests", _columnsPaidTimeRequests, _foreignKeysPaidTimeRequests, _indicesPaidTimeRequests)
        val _existingPaidTimeRequests: TableInfo = read(connection, "paid_time_requests")
        if (!_infoPaidTimeRequests.equals(_existingPaidTimeRequests)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |paid_time_requests(com.lanvalio.core.database.room.models.caregiver.PTOPaidTimeEntity).
              | Expected:
              |""".trimMargin() + _infoPaidTimeRequests + """
              |
              | Found:
              |""".trimMargin() + _existingPaidTimeRequests)
        }
        // Reached only when all four tables matched their expected definitions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table and view maps stay empty because this schema defines no FTS tables or views.
   * Writes to the four named tables are what notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "signatures", "signedSignatures", "temp_unavailability_requests", "paid_time_requests")
  }

  public override fun clearAllTables() {
    // Empties the four tables. The false argument says no foreign key constraints need special
    // handling, which agrees with the empty foreign key sets in validation.
    super.performClear(false, "signatures", "signedSignatures", "temp_unavailability_requests", "paid_time_requests")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that those converters were supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SignatureDao::class, SignatureDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SignedSignatureDao::class, SignedSignatureDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PTOTempUnavailabilityDao::class, PTOTempUnavailabilityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PTOPaidTimeDao::class, PTOPaidTimeDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because neither auto-migration below needs a spec instance, so
   * createAutoMigrations makes no use of its argument.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Migrations 1→2 and 2→3 form a chain, so a version 1 file reaches version 3 by running both in
   * order.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(CaregiverAppDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(CaregiverAppDatabase_AutoMigration_2_3_Impl())
    return _autoMigrations
  }

  /**
   * These accessors return the lazily held instances, so repeated calls on one database object
   * share the same DAO.
   */
  public override fun signatureDao(): SignatureDao = _signatureDao.value

  public override fun signedSignatureDao(): SignedSignatureDao = _signedSignatureDao.value

  public override fun ptoTempUnavailabilityDao(): PTOTempUnavailabilityDao = _pTOTempUnavailabilityDao.value

  public override fun ptoPaidTimeDao(): PTOPaidTimeDao = _pTOPaidTimeDao.value
}
