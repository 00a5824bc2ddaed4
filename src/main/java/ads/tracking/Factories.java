/*
 * Builds one ViewSerializer and an EventFactory that uses it, so all frames come from a single
 * serializer. The fields are typed Object and need casting.
 */
package ads.tracking;

/**
 * The tracker's helpers: the screen walker (events) and the view serializer.
 */
public final class Factories {
    public final int kind;
    public final Object events;
    public final Object serializers;

    public Factories(int kind) {
        this.kind = kind;
        ViewSerializer serializer = new ViewSerializer();
        this.serializers = serializer;
        this.events = new EventFactory(serializer);
    }
}
