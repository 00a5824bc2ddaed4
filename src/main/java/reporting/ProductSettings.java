/*
 * versionName joins the version parts with dots; for example, {2, 5, 0} gives "2.5.0", and an
 * empty array gives an empty string.
 */
package reporting;

/**
 * The SDK product ("ofw") and its version, sent with the reports.
 */
public final class ProductSettings {
    public String productType;
    public int[] version;

    public final String versionName() {
        StringBuilder sb = new StringBuilder();
        for (int part : this.version) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
