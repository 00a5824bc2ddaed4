/*
 * Takes the current campaign list once from the data source's flow, filters it by category, sorts
 * it, cuts one page and hands it to the adapter. Because it sets offers and calls
 * notifyDataSetChanged directly, it has to run on the main thread as RecyclerView requires.
 */
package fragments

import campaigns.CampaignEntity
import common.OfferFilters
import di.ServiceLocator
import kotlinx.coroutines.flow.first
import offers.OffersAdapter
import java.math.BigDecimal

/**
 * Fills the offers list with the stored visible campaigns of one offer type (0 = all), in the
 * given order, from index on and at most adapter.limit of them when a limit is set.
 */
class LoadOffersCoroutine(
    private val adapter: OffersAdapter,
    private val typeId: Int,
    private val sortType: OfferFilters.SortType,
    private val index: Int
) {
    suspend fun run() {
        // first() suspends until the flow emits once and then stops collecting, so later database
        // changes need another run.
        val campaigns = ServiceLocator.campaignsDataSource.value.campaignsFlow.first()
            .filter { typeId == 0 || it.categories?.contains(typeId) == true }
        val sorted = when (sortType) {
            // Featured campaigns come first, with null counted as not featured; within each group,
            // higher cr comes first.
            OfferFilters.SortType.FEATURED ->
                campaigns.sortedWith(compareByDescending<CampaignEntity> { it.featured == true }.thenByDescending { it.cr })
            // payout is text: an unparseable or null payout sorts as zero, and numbers compare by
            // value, so 12.5 comes before 3.
            OfferFilters.SortType.HIGHEST_PAYOUT ->
                campaigns.sortedByDescending { it.payout?.toBigDecimalOrNull() ?: BigDecimal.ZERO }
            // createdAt compares as a string, and a null sorts as empty, after all the others.
            OfferFilters.SortType.NEWEST ->
                campaigns.sortedByDescending { it.createdAt ?: "" }
        }
        // Example: 30 sorted, index 10, limit 5 gives items 10 to 14; a limit of 0 or less keeps
        // everything from index on.
        val shown = sorted.drop(index).let { if (adapter.limit > 0) it.take(adapter.limit) else it }
        adapter.offers = ArrayList(shown)
        adapter.notifyDataSetChanged()
    }
}
