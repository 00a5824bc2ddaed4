/*
 * Gives the campaign table as flows that emit again when the table changes, plus suspending writes
 * that replace or clear its rows.
 */
package campaigns

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the "campaign" table. getVisible leaves out the campaigns marked hidden.
 */
interface CampaignDao {
    fun getAll(): Flow<List<CampaignEntity>>

    fun getVisible(): Flow<List<CampaignEntity>>

    fun count(): Flow<Int>

    suspend fun insertAll(campaigns: List<CampaignEntity>)

    suspend fun deleteAll()
}
