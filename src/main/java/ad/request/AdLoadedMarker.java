package ad.request;

public final class AdLoadedMarker extends sf.j implements rf.l_2 {
    public static final AdLoadedMarker INSTANCE = new AdLoadedMarker();

    public AdLoadedMarker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        return ff.l_2.a;
    }
}
