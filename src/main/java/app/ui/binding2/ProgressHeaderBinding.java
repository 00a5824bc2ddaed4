/*
 * Abstract binding base that keeps six header views and a state model, and turns the generic
 * setVariable path into the typed setState that subclasses implement.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.tasks.LoadingViewModel;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Header with logo, progress bar and three text lines, driven by a LoadingViewModel.
 */
public abstract class ProgressHeaderBinding extends ViewDataBinding {

    public LoadingViewModel state;
    public final ImageView logoImage;
    public final LinearProgressIndicator progressIndicator;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView titleValueText;

    public ProgressHeaderBinding(Object component, View view, ImageView logoImage, LinearProgressIndicator progressIndicator, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView titleValueText) {

        // Reserves four local observable slots in the superclass for fields a subclass can watch.
        super(component, view, 4);
        this.logoImage = logoImage;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleValueText = titleValueText;
    }

    public abstract void setState(LoadingViewModel state);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the state id is accepted; any other id returns false so the caller knows the
        // variable was not taken.
        if (variableId != com.zendetec.point.BR.state) return false;
        // A value that is not a LoadingViewModel throws ClassCastException here; null passes
        // straight to setState.
        setState((LoadingViewModel) variable);
        return true;
    }
}
