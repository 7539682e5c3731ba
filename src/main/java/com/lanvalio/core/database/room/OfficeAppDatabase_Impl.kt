/*
 * Implements the office app's Room database over ten tables, with one lazily built DAO for each of
 * ten DAO interfaces. When Room opens a connection it asks createOpenDelegate for a delegate. That
 * delegate creates every table on a new file and checks an upgraded file against the expected
 * column layouts, reporting the first table that differs. The upgrade path comes from the chain of
 * automatic migrations listed in createAutoMigrations, and the schema version passed to the
 * delegate must equal the last step's target. The same ten table names appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table added
 * or renamed in one place must change in all of them.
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

import com.lanvalio.core.database.room.dao.AttributesDao
import com.lanvalio.core.database.room.dao.AttributesDao_Impl
import com.lanvalio.core.database.room.dao.CaregiverDao
import com.lanvalio.core.database.room.dao.CaregiverDao_Impl
import com.lanvalio.core.database.room.dao.CaregiverSuggestionsDao
import com.lanvalio.core.database.room.dao.CaregiverSuggestionsDao_Impl
import com.lanvalio.core.database.room.dao.CentralScheduleDao
import com.lanvalio.core.database.room.dao.CentralScheduleDao_Impl
import com.lanvalio.core.database.room.dao.ClientDao
import com.lanvalio.core.database.room.dao.ClientDao_Impl
import com.lanvalio.core.database.room.dao.EVVDao
import com.lanvalio.core.database.room.dao.EVVDao_Impl
import com.lanvalio.core.database.room.dao.EditableVisitsDao
import com.lanvalio.core.database.room.dao.EditableVisitsDao_Impl
import com.lanvalio.core.database.room.dao.LeadDao
import com.lanvalio.core.database.room.dao.LeadDao_Impl
import com.lanvalio.core.database.room.dao.ScheduleVisitsDao
import com.lanvalio.core.database.room.dao.ScheduleVisitsDao_Impl
import com.lanvalio.core.database.room.dao.office.visit.editing.VisitTypeDao
import com.lanvalio.core.database.room.dao.office.visit.editing.VisitTypeDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete database that Room instantiates for OfficeAppDatabase. It owns the schema SQL, the
 * schema checks, the invalidation tracker setup and the DAO instances, and it passes itself to
 * every DAO constructor so that all DAOs share its connections and tracker.
 */
class OfficeAppDatabase_Impl : OfficeAppDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy, so it is constructed only on first use and then reused for
   * the life of this database object. The default lazy mode is synchronized, so concurrent first
   * calls still produce a single instance. The other nine DAO fields below follow the same
   * pattern.
   */
  private val _clientDao: Lazy<ClientDao> = lazy {
    ClientDao_Impl(this)
  }

  private val _caregiverDao: Lazy<CaregiverDao> = lazy {
    CaregiverDao_Impl(this)
  }

  private val _leadDao: Lazy<LeadDao> = lazy {
    LeadDao_Impl(this)
  }

  private val _attributesDao: Lazy<AttributesDao> = lazy {
    AttributesDao_Impl(this)
  }

  private val _editableVisitsDao: Lazy<EditableVisitsDao> = lazy {
    EditableVisitsDao_Impl(this)
  }

  private val _scheduleVisitsDao: Lazy<ScheduleVisitsDao> = lazy {
    ScheduleVisitsDao_Impl(this)
  }

  private val _caregiverSuggestionsDao: Lazy<CaregiverSuggestionsDao> = lazy {
    CaregiverSuggestionsDao_Impl(this)
  }

  /**
   * The field spelling differs from its accessor name: it is served by evvDao() near the end of
   * the class.
   */
  private val _eVVDao: Lazy<EVVDao> = lazy {
    EVVDao_Impl(this)
  }

  private val _centralScheduleDao: Lazy<CentralScheduleDao> = lazy {
    CentralScheduleDao_Impl(this)
  }

  /**
   * This field backs the accessor visitTypesDao(), whose name differs from the field and the
   * interface.
   */
  private val _visitTypeDao: Lazy<VisitTypeDao> = lazy {
    VisitTypeDao_Impl(this)
  }

  /**
   * Builds the object Room drives while opening the database. Room uses the version and hash
   * strings to decide whether to create tables, migrate or reject the file, and then calls the
   * callbacks defined below at the matching points of the open sequence.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 22, is the schema version and matches the target of the last automatic
    // migration (21 to 22). The first hash string is the same value written into room_master_table
    // by createAllTables, so the two must change together. Any edit to a column here or in
    // onValidateSchema needs a new schema version and a migration, or existing installs will fail
    // validation.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(22, "8b4aab70038317b1254f0957dcf86d9a", "34749e6d74a7dcb00abb321546d87924") {
      // Runs on an empty file. Every statement uses IF NOT EXISTS, so running it against a file
      // that already holds some of these tables does not fail on them. The column lists must stay
      // identical to the TableInfo descriptions in onValidateSchema, or a freshly created file
      // would not pass the same checks an upgraded one gets.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The clients table is keyed only by profileId. Inserting a second row with the same
        // profileId is a primary key conflict whose outcome depends on the conflict strategy the
        // DAO uses.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `clients` (`profileId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `age` INTEGER, `birthday` TEXT, `gender` TEXT, `status` TEXT, `number` TEXT NOT NULL, `avatarUrl` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `enterprisePartner` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `caregivers` (`profileId` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `designation` TEXT, `status` TEXT, `number` TEXT NOT NULL, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `avatarUrl` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
        // editable_visits uses a four-column key, so one visit id can appear once per profile, per
        // search month and per draft flag. For example, ("v1", "p1", "2024-05", 0) and ("v1",
        // "p1", "2024-05", 1) can both exist, which lets a draft copy sit beside the saved visit.
        // isDraftVisit defaults to 0 when an insert leaves it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `editable_visits` (`apiVisitId` TEXT, `id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `userType` TEXT NOT NULL, `isDraftVisit` INTEGER NOT NULL DEFAULT 0, `timeZoneId` TEXT NOT NULL, `isEditable` INTEGER NOT NULL, `visitStatus` TEXT, `searchMonth` TEXT NOT NULL, `visitType` TEXT, `visitTypeId` TEXT, `repeatBehavior` TEXT, `client` TEXT NOT NULL, `caregiver` TEXT, `startDate` TEXT, `endDate` TEXT, `scheduledStartTime` TEXT, `scheduledEndTime` TEXT, `approvedStartTime` TEXT, `approvedEndTime` TEXT, `billing` TEXT, `address` TEXT, `modificationDate` TEXT, `visitRecurrence` TEXT, `warningsReport` TEXT, `isAdvertised` INTEGER, `appliedCount` INTEGER, `editReason` TEXT, `previousVisitEditState` TEXT, `visitConfig` TEXT, `apiEditReason` TEXT, `canBeRestored` INTEGER, `visitCancellationReason` TEXT, `restoreCancelledVisit` INTEGER, `completedTasksCount` INTEGER, `totalTasksCount` INTEGER, PRIMARY KEY(`id`, `profileId`, `searchMonth`, `isDraftVisit`))")
        // schedule_visits has the same id, profileId and searchMonth key as editable_visits but no
        // draft flag. A visit fetched for two different months is therefore stored twice, once
        // under each month.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule_visits` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `userType` TEXT NOT NULL, `visitType` TEXT NOT NULL, `visitStatus` TEXT NOT NULL, `searchMonth` TEXT NOT NULL, `scheduledStartTime` TEXT NOT NULL, `scheduledEndTime` TEXT NOT NULL, `client` TEXT, `caregiver` TEXT, `repeatBehavior` TEXT, `appliedCount` INTEGER, PRIMARY KEY(`id`, `profileId`, `searchMonth`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leads` (`profileId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `number` TEXT NOT NULL, `status` TEXT, `relationship` TEXT, `source` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `phoneNumber` TEXT, `avatarUrl` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
        // attributes is keyed by id together with type, so equal ids under different types are
        // separate rows. For example, ("1", type A) and ("1", type B) do not collide.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `isDeleteVisit` INTEGER, `icon` TEXT, `color` TEXT, PRIMARY KEY(`id`, `type`))")
        // The backquotes let columns such as `long` and `text` be used as plain names. This table
        // mixes snake_case and camelCase column names, and the schema check below matches names
        // exactly, so DAO queries must use each spelling as written.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `caregiver_suggestions` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `designation` TEXT, `avatarUrl` TEXT, `newTotalOvertimeHoursThisWeek` REAL, `availabilityNotes` TEXT, `visit_preferences` TEXT, `visit_requirements` TEXT, `availability_report` TEXT, `overtime_report` TEXT, `partOfCareTeam` INTEGER, `appliedToVisit` INTEGER, `suggested` INTEGER, `isShortlisted` INTEGER, `declinedVisit` INTEGER, `availablePercentage` REAL, `notAvailablePercentage` REAL, `possiblyAvailablePercentage` REAL, `fullyAvailablePercentage` REAL, `address` TEXT, `distanceInUnits` REAL, `formattedDistance` TEXT, `formattedDistanceBand` TEXT, `lat` REAL, `long` REAL, `text` TEXT, `phoneCalls` INTEGER, `voicemails` INTEGER, PRIMARY KEY(`id`))")
        // evvs has one row per visit_id. fieldsConfig and careLocationAddress are NOT NULL while
        // most time and reason columns allow null, so inserts must always supply those two.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `evvs` (`visit_id` TEXT NOT NULL, `is_locked` INTEGER NOT NULL, `timezone_id` TEXT NOT NULL, `careLocationAddress` TEXT NOT NULL, `scheduled_start_time` TEXT NOT NULL, `scheduled_end_time` TEXT NOT NULL, `app_verified_start_time` TEXT, `app_verified_end_time` TEXT, `approved_start_time` TEXT, `approved_end_time` TEXT, `unverified_start_time_reason` TEXT, `unverified_end_time_reason` TEXT, `reasons` TEXT, `warnings` TEXT, `fieldsConfig` TEXT NOT NULL, `config` TEXT, `editingChangeReason` TEXT, PRIMARY KEY(`visit_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `central_schedule_visits` (`visitId` TEXT NOT NULL, `client` TEXT NOT NULL, `caregiver` TEXT, `status` TEXT NOT NULL, `startingHour` TEXT NOT NULL, `city` TEXT NOT NULL, `timezoneId` TEXT NOT NULL, `timezoneDisplayString` TEXT, `scheduledStartTime` TEXT NOT NULL, `scheduledEndTime` TEXT NOT NULL, `approvedStartTime` TEXT, `approvedEndTime` TEXT, `checkInStatus` TEXT, `checkOutStatus` TEXT, `scheduledDuration` INTEGER NOT NULL, `approvedDuration` TEXT, `appliedCount` INTEGER, PRIMARY KEY(`visitId`))")
        // The column name `group` is a SQL keyword, so it has to stay backquoted in this statement
        // and in every DAO query that names it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `visit_types` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `group` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table holds the identity hash that Room reads on later opens to confirm the
        // file matches this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps the table at one row, so rerunning the statement
        // overwrites the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b4aab70038317b1254f0957dcf86d9a')")
      }

      // Drops the same ten tables that createAllTables creates but leaves room_master_table in
      // place. IF EXISTS keeps the call from failing when a table is already gone.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `clients`")
        connection.execSQL("DROP TABLE IF EXISTS `caregivers`")
        connection.execSQL("DROP TABLE IF EXISTS `editable_visits`")
        connection.execSQL("DROP TABLE IF EXISTS `schedule_visits`")
        connection.execSQL("DROP TABLE IF EXISTS `leads`")
        connection.execSQL("DROP TABLE IF EXISTS `attributes`")
        connection.execSQL("DROP TABLE IF EXISTS `caregiver_suggestions`")
        connection.execSQL("DROP TABLE IF EXISTS `evvs`")
        connection.execSQL("DROP TABLE IF EXISTS `central_schedule_visits`")
        connection.execSQL("DROP TABLE IF EXISTS `visit_types`")
      }

      // Runs on every successful open and attaches the invalidation tracker to this connection, so
      // changes to the tracked tables can notify observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before migrations and removes Room's full-text-search sync triggers through the
      // library helper, so migration steps work on tables without those triggers attached.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Checks the open file against the expected schema, one table at a time, in a fixed order:
      // clients, caregivers, editable_visits, schedule_visits, leads, attributes,
      // caregiver_suggestions, evvs, central_schedule_visits, visit_types. For each table it
      // builds a TableInfo from hard-coded columns, reads the real table from the connection and
      // compares the two. The first table that differs ends the check with a failure result, so
      // later tables are not examined.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsClients: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are the name, the SQL type, whether the column is NOT NULL, its
        // position in the primary key (0 means not in the key, 1 means the first key column), a
        // default value written as SQL text, and where the description comes from. Each value has
        // to agree with the CREATE TABLE statement for the same table.
        _columnsClients.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("age", TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("birthday", TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("geoId", TableInfo.Column("geoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("geoName", TableInfo.Column("geoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("enterprisePartner", TableInfo.Column("enterprisePartner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClients.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty, so the expected description for clients declares no foreign keys
        // and no indices. Every other table below follows the same pattern.
        val _foreignKeysClients: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesClients: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoClients: TableInfo = TableInfo("clients", _columnsClients, _foreignKeysClients, _indicesClients)
        // Reads the live layout of the clients table from this connection through TableInfo.read,
        // to be compared against the expected description.
        val _existingClients: TableInfo = read(connection, "clients")
        // Any difference in a column's type, nullability, key position or default makes the two
        // descriptions unequal, and the method stops at the first table found unequal.
        if (!_infoClients.equals(_existingClients)) {
          // The failure message names the table and its entity class, then prints the expected
          // description and the found description one after the other, so a mismatched column can
          // be located by comparing the two dumps.
          return RoomOpenDelegate.ValidationResult(false, """
              |clients(com.selsano.core.model.office.entity.ClientEntity).
              | Expected:
              |""".trimMargin() + _infoClients + """
              |
              | Found:
              |""".trimMargin() + _existingClients)
        }
        // caregivers expects userId to be NOT NULL in addition to the profileId key, and its
        // columns otherwise mirror the clients table without age, birthday and enterprisePartner
        // and with designation added.
        val _columnsCaregivers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCaregivers.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("designation", TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("geoId", TableInfo.Column("geoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("geoName", TableInfo.Column("geoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregivers.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCaregivers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCaregivers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCaregivers: TableInfo = TableInfo("caregivers", _columnsCaregivers, _foreignKeysCaregivers, _indicesCaregivers)
        val _existingCaregivers: TableInfo = read(connection, "caregivers")
        if (!_infoCaregivers.equals(_existingCaregivers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |caregivers(com.selsano.core.model.office.entity.CaregiverEntity).
              | Expected:
              |""".trimMargin() + _infoCaregivers + """
              |
              | Found:
              |""".trimMargin() + _existingCaregivers)
        }
        // editable_visits is the widest check. Its key positions 1 to 4 follow the order of
        // PRIMARY KEY(id, profileId, searchMonth, isDraftVisit), not the order in which the
        // columns are listed here.
        val _columnsEditableVisits: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEditableVisits.put("apiVisitId", TableInfo.Column("apiVisitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("userType", TableInfo.Column("userType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isDraftVisit is the only column in the schema with a default. The text "0" must match
        // DEFAULT 0 in the CREATE statement, because the default value takes part in the
        // comparison between expected and found layouts.
        _columnsEditableVisits.put("isDraftVisit", TableInfo.Column("isDraftVisit", "INTEGER", true, 4, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("timeZoneId", TableInfo.Column("timeZoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("isEditable", TableInfo.Column("isEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("visitStatus", TableInfo.Column("visitStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // searchMonth is listed after several non-key columns but holds key position 3. Key order
        // in the comparison comes from these numbers, not from the order of the put calls.
        _columnsEditableVisits.put("searchMonth", TableInfo.Column("searchMonth", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("visitType", TableInfo.Column("visitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("visitTypeId", TableInfo.Column("visitTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("repeatBehavior", TableInfo.Column("repeatBehavior", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // client is NOT NULL here while caregiver is nullable, so an editable visit always carries
        // a client but may lack a caregiver.
        _columnsEditableVisits.put("client", TableInfo.Column("client", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("caregiver", TableInfo.Column("caregiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("scheduledStartTime", TableInfo.Column("scheduledStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("scheduledEndTime", TableInfo.Column("scheduledEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("approvedStartTime", TableInfo.Column("approvedStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("approvedEndTime", TableInfo.Column("approvedEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("billing", TableInfo.Column("billing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("modificationDate", TableInfo.Column("modificationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("visitRecurrence", TableInfo.Column("visitRecurrence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("warningsReport", TableInfo.Column("warningsReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("isAdvertised", TableInfo.Column("isAdvertised", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("appliedCount", TableInfo.Column("appliedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("editReason", TableInfo.Column("editReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("previousVisitEditState", TableInfo.Column("previousVisitEditState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("visitConfig", TableInfo.Column("visitConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("apiEditReason", TableInfo.Column("apiEditReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("canBeRestored", TableInfo.Column("canBeRestored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("visitCancellationReason", TableInfo.Column("visitCancellationReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("restoreCancelledVisit", TableInfo.Column("restoreCancelledVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("completedTasksCount", TableInfo.Column("completedTasksCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEditableVisits.put("totalTasksCount", TableInfo.Column("totalTasksCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEditableVisits: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEditableVisits: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEditableVisits: TableInfo = TableInfo("editable_visits", _columnsEditableVisits, _foreignKeysEditableVisits, _indicesEditableVisits)
        val _existingEditableVisits: TableInfo = read(connection, "editable_visits")
        if (!_infoEditableVisits.equals(_existingEditableVisits)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |editable_visits(com.selsano.core.model.office.entity.EditableVisitsEntity).
              | Expected:
              |""".trimMargin() + _infoEditableVisits + """
              |
              | Found:
              |""".trimMargin() + _existingEditableVisits)
        }
        // schedule_visits differs from editable_visits in nullability: here visitType, visitStatus
        // and both scheduled times are NOT NULL, while client becomes nullable. The two tables
        // cannot share row data without checking these rules.
        val _columnsScheduleVisits: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsScheduleVisits.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("userType", TableInfo.Column("userType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("visitType", TableInfo.Column("visitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("visitStatus", TableInfo.Column("visitStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("searchMonth", TableInfo.Column("searchMonth", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("scheduledStartTime", TableInfo.Column("scheduledStartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("scheduledEndTime", TableInfo.Column("scheduledEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("client", TableInfo.Column("client", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("caregiver", TableInfo.Column("caregiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("repeatBehavior", TableInfo.Column("repeatBehavior", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleVisits.put("appliedCount", TableInfo.Column("appliedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScheduleVisits: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScheduleVisits: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoScheduleVisits: TableInfo = TableInfo("schedule_visits", _columnsScheduleVisits, _foreignKeysScheduleVisits, _indicesScheduleVisits)
        val _existingScheduleVisits: TableInfo = read(connection, "schedule_visits")
        if (!_infoScheduleVisits.equals(_existingScheduleVisits)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |schedule_visits(com.selsano.core.model.office.entity.ScheduleVisitsEntity).
              | Expected:
              |""".trimMargin() + _infoScheduleVisits + """
              |
              | Found:
              |""".trimMargin() + _existingScheduleVisits)
        }
        // leads uses a single profileId key and requires number, timezone, timestamp and pinned,
        // the same four required non-key columns that clients and caregivers have.
        val _columnsLeads: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLeads.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("relationship", TableInfo.Column("relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("geoId", TableInfo.Column("geoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("geoName", TableInfo.Column("geoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeads.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeads: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeads: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeads: TableInfo = TableInfo("leads", _columnsLeads, _foreignKeysLeads, _indicesLeads)
        val _existingLeads: TableInfo = read(connection, "leads")
        if (!_infoLeads.equals(_existingLeads)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |leads(com.selsano.core.model.office.entity.LeadEntity).
              | Expected:
              |""".trimMargin() + _infoLeads + """
              |
              | Found:
              |""".trimMargin() + _existingLeads)
        }
        // The attributes key spans id at position 1 and type at position 2, matching PRIMARY
        // KEY(id, type).
        val _columnsAttributes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAttributes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttributes.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttributes.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttributes.put("isDeleteVisit", TableInfo.Column("isDeleteVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttributes.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttributes.put("color", TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttributes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAttributes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAttributes: TableInfo = TableInfo("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes)
        val _existingAttributes: TableInfo = read(connection, "attributes")
        if (!_infoAttributes.equals(_existingAttributes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |attributes(com.selsano.core.model.office.entity.Attribute).
              | Expected:
              |""".trimMargin() + _infoAttributes + """
              |
              | Found:
              |""".trimMargin() + _existingAttributes)
        }
        // caregiver_suggestions keeps its numeric measures as REAL and its flags as nullable
        // INTEGER, so a missing flag is stored as NULL, which is distinct from 0.
        val _columnsCaregiverSuggestions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCaregiverSuggestions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("designation", TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("newTotalOvertimeHoursThisWeek", TableInfo.Column("newTotalOvertimeHoursThisWeek", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("availabilityNotes", TableInfo.Column("availabilityNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("visit_preferences", TableInfo.Column("visit_preferences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("visit_requirements", TableInfo.Column("visit_requirements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("availability_report", TableInfo.Column("availability_report", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("overtime_report", TableInfo.Column("overtime_report", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("partOfCareTeam", TableInfo.Column("partOfCareTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("appliedToVisit", TableInfo.Column("appliedToVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("suggested", TableInfo.Column("suggested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("isShortlisted", TableInfo.Column("isShortlisted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("declinedVisit", TableInfo.Column("declinedVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("availablePercentage", TableInfo.Column("availablePercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("notAvailablePercentage", TableInfo.Column("notAvailablePercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("possiblyAvailablePercentage", TableInfo.Column("possiblyAvailablePercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("fullyAvailablePercentage", TableInfo.Column("fullyAvailablePercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("distanceInUnits", TableInfo.Column("distanceInUnits", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("formattedDistance", TableInfo.Column("formattedDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("formattedDistanceBand", TableInfo.Column("formattedDistanceBand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // lat and long are both nullable REAL, so either coordinate can be absent on its own.
        _columnsCaregiverSuggestions.put("lat", TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("long", TableInfo.Column("long", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("phoneCalls", TableInfo.Column("phoneCalls", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCaregiverSuggestions.put("voicemails", TableInfo.Column("voicemails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCaregiverSuggestions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCaregiverSuggestions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCaregiverSuggestions: TableInfo = TableInfo("caregiver_suggestions", _columnsCaregiverSuggestions, _foreignKeysCaregiverSuggestions, _indicesCaregiverSuggestions)
        val _existingCaregiverSuggestions: TableInfo = read(connection, "caregiver_suggestions")
        if (!_infoCaregiverSuggestions.equals(_existingCaregiverSuggestions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |caregiver_suggestions(com.selsano.core.model.office.entity.CaregiverSuggestionEntity).
              | Expected:
              |""".trimMargin() + _infoCaregiverSuggestions + """
              |
              | Found:
              |""".trimMargin() + _existingCaregiverSuggestions)
        }
        // evvs names its columns partly in snake_case (visit_id, is_locked) and partly in
        // camelCase (careLocationAddress, fieldsConfig). The names must match exactly, or this
        // check fails.
        val _columnsEvvs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEvvs.put("visit_id", TableInfo.Column("visit_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("is_locked", TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("timezone_id", TableInfo.Column("timezone_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("careLocationAddress", TableInfo.Column("careLocationAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("scheduled_start_time", TableInfo.Column("scheduled_start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("scheduled_end_time", TableInfo.Column("scheduled_end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("app_verified_start_time", TableInfo.Column("app_verified_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("app_verified_end_time", TableInfo.Column("app_verified_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("approved_start_time", TableInfo.Column("approved_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("approved_end_time", TableInfo.Column("approved_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("unverified_start_time_reason", TableInfo.Column("unverified_start_time_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("unverified_end_time_reason", TableInfo.Column("unverified_end_time_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("reasons", TableInfo.Column("reasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("warnings", TableInfo.Column("warnings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("fieldsConfig", TableInfo.Column("fieldsConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("config", TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvvs.put("editingChangeReason", TableInfo.Column("editingChangeReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvvs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEvvs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEvvs: TableInfo = TableInfo("evvs", _columnsEvvs, _foreignKeysEvvs, _indicesEvvs)
        val _existingEvvs: TableInfo = read(connection, "evvs")
        if (!_infoEvvs.equals(_existingEvvs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |evvs(com.lanvalio.core.database.room.models.office.evv.EVVEntity).
              | Expected:
              |""".trimMargin() + _infoEvvs + """
              |
              | Found:
              |""".trimMargin() + _existingEvvs)
        }
        // central_schedule_visits has one row per visitId. client, status, startingHour, city,
        // timezoneId and both scheduled times are required here.
        val _columnsCentralScheduleVisits: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCentralScheduleVisits.put("visitId", TableInfo.Column("visitId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("client", TableInfo.Column("client", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("caregiver", TableInfo.Column("caregiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("startingHour", TableInfo.Column("startingHour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("timezoneId", TableInfo.Column("timezoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("timezoneDisplayString", TableInfo.Column("timezoneDisplayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("scheduledStartTime", TableInfo.Column("scheduledStartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("scheduledEndTime", TableInfo.Column("scheduledEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("approvedStartTime", TableInfo.Column("approvedStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("approvedEndTime", TableInfo.Column("approvedEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("checkInStatus", TableInfo.Column("checkInStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("checkOutStatus", TableInfo.Column("checkOutStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // scheduledDuration is a required INTEGER while approvedDuration is a nullable TEXT
        // column. Changing either type on one side only would fail validation.
        _columnsCentralScheduleVisits.put("scheduledDuration", TableInfo.Column("scheduledDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("approvedDuration", TableInfo.Column("approvedDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCentralScheduleVisits.put("appliedCount", TableInfo.Column("appliedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCentralScheduleVisits: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCentralScheduleVisits: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCentralScheduleVisits: TableInfo = TableInfo("central_schedule_visits", _columnsCentralScheduleVisits, _foreignKeysCentralScheduleVisits, _indicesCentralScheduleVisits)
        val _existingCentralScheduleVisits: TableInfo = read(connection, "central_schedule_visits")
        if (!_infoCentralScheduleVisits.equals(_existingCentralScheduleVisits)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |central_schedule_visits(com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleVisitEntity).
              | Expected:
              |""".trimMargin() + _infoCentralScheduleVisits + """
              |
              | Found:
              |""".trimMargin() + _existingCentralScheduleVisits)
        }
        // visit_types requires all three columns, including the keyword-named `group`.
        val _columnsVisitTypes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVisitTypes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVisitTypes.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVisitTypes.put("group", TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVisitTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVisitTypes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVisitTypes: TableInfo = TableInfo("visit_types", _columnsVisitTypes, _foreignKeysVisitTypes, _indicesVisitTypes)
        val _existingVisitTypes: TableInfo = read(connection, "visit_types")
        if (!_infoVisitTypes.equals(_existingVisitTypes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |visit_types(com.lanvalio.core.database.room.models.office.visit.editing.VisitTypeEntity).
              | Expected:
              |""".trimMargin() + _infoVisitTypes + """
              |
              | Found:
              |""".trimMargin() + _existingVisitTypes)
        }
        // Reached only when all ten tables matched their expected layouts; no message is attached
        // to the success result.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // Intentionally empty: nothing extra is seeded after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Intentionally empty: no extra work runs after migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    // A new delegate object is built on each call; it keeps no state of its own beyond what the
    // connection passed to each callback holds.
    return _openDelegate
  }

  /**
   * Builds the tracker that maps table writes to observer notifications. The shadow-table and view
   * maps are left empty, and all ten tables are passed by name, so a write to any of them can
   * notify observers of that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "clients", "caregivers", "editable_visits", "schedule_visits", "leads", "attributes", "caregiver_suggestions", "evvs", "central_schedule_visits", "visit_types")
  }

  /**
   * Deletes the rows of all ten tables and keeps the tables themselves. The false argument tells
   * Room that no foreign keys need handling, which matches the empty foreign key sets expected in
   * onValidateSchema.
   */
  public override fun clearAllTables() {
    super.performClear(false, "clients", "caregivers", "editable_visits", "schedule_visits", "leads", "attributes", "caregiver_suggestions", "evvs", "central_schedule_visits", "visit_types")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports. Room uses
   * this map to check that every converter a DAO depends on has been supplied to the database.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ClientDao::class, ClientDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CaregiverDao::class, CaregiverDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeadDao::class, LeadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttributesDao::class, AttributesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EditableVisitsDao::class, EditableVisitsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScheduleVisitsDao::class, ScheduleVisitsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CaregiverSuggestionsDao::class, CaregiverSuggestionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EVVDao::class, EVVDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CentralScheduleDao::class, CentralScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VisitTypeDao::class, VisitTypeDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so none of the automatic migrations below needs a spec object supplied
   * by the app.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Lists the migration steps in version order. Room chains them from the file's version up to 22;
   * a file at version 14, for example, runs 14 to 15, 15 to 16, 16 to 18, then 18 through 22,
   * which is seven steps. No step here starts at version 1 or 17, and one step goes straight from
   * 16 to 18.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _migrations: MutableList<Migration> = mutableListOf()
    // Each entry covers one jump between consecutive schema versions. Removing an entry breaks the
    // chain for every file older than that step.
    _migrations.add(OfficeAppDatabase_AutoMigration_2_3_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_3_4_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_4_5_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_5_6_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_6_7_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_7_8_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_8_9_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_9_10_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_10_11_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_11_12_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_12_13_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_13_14_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_14_15_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_15_16_Impl())
    // This single step moves a file from version 16 directly to 18.
    _migrations.add(OfficeAppDatabase_AutoMigration_16_18_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_18_19_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_19_20_Impl())
    _migrations.add(OfficeAppDatabase_AutoMigration_20_21_Impl())
    // The last step ends at 22, the version given to the open delegate. A new schema version needs
    // its own step appended here along with a version bump.
    _migrations.add(OfficeAppDatabase_AutoMigration_21_22_Impl())
    return _migrations
  }

  /**
   * Returns the shared ClientDao, constructing it on the first call. The accessors below work the
   * same way for their own DAOs.
   */
  public override fun clientDao(): ClientDao = _clientDao.value

  public override fun caregiverDao(): CaregiverDao = _caregiverDao.value

  public override fun leadDao(): LeadDao = _leadDao.value

  public override fun attributesDao(): AttributesDao = _attributesDao.value

  public override fun editableVisitsDao(): EditableVisitsDao = _editableVisitsDao.value

  public override fun scheduleVisitsDao(): ScheduleVisitsDao = _scheduleVisitsDao.value

  public override fun caregiverSuggestionsDao(): CaregiverSuggestionsDao = _caregiverSuggestionsDao.value

  /**
   * Backed by the _eVVDao field declared above.
   */
  public override fun evvDao(): EVVDao = _eVVDao.value

  public override fun centralScheduleDao(): CentralScheduleDao = _centralScheduleDao.value

  /**
   * Returns the shared VisitTypeDao held in _visitTypeDao, constructing it on the first call.
   */
  public override fun visitTypesDao(): VisitTypeDao = _visitTypeDao.value
}
