package app.viewmodels.tasks;

import com.onesignal.g3_2;

import functions.Invokable;
import runtime.Intrinsics;
import runtime.LambdaBase;
import types.UnitValue;

public final class ScoreIncrementAction extends LambdaBase implements Invokable {
    public final LoadingViewModel viewModel;

    public ScoreIncrementAction(LoadingViewModel loadingViewModel) {
        super(0);
        this.viewModel = loadingViewModel;
    }

    @Override // functions.Invokable
    public final Object invoke() {
        LoadingViewModel loadingViewModel = this.viewModel;
        // amountValue starts at 0.0, so each call moves it up by 0.3 with no upper limit.
        Double current = loadingViewModel.amountValue.getValue();
        Intrinsics.c(current);
        double doubleValue = current.doubleValue() + 0.3d;
        loadingViewModel.amountValue.k(Double.valueOf(doubleValue));
        // atan scaled by pi/2 maps the growing amount onto a percentage that approaches 100 but
        // never reaches it. For example, amount 0.3 gives about 18.55 before rounding.
        loadingViewModel.percent.k(Integer.valueOf(g3_2.m(Math.atan(doubleValue) / 1.5707963267948966d * 100 * 1000) / 1000));
        return UnitValue.INSTANCE;
    }
}
