package ad.request;

public final class AdCloseTask extends sf.j implements rf.a_2 {
    public final AdOwner owner;

    public AdCloseTask(AdOwner adOwner) {
        super(0);
        this.owner = adOwner;
    }

    @Override
    public final Object invoke() {
        AdOwner adOwner = this.owner;
        AdOwner.detach(adOwner);
        adOwner.view.requestClose();
        return ff.l_2.a;
    }
}
