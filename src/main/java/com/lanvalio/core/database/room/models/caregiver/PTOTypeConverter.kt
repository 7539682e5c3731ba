/*
 * Converts a PayrollBalanceTypeEntity to a JSON string and back with the shared moshi instance.
 * Reading gives null when the JSON is the literal null.
 */
package com.lanvalio.core.database.room.models.caregiver

import com.selsano.core.model.json.moshi

class PTOTypeConverter {
    fun fromPayrollBalanceType(payrollBalanceType: PayrollBalanceTypeEntity): String = moshi.adapter(PayrollBalanceTypeEntity::class.java).toJson(payrollBalanceType)

    fun toPayrollBalanceType(json: String): PayrollBalanceTypeEntity? = moshi.adapter<PayrollBalanceTypeEntity>(PayrollBalanceTypeEntity::class.java).fromJson(json)

}
