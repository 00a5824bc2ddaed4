// Stand-in for Google's datatransport runtime (obfuscated name; not served by Maven Central): SQLiteEventStore; a_2 is its Function.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package v5;

public final class n_2 {

    public interface a_2 {
        Object apply(Object obj);
    }
}
