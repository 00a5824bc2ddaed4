/*
 * A plain holder with public, mutable fields; both stay null until assigned.
 */
package reporting;

import java.util.HashMap;

/**
 * What the publisher asks the offer wall for: its placement and extra parameters.
 */
public final class CampaignsViewModel {
    public String placementId;
    public HashMap<String, Object> parameters;
}
