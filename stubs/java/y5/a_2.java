// Stand-in for Google's datatransport runtime (obfuscated name; not served by Maven Central): PriorityMapping: b() checks a stored priority value (0 default, 1 very low, 2 highest).
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package y5;

public final class a_2 {

    public static int b(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        // This returns the int itself, where the library returns a Priority constant.
        return value;
    }
}
