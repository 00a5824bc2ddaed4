// Stand-in for Google's datatransport runtime (obfuscated name; not served by Maven Central): the TransportContext value (backend name, extras, priority) and its builder a_2.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package o5;

public final class j extends s_2 {
    public final String a;
    public final byte[] b;
    public final int c;

    public j(String backendName, byte[] extras, int priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static final class a_2 {
        public String a;
        public byte[] b;
        public Integer c;

        public final a_2 b(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.a = backendName;
            return this;
        }

        public final a_2 c(int priority) {
            this.c = priority;
            return this;
        }

        public final j a() {
            if (this.a == null || this.c == null) {
                throw new IllegalStateException("Missing required properties: backendName and priority");
            }
            return new j(this.a, this.b, this.c);
        }
    }
}
