package ad.request;

import java.util.ArrayList;

/**
 * Every operation reports its outcome as a Result; fetchBatch's Result is untyped.
 */
public interface AdFetcher {
    Result<ff.l_2> fetchAll();

    Result<ff.l_2> fetchById(String id);

    Result fetchBatch(ArrayList ids);

    Result<ff.l_2> submit(AdRequest2 adRequest2);
}
