package com.lanvalio.core.data.repository.office.schedule.evv

import com.lanvalio.core.network.model.office.evv.EVVDataResponse

/**
 * Always returns success; if either insert throws, the exception propagates instead of becoming a
 * failed Result.
 */
internal suspend fun EVVRepository.insertFetchedEVVData(
    evvData: EVVDataResponse,
    visitId: String,
    tempVisitId: String
): Result<Unit> {
    // Insert using the real visitId for server data
    val evvDataEntity = evvData.asEntity(visitId)
    evvLocalDataSource.insertEVV(evvDataEntity)

    // Also store the same data under the temporary visitId
    val tempEvvDataEntity = evvData.asEntity(tempVisitId)
    evvLocalDataSource.insertEVV(tempEvvDataEntity)

    return Result.success(Unit)
}
