/*
 * Pushes a loading view model's state into a header. Each LiveData change sets its own dirty bit;
 * executeBindings snapshots and clears the bits under the lock, re-registers only the LiveData
 * whose bits are set and updates only the views those bits affect. setState and invalidateAll set
 * bits that fall inside every mask, so a new view model or a full invalidation refreshes
 * everything. The profile drives the icon, indicator color, background and text resources; percent
 * drives the bar and subtitle; the ready flag shows or fades out the root; the error message fills
 * the value text.
 */
package app.ui.binding2;

import android.content.Context;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import adapters.ResourceBindingAdapters;
import common.AppResources;
import app.viewmodels.tasks.LoadingViewModel;

/**
 * Binds the profile, percent, isReady and errorMessage LiveData of a LoadingViewModel onto a header
 * with an icon, a progress bar and three texts.
 */
public final class LoadingStateBinding extends ProgressHeaderBinding {

    /**
     * Starts at -1 and is overwritten with 0x20 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped by their layout tags alone, with no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LoadingStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1], (LinearProgressIndicator) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // Clears the layout tags on all six views once mapBindings has read them.
        this.logoImage.setTag(null);
        this.progressIndicator.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleValueText.setTag(null);
        // Stores this binding on the root under the binding tag key.
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty flag bits: 0x1 profile, 0x2 percent, 0x4 ready state, 0x8 error message, 0x10 view model.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and resetting the flags under the lock means a change that arrives during the
        // rebind sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the view model once; if it is null, every LiveData local ends up null and the
        // matching registrations are dropped.
        LoadingViewModel state2 = state;
        MutableLiveData<AppResources> state2Profile;
        MutableLiveData<Integer> state2Percent;
        MutableLiveData<Boolean> state2IsReady;
        MutableLiveData<String> state2ErrorMessage;

        // 0x3f covers all six bits, so with none set no LiveData is touched. Example: flags 0x2
        // pass this test but only the 0x32 branch below, so only percent is re-registered; the
        // other locals become null and their existing registrations stay as they were.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x31 means a profile, view model or full change; the same pattern repeats with 0x32,
            // 0x34 and 0x38 for the other three LiveData.
            if ((dirtyFlags & 0x31L) != 0L) {
                if (state2 != null) {
                    state2Profile = state2.profile;
                } else {
                    state2Profile = null;
                }
                // Registration slot 0 makes profile changes arrive in onFieldChange as local id 0;
                // slots 1 to 3 do the same for percent, the ready flag and the error message.
                updateLiveDataRegistration(0, state2Profile);
                if (state2Profile != null) {
                    AppResources state2ProfileValue = state2Profile.getValue();
                }
            } else {
                state2Profile = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                if (state2 != null) {
                    state2Percent = state2.percent;
                } else {
                    state2Percent = null;
                }
                updateLiveDataRegistration(1, state2Percent);
                if (state2Percent != null) {
                    Integer state2PercentValue = state2Percent.getValue();
                }
            } else {
                state2Percent = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                if (state2 != null) {
                    state2IsReady = state2.isReady;
                } else {
                    state2IsReady = null;
                }
                updateLiveDataRegistration(2, state2IsReady);
                if (state2IsReady != null) {
                    Boolean state2IsReadyValue = state2IsReady.getValue();
                }
            } else {
                state2IsReady = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (state2 != null) {
                    state2ErrorMessage = state2.errorMessage;
                } else {
                    state2ErrorMessage = null;
                }
                updateLiveDataRegistration(3, state2ErrorMessage);
                if (state2ErrorMessage != null) {
                    String state2ErrorMessageValue = state2ErrorMessage.getValue();
                }
            } else {
                state2ErrorMessage = null;
            }
        } else {
            state2ErrorMessage = null;
            state2Profile = null;
            state2Percent = null;
            state2IsReady = null;
        }
        // Profile-driven views update only when the profile, the view model or the whole binding
        // changed; each step is skipped while the profile value is null.
        if ((0x31L & dirtyFlags) != 0L) {
            ImageView imageView = this.logoImage;
            if ((state2Profile != null ? state2Profile.getValue() : null) != null) {
                RequestManager requestManager = Glide.with(imageView.getContext());
                Context context = imageView.getContext();
                AppResources profile = state2Profile.getValue();
                // Resolves the icon drawable from the profile's resource id and loads it into the
                // image view through Glide.
                requestManager.load(ContextCompat.getDrawable(context, profile.iconRes)).into(imageView);
            }
            LinearProgressIndicator progressIndicator = this.progressIndicator;
            if ((state2Profile != null ? state2Profile.getValue() : null) != null) {
                int[] colors = new int[1];
                Context context = progressIndicator.getContext();
                AppResources profile = state2Profile.getValue();
                // Wraps the single resolved color in an array because setIndicatorColor takes a
                // color array.
                colors[0] = ContextCompat.getColor(context, profile.indicatorColorRes);
                progressIndicator.setIndicatorColor(colors);
            }
            View rootLayout = this.rootLayout;
            if ((state2Profile != null ? state2Profile.getValue() : null) != null) {
                AppResources profile = state2Profile.getValue();
                // Background type 2 loads a drawable resource; any other type reads the color
                // resource instead.
                if (profile.background.type == 2) {
                    Context context = rootLayout.getContext();
                    Integer drawableRes = state2Profile.getValue().background.drawableRes;
                    rootLayout.setBackground(ContextCompat.getDrawable(context, drawableRes));
                } else {
                    Context context = rootLayout.getContext();
                    Integer colorRes = state2Profile.getValue().background.colorRes;
                    rootLayout.setBackgroundColor(ContextCompat.getColor(context, colorRes));
                }
            }
            // These three calls run even when the profile is absent and are given the LiveData
            // holder, which may be null, rather than its value.
            ResourceBindingAdapters.applyResources(titleText, state2Profile);
            ResourceBindingAdapters.applyResources(this.subtitleText, state2Profile);
            ResourceBindingAdapters.applyResources(this.titleValueText, state2Profile);
        }
        // Example: percent 42 sets the bar to 42 and the subtitle to Loading...42%; a null percent
        // leaves both unchanged.
        if ((0x32L & dirtyFlags) != 0L) {
            LinearProgressIndicator progressIndicator = this.progressIndicator;
            if ((state2Percent != null ? state2Percent.getValue() : null) != null) {
                progressIndicator.setProgress(state2Percent.getValue().intValue());
            }
            TextView subtitleText = this.subtitleText;
            if ((state2Percent != null ? state2Percent.getValue() : null) != null) {
                subtitleText.setText("Loading..." + state2Percent.getValue().intValue() + "%");
            }
        }
        if ((0x34L & dirtyFlags) != 0L) {
            View rootLayout = this.rootLayout;
            // Only an explicit true shows the root; false, a null value or a null LiveData fades
            // it out over 300 ms and removes it from layout.
            if (state2IsReady != null ? Boolean.TRUE.equals(state2IsReady.getValue()) : false) {
                rootLayout.setVisibility(View.VISIBLE);
            } else {
                Transition transition = new Fade();
                transition.setDuration(300L);
                transition.addTarget(rootLayout);
                // The fade is started on the parent, so the root must already sit in a ViewGroup
                // parent when this branch runs.
                TransitionManager.beginDelayedTransition((ViewGroup) rootLayout.getParent(), transition);
                rootLayout.setVisibility(View.GONE);
            }
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextView valueText = this.titleValueText;
            // A non-null message makes the value text visible and shows the message; a null one
            // leaves its text and visibility as they were.
            if ((state2ErrorMessage != null ? state2ErrorMessage.getValue() : null) != null) {
                valueText.setVisibility(View.VISIBLE);
                valueText.setText(state2ErrorMessage.getValue());
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 lies outside the five bits listed above but inside all four masks, so it forces
            // every branch in executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot set in executeBindings, and fieldId 0 is the
        // whole-object change id; returning true asks for a rebind, while unknown slots or other
        // field ids return false.
        switch (localFieldId) {
            case 0: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData data = (LiveData) object;
                return onChangeProgress(fieldId);
            }
            case 2: {
                LiveData data = (LiveData) object;
                return onChangeVisible(fieldId);
            }
            case 3: {
                LiveData data = (LiveData) object;
                return onChangeText(fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setState(LoadingViewModel state) {
        // The field is assigned before the flag, so the next rebind reads the new view model.
        this.state = state;
        synchronized (this) {
            // 0x10 lies in every mask, so the next rebind re-registers all four LiveData of the
            // new view model and refreshes every view.
            dirtyFlags |= 0x10L;
        }
        // Notifies state property listeners before the rebind is scheduled.
        notifyPropertyChanged(com.zendetec.point.BR.state);
        requestRebind();
    }

    /**
     * Sets the error message bit 0x8 only for a whole-value change; any other field id leaves the
     * flags alone.
     */
    public final boolean onChangeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the ready bit 0x4, which reruns the show or fade-out step on the next rebind.
     */
    public final boolean onChangeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the percent bit 0x2, so the next rebind updates the bar and the subtitle.
     */
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
