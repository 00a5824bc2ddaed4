/*
 * Exposes all stored surveys as a flow and replaces them through suspending writes.
 */
package surveys

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the "survey" table.
 */
interface SurveyDao {
    fun getAll(): Flow<List<SurveyEntity>>

    suspend fun insertAll(surveys: List<SurveyEntity>)

    suspend fun deleteAll()
}
