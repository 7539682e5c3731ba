/*
 * Declares the Room database for office data. The entities list fixes which tables exist, version
 * 22 is the current schema, and the autoMigrations array chains upgrade steps from version 2 up to
 * 22. Each step names one nested spec class, and the migration classes in the files below pair
 * with those specs by version numbers. The DAO accessors are abstract; Room implements them and
 * hands them out from the built database instance. Adding a schema version therefore means raising
 * version, adding an AutoMigration entry and adding its spec class together.
 */
package com.lanvalio.core.database.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

import com.lanvalio.core.database.room.dao.AttributesDao
import com.lanvalio.core.database.room.dao.CaregiverDao
import com.lanvalio.core.database.room.dao.CaregiverSuggestionsDao
import com.lanvalio.core.database.room.dao.CentralScheduleDao
import com.lanvalio.core.database.room.dao.ClientDao
import com.lanvalio.core.database.room.dao.EVVDao
import com.lanvalio.core.database.room.dao.EditableVisitsDao
import com.lanvalio.core.database.room.dao.LeadDao
import com.lanvalio.core.database.room.dao.ScheduleVisitsDao
import com.lanvalio.core.database.room.dao.office.visit.editing.VisitTypeDao
import com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleVisitEntity
import com.lanvalio.core.database.room.models.office.evv.EVVEntity
import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.entity.EditableVisitsEntity
import com.selsano.core.model.office.entity.LeadEntity
import com.selsano.core.model.office.entity.ScheduleVisitsEntity

/**
 * Each class in entities becomes one table. Room needs a path from every installed version to 22,
 * so changing an entity without raising version and adding a step leaves older installs unable to
 * reach the current schema. The steps run one after another: a version-10 database runs 10→11,
 * 11→12 and so on through 21→22, eleven steps in all. The 16→18 entry spans two versions at once,
 * so no schema 17 is ever stepped through.
 */
@Database(
    entities = [
        ClientEntity::class,
        CaregiverEntity::class,
        LeadEntity::class,
        EditableVisitsEntity::class,
        EVVEntity::class,
        CentralScheduleVisitEntity::class,
        ScheduleVisitsEntity::class,
        CaregiverSuggestionEntity::class

    ],
    version = 22,
    autoMigrations = [
        AutoMigration(
            from = 2, to = 3, spec = OfficeAppDatabase.AutoMigrationSpec2To3::class
        ),
        AutoMigration(
            from = 3, to = 4, spec = OfficeAppDatabase.AutoMigrationSpec3To4::class
        ),
        AutoMigration(
            from = 4, to = 5, spec = OfficeAppDatabase.AutoMigrationSpec4To5::class
        ),
        AutoMigration(
            from = 5, to = 6, spec = OfficeAppDatabase.AutoMigrationSpec5To6::class
        ),
        AutoMigration(
            from = 6, to = 7, spec = OfficeAppDatabase.AutoMigrationSpec6To7::class
        ),
        AutoMigration(
            from = 7, to = 8, spec = OfficeAppDatabase.AutoMigrationSpec7To8::class
        ),
        AutoMigration(
            from = 8, to = 9, spec = OfficeAppDatabase.AutoMigrationSpec8To9::class
        ),
        AutoMigration(
            from = 9, to = 10, spec = OfficeAppDatabase.AutoMigrationSpec9To10::class
        ),
        AutoMigration(
            from = 10, to = 11, spec = OfficeAppDatabase.AutoMigrationSpec10To11::class
        ),
        AutoMigration(
            from = 11, to = 12, spec = OfficeAppDatabase.AutoMigrationSpec11To12::class
        ),
        AutoMigration(
            from = 12, to = 13, spec = OfficeAppDatabase.AutoMigrationSpec12To13::class
        ),
        AutoMigration(
            from = 13, to = 14, spec = OfficeAppDatabase.AutoMigrationSpec13to14::class
        ),
        AutoMigration(
            from = 14, to = 15, spec = OfficeAppDatabase.AutoMigrationSpec14to15::class
        ),
        AutoMigration(
            from = 15, to = 16, spec = OfficeAppDatabase.AutoMigrationSpec15to16::class
        ),
        AutoMigration(
            from = 16, to = 18, spec = OfficeAppDatabase.AutoMigrationSpec16to18::class
        ),
        AutoMigration(
            from = 18, to = 19, spec = OfficeAppDatabase.AutoMigrationSpec18to19::class
        ),
        AutoMigration(
            from = 19, to = 20, spec = OfficeAppDatabase.AutoMigrationSpec19to20::class
        ),
        AutoMigration(
            from = 20, to = 21, spec = OfficeAppDatabase.AutoMigrationSpec20to21::class
        ),
        AutoMigration(
            from = 21, to = 22, spec = OfficeAppDatabase.AutoMigrationSpec21to22::class
        ),
    ],
)
/**
 * Room implements this abstract class and its accessors, so callers never subclass it or construct
 * DAOs themselves.
 */
abstract class OfficeAppDatabase : RoomDatabase() {
    // Each accessor returns a DAO bound to this database instance, and all of them share its
    // connection and transactions.
    abstract fun clientDao(): ClientDao
    abstract fun caregiverDao(): CaregiverDao
    abstract fun leadDao(): LeadDao
    abstract fun editableVisitsDao(): EditableVisitsDao
    abstract fun visitTypesDao(): VisitTypeDao
    abstract fun evvDao(): EVVDao
    abstract fun centralScheduleDao(): CentralScheduleDao
    abstract fun scheduleVisitsDao(): ScheduleVisitsDao
    abstract fun caregiverSuggestionsDao(): CaregiverSuggestionsDao
    abstract fun attributesDao(): AttributesDao

    companion object {
        /**
         * Compile-time constant for the database name. If it is used as the file name when
         * building, a different value would make Room open a different file, and earlier rows
         * would stay behind in the old one.
         */
        const val OFFICE_DB_NAME = "viv-office-db"
    }

    // The spec classes override nothing, so onPostMigrate runs the interface default. Each one
    // only names its step in the annotation above and in the matching migration class.
    class AutoMigrationSpec2To3 : AutoMigrationSpec

    class AutoMigrationSpec3To4 : AutoMigrationSpec

    class AutoMigrationSpec4To5 : AutoMigrationSpec

    class AutoMigrationSpec5To6 : AutoMigrationSpec

    class AutoMigrationSpec6To7 : AutoMigrationSpec

    class AutoMigrationSpec7To8 : AutoMigrationSpec

    class AutoMigrationSpec8To9 : AutoMigrationSpec

    class AutoMigrationSpec9To10 : AutoMigrationSpec

    class AutoMigrationSpec10To11 : AutoMigrationSpec

    class AutoMigrationSpec11To12 : AutoMigrationSpec

    class AutoMigrationSpec12To13 : AutoMigrationSpec

    // From here on the names use a lowercase "to". The annotation and the migration classes refer
    // to these exact names, so renaming one means editing both places.
    class AutoMigrationSpec13to14 : AutoMigrationSpec

    class AutoMigrationSpec14to15 : AutoMigrationSpec

    class AutoMigrationSpec15to16 : AutoMigrationSpec

    // Covers two versions in a single step, matching the 16→18 AutoMigration entry.
    class AutoMigrationSpec16to18 : AutoMigrationSpec

    class AutoMigrationSpec18to19 : AutoMigrationSpec

    class AutoMigrationSpec19to20 : AutoMigrationSpec

    class AutoMigrationSpec20to21 : AutoMigrationSpec

    class AutoMigrationSpec21to22 : AutoMigrationSpec
}
