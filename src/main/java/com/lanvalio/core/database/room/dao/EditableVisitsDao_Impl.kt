/*
 * Stores, reads and clears visit records in the `editable_visits` SQLite table through Room's
 * suspending connection helpers. insertAll hands a list to an insert adapter, whose bind method
 * turns each entity into 36 positional parameters: simple fields go in as text or integers, and
 * nested objects, dates, times and edit reasons pass through converter fields first. getById runs
 * the reverse path: it finds each column by name, turns text back into objects with the same
 * converter instances, and rebuilds at most one entity. The converter fields are shared by both
 * paths, so each write converter must produce text its matching read converter can parse.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.converters.AddressTypeConverter
import com.selsano.core.model.office.converters.CaregiverTypeConverter
import com.selsano.core.model.office.converters.ClientTypeConverter
import com.selsano.core.model.office.converters.OfficeVisitsTypeConverters
import com.selsano.core.model.office.converters.RepeatBehaviorTypeConverter
import com.selsano.core.model.office.converters.TimeTypeConverter
import com.selsano.core.model.office.converters.WarningsReportTypeConverter
import com.selsano.core.model.office.converters.YearMonthTypeConverter
import com.selsano.core.model.office.entity.DurationFormEntity
import com.selsano.core.model.office.entity.EditableVisitsEntity
import com.selsano.core.model.office.entity.VisitConfigEntity
import com.selsano.core.model.office.entity.VisitConfigEntity.VisitEditReasonEntity
import com.selsano.core.model.office.entity.VisitModelTypesConverter
import com.selsano.core.model.office.network.visit.Address
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.selsano.core.model.office.network.visit.billing.Billing
import com.selsano.core.model.office.network.visit.warnings.WarningsReport

import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth

import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EditableVisitsDao_Impl(
    __db: RoomDatabase,
) : EditableVisitsDao {
  /**
   * Database that every operation here runs against, through performSuspending, which opens a
   * connection and runs the block on it.
   */
  private val __db: RoomDatabase

  /**
   * Converter instances are created once per DAO and used by both the insert binding and getById.
   * Each pair, such as yearMonthToString and stringToYearMonth, must round-trip, or data written
   * here cannot be read back.
   */
  private val __yearMonthTypeConverter: YearMonthTypeConverter = YearMonthTypeConverter()

  private val __repeatBehaviorTypeConverter: RepeatBehaviorTypeConverter =
      RepeatBehaviorTypeConverter()

  private val __clientTypeConverter: ClientTypeConverter = ClientTypeConverter()

  private val __caregiverTypeConverter: CaregiverTypeConverter = CaregiverTypeConverter()

  private val __timeTypeConverter: TimeTypeConverter = TimeTypeConverter()

  private val __officeVisitsTypeConverters: OfficeVisitsTypeConverters = OfficeVisitsTypeConverters()

  private val __addressTypeConverter: AddressTypeConverter = AddressTypeConverter()

  private val __warningsReportTypeConverter: WarningsReportTypeConverter =
      WarningsReportTypeConverter()

  /**
   * A single converter serves three columns, editReason, apiEditReason and
   * visitCancellationReason, so all three hold the same text form of VisitEditReasonEntity.
   */
  private val __visitModelTypesConverter: VisitModelTypesConverter = VisitModelTypesConverter()

  /**
   * Assigned in init rather than at declaration because the adapter is an anonymous object built
   * there. It is the only write path for entities in this class.
   */
  private val __insertAdapterOfEditableVisitsEntity: EntityInsertAdapter<EditableVisitsEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfEditableVisitsEntity = object : EntityInsertAdapter<EditableVisitsEntity>()
        {
      // The 36 column names and the 36 placeholders must stay in the same order as the indexes
      // used in bind. INSERT OR REPLACE means a new row that conflicts with an existing row on a
      // unique or primary key constraint deletes the old row and inserts the new one, instead of
      // failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `editable_visits` (`apiVisitId`,`id`,`profileId`,`userType`,`isDraftVisit`,`timeZoneId`,`isEditable`,`visitStatus`,`searchMonth`,`visitType`,`visitTypeId`,`repeatBehavior`,`client`,`caregiver`,`startDate`,`endDate`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`billing`,`address`,`modificationDate`,`visitRecurrence`,`warningsReport`,`isAdvertised`,`appliedCount`,`editReason`,`previousVisitEditState`,`visitConfig`,`apiEditReason`,`canBeRestored`,`visitCancellationReason`,`restoreCancelledVisit`,`completedTasksCount`,`totalTasksCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column list in createQuery. Each nullable
      // field binds SQL NULL when absent. Each non-null field is bound directly with no null
      // check, so the row always has a value in those columns.
      protected override fun bind(statement: SQLiteStatement, entity: EditableVisitsEntity) {
        val _tmpApiVisitId: String? = entity.apiVisitId
        if (_tmpApiVisitId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpApiVisitId)
        }
        // id and profileId are non-nullable on the entity, so they are bound as text without a
        // null branch.
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.profileId)
        // The enum is stored as its constant name, for example LocalUserType.LEAD becomes "LEAD",
        // which __LocalUserType_stringToEnum maps back on read.
        val _tmpUserType: String =
            __LocalUserType_enumToString(entity.userType)
        statement.bindText(4, _tmpUserType)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. getById reads these
        // back with a nonzero test.
        val _tmp: Int = if (entity.isDraftVisit) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // timeZoneId is stored verbatim as text with no conversion.
        statement.bindText(6, entity.timeZoneId)
        val _tmp_1: Int = if (entity.isEditable) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmpVisitStatus: String? = entity.visitStatus
        if (_tmpVisitStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVisitStatus)
        }
        // searchMonth is non-nullable and always goes through the converter, so the column always
        // holds a string that stringToYearMonth must accept.
        statement.bindText(9, __yearMonthTypeConverter.yearMonthToString(entity.searchMonth))
        val _tmpVisitType: String? = entity.visitType
        if (_tmpVisitType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpVisitType)
        }
        val _tmpVisitTypeId: String? = entity.visitTypeId
        if (_tmpVisitTypeId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpVisitTypeId)
        }
        // The converter runs only when the value is present. A null repeatBehavior never reaches
        // repeatBehaviorToJson and becomes SQL NULL, and getById keeps that null by skipping the
        // converter when the column is NULL.
        val _tmpRepeatBehavior: String? = entity.repeatBehavior?.let { __repeatBehaviorTypeConverter.repeatBehaviorToJson(it) }
        if (_tmpRepeatBehavior == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRepeatBehavior)
        }
        // client is required: it is always serialized and bound as text. getById throws if its
        // read converter returns null.
        val _tmpClient: String = __clientTypeConverter.clientToJson(entity.client)
        statement.bindText(13, _tmpClient)
        val _tmpCaregiver: String? = entity.caregiver?.let { __caregiverTypeConverter.caregiverToJson(it) }
        if (_tmpCaregiver == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCaregiver)
        }
        // Dates, such as startDate here and later endDate and modificationDate, are stored as text
        // from dateToString. They are parsed with stringToDate on read.
        val _tmp_2: String? = entity.startDate?.let { __timeTypeConverter.dateToString(it) }
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_2)
        }
        val _tmp_3: String? = entity.endDate?.let { __timeTypeConverter.dateToString(it) }
        if (_tmp_3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_3)
        }
        // Times, meaning the scheduled and approved start and end times, use timeToString. They
        // are therefore text columns, like the dates.
        val _tmp_4: String? = entity.scheduledStartTime?.let { __timeTypeConverter.timeToString(it) }
        if (_tmp_4 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_4)
        }
        val _tmp_5: String? = entity.scheduledEndTime?.let { __timeTypeConverter.timeToString(it) }
        if (_tmp_5 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_5)
        }
        val _tmp_6: String? = entity.approvedStartTime?.let { __timeTypeConverter.timeToString(it) }
        if (_tmp_6 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_6)
        }
        val _tmp_7: String? = entity.approvedEndTime?.let { __timeTypeConverter.timeToString(it) }
        if (_tmp_7 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_7)
        }
        // Billing is converted by the shared OfficeVisitsTypeConverters instance. It is decoded on
        // read with stringToBilling from the same instance.
        val _tmp_8: String? = entity.billing?.let { __officeVisitsTypeConverters.billingToString(it) }
        if (_tmp_8 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_8)
        }
        val _tmpAddress: String? = entity.address?.let { __addressTypeConverter.addressToJson(it) }
        if (_tmpAddress == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpAddress)
        }
        val _tmp_9: String? = entity.modificationDate?.let { __timeTypeConverter.dateToString(it) }
        if (_tmp_9 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_9)
        }
        // visitRecurrence is already a String, so it is stored as is, with only the null check.
        val _tmpVisitRecurrence: String? = entity.visitRecurrence
        if (_tmpVisitRecurrence == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpVisitRecurrence)
        }
        // The warnings report is serialized to a string only when present.
        val _tmp_10: String? = entity.warningsReport?.let { __warningsReportTypeConverter.warningsReportToString(it) }
        if (_tmp_10 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_10)
        }
        // A nullable Boolean keeps three states: null becomes SQL NULL, true becomes 1 and false
        // becomes 0. Reading uses the same mapping in reverse, so none of the three states is
        // lost.
        val _tmp_11: Int? = entity.isAdvertised?.let { if (it) 1 else 0 }
        if (_tmp_11 == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmp_11.toLong())
        }
        // Int counts are widened to Long for bindLong. getById narrows them back with toInt, which
        // gives the same value because they were written from Int.
        val _tmpAppliedCount: Int? = entity.appliedCount
        if (_tmpAppliedCount == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpAppliedCount.toLong())
        }
        // This is the same fromConfigEditReason call used later for apiEditReason and
        // visitCancellationReason, so changing the converter changes all three columns.
        val _tmp_12: String? = entity.editReason?.let { __visitModelTypesConverter.fromConfigEditReason(it) }
        if (_tmp_12 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_12)
        }
        // previousVisitEditState is a DurationFormEntity serialized by fromDurationForm. It is
        // read back with toDurationForm.
        val _tmp_13: String? = entity.previousVisitEditState?.let { __visitModelTypesConverter.fromDurationForm(it) }
        if (_tmp_13 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_13)
        }
        // visitConfig is stored whole as one text column. It is rebuilt with toVisitConfig, so a
        // change to its converter format affects rows already stored.
        val _tmp_14: String? = entity.visitConfig?.let { __visitModelTypesConverter.fromVisitConfig(it) }
        if (_tmp_14 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmp_14)
        }
        val _tmp_15: String? = entity.apiEditReason?.let { __visitModelTypesConverter.fromConfigEditReason(it) }
        if (_tmp_15 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_15)
        }
        // canBeRestored and, below, restoreCancelledVisit use the same three-state nullable
        // Boolean encoding as isAdvertised.
        val _tmp_16: Int? = entity.canBeRestored?.let { if (it) 1 else 0 }
        if (_tmp_16 == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, _tmp_16.toLong())
        }
        val _tmp_17: String? = entity.visitCancellationReason?.let { __visitModelTypesConverter.fromConfigEditReason(it) }
        if (_tmp_17 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_17)
        }
        val _tmp_18: Int? = entity.restoreCancelledVisit?.let { if (it) 1 else 0 }
        if (_tmp_18 == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmp_18.toLong())
        }
        val _tmpCompletedTasksCount: Int? = entity.completedTasksCount
        if (_tmpCompletedTasksCount == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpCompletedTasksCount.toLong())
        }
        // totalTasksCount is the last placeholder, index 36. It must stay in step with the last
        // column named in createQuery.
        val _tmpTotalTasksCount: Int? = entity.totalTasksCount
        if (_tmpTotalTasksCount == null) {
          statement.bindNull(36)
        } else {
          statement.bindLong(36, _tmpTotalTasksCount.toLong())
        }
      }
    }
  }

  /**
   * The arguments false and true request a writable connection inside a transaction. The whole
   * list is therefore written in one transaction, and if any row fails none of the batch is kept.
   * An empty list writes nothing. If two entities in the list conflict on a key, they are inserted
   * in list order, so the later one replaces the earlier.
   */
  public override suspend fun insertAll(visitEntities: List<EditableVisitsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEditableVisitsEntity.insert(_connection, visitEntities)
  }

  /**
   * Runs read-only without a transaction. It returns the first row whose id equals visitId and
   * whose isDraftVisit matches the flag, or null when there is none. The same id can therefore be
   * looked up separately as a draft or as a non-draft.
   */
  public override suspend fun getById(visitId: String, isDraftVisit: Boolean): EditableVisitsEntity? {
    // "? = id" compares exactly like "id = ?". The first placeholder is visitId and the second is
    // the draft flag.
    val _sql: String = "SELECT * FROM editable_visits where ? = id and isDraftVisit = ? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        _argIndex = 2
        // The flag is bound as 1 or 0 so that it compares equal to the integers bind wrote for
        // isDraftVisit.
        val _tmp: Int = if (isDraftVisit) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Columns are found by name, so the column order of SELECT * does not matter.
        // getColumnIndexOrThrow throws if a column is missing from the result, for example if the
        // table was created without it.
        val _columnIndexOfApiVisitId: Int = getColumnIndexOrThrow(_stmt, "apiVisitId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "userType")
        val _columnIndexOfIsDraftVisit: Int = getColumnIndexOrThrow(_stmt, "isDraftVisit")
        val _columnIndexOfTimeZoneId: Int = getColumnIndexOrThrow(_stmt, "timeZoneId")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt, "isEditable")
        val _columnIndexOfVisitStatus: Int = getColumnIndexOrThrow(_stmt, "visitStatus")
        val _columnIndexOfSearchMonth: Int = getColumnIndexOrThrow(_stmt, "searchMonth")
        val _columnIndexOfVisitType: Int = getColumnIndexOrThrow(_stmt, "visitType")
        val _columnIndexOfVisitTypeId: Int = getColumnIndexOrThrow(_stmt, "visitTypeId")
        val _columnIndexOfRepeatBehavior: Int = getColumnIndexOrThrow(_stmt, "repeatBehavior")
        val _columnIndexOfClient: Int = getColumnIndexOrThrow(_stmt, "client")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt, "caregiver")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfScheduledStartTime: Int = getColumnIndexOrThrow(_stmt, "scheduledStartTime")
        val _columnIndexOfScheduledEndTime: Int = getColumnIndexOrThrow(_stmt, "scheduledEndTime")
        val _columnIndexOfApprovedStartTime: Int = getColumnIndexOrThrow(_stmt, "approvedStartTime")
        val _columnIndexOfApprovedEndTime: Int = getColumnIndexOrThrow(_stmt, "approvedEndTime")
        val _columnIndexOfBilling: Int = getColumnIndexOrThrow(_stmt, "billing")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfModificationDate: Int = getColumnIndexOrThrow(_stmt, "modificationDate")
        val _columnIndexOfVisitRecurrence: Int = getColumnIndexOrThrow(_stmt, "visitRecurrence")
        val _columnIndexOfWarningsReport: Int = getColumnIndexOrThrow(_stmt, "warningsReport")
        val _columnIndexOfIsAdvertised: Int = getColumnIndexOrThrow(_stmt, "isAdvertised")
        val _columnIndexOfAppliedCount: Int = getColumnIndexOrThrow(_stmt, "appliedCount")
        val _columnIndexOfEditReason: Int = getColumnIndexOrThrow(_stmt, "editReason")
        val _columnIndexOfPreviousVisitEditState: Int = getColumnIndexOrThrow(_stmt,
            "previousVisitEditState")
        val _columnIndexOfVisitConfig: Int = getColumnIndexOrThrow(_stmt, "visitConfig")
        val _columnIndexOfApiEditReason: Int = getColumnIndexOrThrow(_stmt, "apiEditReason")
        val _columnIndexOfCanBeRestored: Int = getColumnIndexOrThrow(_stmt, "canBeRestored")
        val _columnIndexOfVisitCancellationReason: Int = getColumnIndexOrThrow(_stmt,
            "visitCancellationReason")
        val _columnIndexOfRestoreCancelledVisit: Int = getColumnIndexOrThrow(_stmt,
            "restoreCancelledVisit")
        val _columnIndexOfCompletedTasksCount: Int = getColumnIndexOrThrow(_stmt,
            "completedTasksCount")
        val _columnIndexOfTotalTasksCount: Int = getColumnIndexOrThrow(_stmt, "totalTasksCount")
        // _result is assigned on both branches below, so it is either a fully built entity or
        // null.
        val _result: EditableVisitsEntity?
        if (_stmt.step()) {
          val _tmpApiVisitId: String?
          if (_stmt.isNull(_columnIndexOfApiVisitId)) {
            _tmpApiVisitId = null
          } else {
            _tmpApiVisitId = _stmt.getText(_columnIndexOfApiVisitId)
          }
          val _tmpId: String
          // id and profileId are read without an isNull check, because bind always writes text to
          // them.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpUserType: LocalUserType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfUserType)
          // The stored name must match a constant exactly, or the conversion throws
          // IllegalArgumentException and the whole read fails.
          _tmpUserType = __LocalUserType_stringToEnum(_tmp_1)
          val _tmpIsDraftVisit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDraftVisit).toInt()
          // Any nonzero value is true. For example 1 and 2 both give true, and only 0 gives false.
          _tmpIsDraftVisit = _tmp_2 != 0
          val _tmpTimeZoneId: String
          _tmpTimeZoneId = _stmt.getText(_columnIndexOfTimeZoneId)
          val _tmpIsEditable: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsEditable).toInt()
          _tmpIsEditable = _tmp_3 != 0
          val _tmpVisitStatus: String?
          if (_stmt.isNull(_columnIndexOfVisitStatus)) {
            _tmpVisitStatus = null
          } else {
            _tmpVisitStatus = _stmt.getText(_columnIndexOfVisitStatus)
          }
          val _tmpSearchMonth: YearMonth
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSearchMonth)
          // searchMonth is non-nullable, so the text is always passed to stringToYearMonth, which
          // must accept whatever yearMonthToString wrote.
          _tmpSearchMonth = __yearMonthTypeConverter.stringToYearMonth(_tmp_4)
          val _tmpVisitType: String?
          if (_stmt.isNull(_columnIndexOfVisitType)) {
            _tmpVisitType = null
          } else {
            _tmpVisitType = _stmt.getText(_columnIndexOfVisitType)
          }
          val _tmpVisitTypeId: String?
          if (_stmt.isNull(_columnIndexOfVisitTypeId)) {
            _tmpVisitTypeId = null
          } else {
            _tmpVisitTypeId = _stmt.getText(_columnIndexOfVisitTypeId)
          }
          val _tmpRepeatBehavior: RepeatBehavior?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfRepeatBehavior)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRepeatBehavior)
          }
          // The text is decoded only when the column is not NULL. A NULL column becomes a null
          // repeatBehavior without calling the converter.
          _tmpRepeatBehavior = _tmp_5?.let { __repeatBehaviorTypeConverter.jsonToRepeatBehavior(it) }
          val _tmpClient: VisitClient
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfClient)
          // jsonToClient returns a nullable VisitClient, but the entity needs a non-null one. If
          // it returns null, error() throws IllegalStateException, the read ends there and the
          // statement is still closed by the finally block.
          val _tmp_7: VisitClient? = __clientTypeConverter.jsonToClient(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'com.selsano.core.model.office.network.visit.VisitClient', but it was NULL.")
          } else {
            _tmpClient = _tmp_7
          }
          val _tmpCaregiver: VisitCaregiver?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfCaregiver)
          }
          // Caregiver, like the other optional nested objects below, is decoded only when its
          // column holds text.
          _tmpCaregiver = _tmp_8?.let { __caregiverTypeConverter.jsonToCaregiver(it) }
          val _tmpStartDate: LocalDate?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStartDate)
          }
          // This column was written by dateToString in bind, so stringToDate must parse that
          // format.
          _tmpStartDate = _tmp_9?.let { __timeTypeConverter.stringToDate(it) }
          val _tmpEndDate: LocalDate?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfEndDate)
          }
          _tmpEndDate = _tmp_10?.let { __timeTypeConverter.stringToDate(it) }
          val _tmpScheduledStartTime: LocalTime?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfScheduledStartTime)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfScheduledStartTime)
          }
          // Times use stringToTime, the inverse of timeToString in bind.
          _tmpScheduledStartTime = _tmp_11?.let { __timeTypeConverter.stringToTime(it) }
          val _tmpScheduledEndTime: LocalTime?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfScheduledEndTime)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfScheduledEndTime)
          }
          _tmpScheduledEndTime = _tmp_12?.let { __timeTypeConverter.stringToTime(it) }
          val _tmpApprovedStartTime: LocalTime?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfApprovedStartTime)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfApprovedStartTime)
          }
          _tmpApprovedStartTime = _tmp_13?.let { __timeTypeConverter.stringToTime(it) }
          val _tmpApprovedEndTime: LocalTime?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfApprovedEndTime)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfApprovedEndTime)
          }
          _tmpApprovedEndTime = _tmp_14?.let { __timeTypeConverter.stringToTime(it) }
          val _tmpBilling: Billing?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfBilling)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfBilling)
          }
          // Billing is decoded by the same OfficeVisitsTypeConverters instance that encoded it.
          _tmpBilling = _tmp_15?.let { __officeVisitsTypeConverters.stringToBilling(it) }
          val _tmpAddress: Address?
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfAddress)
          }
          _tmpAddress = _tmp_16?.let { __addressTypeConverter.jsonToAddress(it) }
          val _tmpModificationDate: LocalDate?
          val _tmp_17: String?
          if (_stmt.isNull(_columnIndexOfModificationDate)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfModificationDate)
          }
          _tmpModificationDate = _tmp_17?.let { __timeTypeConverter.stringToDate(it) }
          val _tmpVisitRecurrence: String?
          if (_stmt.isNull(_columnIndexOfVisitRecurrence)) {
            _tmpVisitRecurrence = null
          } else {
            _tmpVisitRecurrence = _stmt.getText(_columnIndexOfVisitRecurrence)
          }
          val _tmpWarningsReport: WarningsReport?
          val _tmp_18: String?
          if (_stmt.isNull(_columnIndexOfWarningsReport)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfWarningsReport)
          }
          _tmpWarningsReport = _tmp_18?.let { __warningsReportTypeConverter.stringToWarningsReport(it) }
          val _tmpIsAdvertised: Boolean?
          val _tmp_19: Int?
          if (_stmt.isNull(_columnIndexOfIsAdvertised)) {
            _tmp_19 = null
          } else {
            // Stored values are read as Long and narrowed to Int. This round-trips exactly because
            // bind wrote them from Int.
            _tmp_19 = _stmt.getLong(_columnIndexOfIsAdvertised).toInt()
          }
          // A NULL column gives null, 0 gives false and any other number gives true.
          _tmpIsAdvertised = _tmp_19?.let { it != 0 }
          val _tmpAppliedCount: Int?
          if (_stmt.isNull(_columnIndexOfAppliedCount)) {
            _tmpAppliedCount = null
          } else {
            _tmpAppliedCount = _stmt.getLong(_columnIndexOfAppliedCount).toInt()
          }
          val _tmpEditReason: VisitEditReasonEntity?
          val _tmp_20: String?
          if (_stmt.isNull(_columnIndexOfEditReason)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfEditReason)
          }
          // editReason, apiEditReason and visitCancellationReason are all decoded by
          // toConfigEditReason, matching the single encoder used in bind.
          _tmpEditReason = _tmp_20?.let { __visitModelTypesConverter.toConfigEditReason(it) }
          val _tmpPreviousVisitEditState: DurationFormEntity?
          val _tmp_21: String?
          if (_stmt.isNull(_columnIndexOfPreviousVisitEditState)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _stmt.getText(_columnIndexOfPreviousVisitEditState)
          }
          // The DurationFormEntity is rebuilt from its stored text only when the column is not
          // NULL.
          _tmpPreviousVisitEditState = _tmp_21?.let { __visitModelTypesConverter.toDurationForm(it) }
          val _tmpVisitConfig: VisitConfigEntity?
          val _tmp_22: String?
          if (_stmt.isNull(_columnIndexOfVisitConfig)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _stmt.getText(_columnIndexOfVisitConfig)
          }
          // The whole VisitConfigEntity comes from one text column, so a format change in its
          // converter can break rows already stored.
          _tmpVisitConfig = _tmp_22?.let { __visitModelTypesConverter.toVisitConfig(it) }
          val _tmpApiEditReason: VisitEditReasonEntity?
          val _tmp_23: String?
          if (_stmt.isNull(_columnIndexOfApiEditReason)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfApiEditReason)
          }
          _tmpApiEditReason = _tmp_23?.let { __visitModelTypesConverter.toConfigEditReason(it) }
          val _tmpCanBeRestored: Boolean?
          val _tmp_24: Int?
          if (_stmt.isNull(_columnIndexOfCanBeRestored)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _stmt.getLong(_columnIndexOfCanBeRestored).toInt()
          }
          _tmpCanBeRestored = _tmp_24?.let { it != 0 }
          val _tmpVisitCancellationReason: VisitEditReasonEntity?
          val _tmp_25: String?
          if (_stmt.isNull(_columnIndexOfVisitCancellationReason)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfVisitCancellationReason)
          }
          _tmpVisitCancellationReason = _tmp_25?.let { __visitModelTypesConverter.toConfigEditReason(it) }
          val _tmpRestoreCancelledVisit: Boolean?
          val _tmp_26: Int?
          if (_stmt.isNull(_columnIndexOfRestoreCancelledVisit)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _stmt.getLong(_columnIndexOfRestoreCancelledVisit).toInt()
          }
          _tmpRestoreCancelledVisit = _tmp_26?.let { it != 0 }
          val _tmpCompletedTasksCount: Int?
          if (_stmt.isNull(_columnIndexOfCompletedTasksCount)) {
            _tmpCompletedTasksCount = null
          } else {
            _tmpCompletedTasksCount = _stmt.getLong(_columnIndexOfCompletedTasksCount).toInt()
          }
          val _tmpTotalTasksCount: Int?
          if (_stmt.isNull(_columnIndexOfTotalTasksCount)) {
            _tmpTotalTasksCount = null
          } else {
            _tmpTotalTasksCount = _stmt.getLong(_columnIndexOfTotalTasksCount).toInt()
          }
          // The arguments are positional, so their order must match the EditableVisitsEntity
          // constructor parameters exactly. Swapping two values of the same type, such as two
          // String or two LocalTime fields, would still compile.
          _result =
              EditableVisitsEntity(_tmpApiVisitId,_tmpId,_tmpProfileId,_tmpUserType,_tmpIsDraftVisit,_tmpTimeZoneId,_tmpIsEditable,_tmpVisitStatus,_tmpSearchMonth,_tmpVisitType,_tmpVisitTypeId,_tmpRepeatBehavior,_tmpClient,_tmpCaregiver,_tmpStartDate,_tmpEndDate,_tmpScheduledStartTime,_tmpScheduledEndTime,_tmpApprovedStartTime,_tmpApprovedEndTime,_tmpBilling,_tmpAddress,_tmpModificationDate,_tmpVisitRecurrence,_tmpWarningsReport,_tmpIsAdvertised,_tmpAppliedCount,_tmpEditReason,_tmpPreviousVisitEditState,_tmpVisitConfig,_tmpApiEditReason,_tmpCanBeRestored,_tmpVisitCancellationReason,_tmpRestoreCancelledVisit,_tmpCompletedTasksCount,_tmpTotalTasksCount)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed on every exit path, including after the client error or an enum
        // conversion failure above.
        _stmt.close()
      }
    }
  }

  /**
   * Uses a writable connection inside a transaction, like insertAll. It removes every row
   * regardless of draft flag or profile and does not report how many rows were deleted.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM editable_visits"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() runs the DELETE statement, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A when expression over an enum must cover every constant. Adding a constant to LocalUserType
   * therefore fails to compile here until it gets a string.
   */
  private fun __LocalUserType_enumToString(_value: LocalUserType): String = when (_value) {
    LocalUserType.CLIENT -> "CLIENT"
    LocalUserType.CAREGIVER -> "CAREGIVER"
    LocalUserType.LEAD -> "LEAD"
  }

  /**
   * Matching is exact and case-sensitive. For example "LEAD" maps to LEAD, but "lead" or an empty
   * string throws IllegalArgumentException, which makes getById fail for that row.
   */
  private fun __LocalUserType_stringToEnum(_value: String): LocalUserType = when (_value) {
    "CLIENT" -> LocalUserType.CLIENT
    "CAREGIVER" -> LocalUserType.CAREGIVER
    "LEAD" -> LocalUserType.LEAD
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list, because every converter this class uses is constructed in its own
     * field initializers.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
