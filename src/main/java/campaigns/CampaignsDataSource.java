/*
 * Builds each flow once from the DAO when constructed and keeps it. A flow runs nothing until a
 * caller collects it. Each collector gets the table's current rows, then a new emission after
 * every change.
 */
package campaigns;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The campaign table's data: its DAO, the flow of all stored campaigns, the flow of the visible
 * ones and the flow of the stored count.
 */
public final class CampaignsDataSource {
    public final CampaignDao dao;
    public final Flow<List<CampaignEntity>> result;
    public final Flow<List<CampaignEntity>> campaignsFlow;
    public final Flow<Integer> loadState;

    public CampaignsDataSource(CampaignDao campaignDao) {
        this.dao = campaignDao;
        this.result = campaignDao.getAll();
        this.campaignsFlow = campaignDao.getVisible();
        this.loadState = campaignDao.count();
    }
}
