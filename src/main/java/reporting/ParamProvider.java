package reporting;

import java.util.Map;

/**
 * Supplies named string parameters as a map.
 */
public interface ParamProvider {
    Map<String, String> getParams();
}
