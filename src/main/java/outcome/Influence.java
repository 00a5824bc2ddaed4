/*
 * An immutable pair of an id string and an int type, both set by the constructor.
 */
package outcome;

public final class Influence {
    public final String id;
    public final int type;

    public Influence(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
