/*
 * Keeps the ad DAO and the Flow returned by getAll, obtained once in the constructor and exposed
 * as result.
 */
package ads;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The ad table's data: its DAO and the flow of all stored ads.
 */
public final class AdsDataSource {
    public final AdDao dao;
    public final Flow<List<AdsEntity>> result;

    public AdsDataSource(AdDao adDao) {
        this.dao = adDao;
        this.result = adDao.getAll();
    }
}
