// Stand-in for Google's datatransport runtime (obfuscated name; not served by Maven Central): SQLiteEventStore.Function: a function applied to a query's Cursor.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package t;

public interface a_2 {
    Object apply(Object obj);
}
