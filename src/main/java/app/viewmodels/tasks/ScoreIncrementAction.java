/*
 * Advances the loading progress on each invoke. It adds 0.3 to the view model's amount and posts a
 * percent that climbs fast at first, then ever more slowly toward 100.
 */
package app.viewmodels.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class ScoreIncrementAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoadingViewModel viewModel;

    public ScoreIncrementAction(LoadingViewModel loadingViewModel) {
        super(0);
        this.viewModel = loadingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        LoadingViewModel loadingViewModel = this.viewModel;
        Double current = loadingViewModel.amountValue.getValue();
        Intrinsics.checkNotNull(current);
        double doubleValue = current.doubleValue() + 0.3d;
        loadingViewModel.amountValue.postValue(Double.valueOf(doubleValue));
        // atan of the amount over π/2 stays below 1. That ratio times 100 000, rounded and then
        // integer-divided by 1000, gives a whole percent: amount 0.3 gives 18, and about 3.0 gives
        // 79.
        loadingViewModel.percent.postValue(Integer.valueOf(MathKt.roundToInt(Math.atan(doubleValue) / 1.5707963267948966d * 100 * 1000) / 1000));
        return Unit.INSTANCE;
    }
}
