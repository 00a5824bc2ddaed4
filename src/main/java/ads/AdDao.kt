/*
 * Ad table access: observe all rows, insert a list, delete every row.
 */
package ads

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the "ad" table.
 */
interface AdDao {
    fun getAll(): Flow<List<AdsEntity>>

    suspend fun insertAll(ads: List<AdsEntity>)

    suspend fun deleteAll()
}
