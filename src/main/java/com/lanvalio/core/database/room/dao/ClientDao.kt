/*
 * Declares the operations for listing, finding, inserting and deleting ClientEntity records,
 * including deleteAllButLast, which takes a count.
 */
package com.lanvalio.core.database.room.dao

import com.selsano.core.model.office.entity.ClientEntity

interface ClientDao {
    fun getAll(): List<ClientEntity>

    fun findById(id: String): ClientEntity

    fun insertAll(vararg results: ClientEntity)

    fun delete(result: ClientEntity)
    fun deleteById(id: String)

    fun deleteAllButLast(count: Int)
}
