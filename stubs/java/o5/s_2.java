// Stand-in for Google's datatransport runtime (obfuscated name; not served by Maven Central): TransportContext: a() starts a builder.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package o5;

public abstract class s_2 {

    public static j.a_2 a() {
        return new j.a_2();
    }
}
