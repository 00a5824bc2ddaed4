/*
 * Drives a clear-text end icon on a TextInputLayout, which should show only while the EditText or
 * the icon itself has focus and the text is not empty. setUp builds the animators and must run
 * before any visibility change, because animateIconVisibility uses both animators without a null
 * check. Focus changes arrive through FocusChangeListener and clicks through ActionClickListener
 * id 0, which clears the text; both lead back to shouldShowEndIcon and animateIconVisibility.
 * Until onEditTextAttached stores the EditText, shouldShowEndIcon returns false.
 */
package app.ui.textfield;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.textfield.TextInputLayout;

import com.zendetec.point.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

    public final ActionClickListener clickListener = new ActionClickListener(this, 0);
    public final FocusChangeListener focusListener = new FocusChangeListener(this);
    public ValueAnimator hideAnimator;
    public EditText editText;
    public AnimatorSet showAnimator;

    public ClearTextEndIconDelegate(TextInputLayout endLayout) {
        super(endLayout);
    }

    @Override
    public final void updateVisibility() {
        // Skipped whenever the layout has suffix text; in that case onVisibilityChanged drives the
        // animation.
        if (endLayout.getSuffixText() != null) {
            return;
        }
        animateIconVisibility(shouldShowEndIcon());
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Sets visibility directly, without animation, when the field is attached.
        textInputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final void onVisibilityChanged(boolean isEndIconChecked) {
        // Counterpart of updateVisibility: only when suffix text is present does the checked flag
        // drive the animation.
        if (endLayout.getSuffixText() == null) {
            return;
        }
        animateIconVisibility(isEndIconChecked);
    }

    @Override
    public final void setUp() {
        // The show set runs a scale from 0.8 to 1.0 over 150 ms and a fade from 0 to 1 over 100 ms
        // together, so the icon is fully opaque 50 ms before it reaches full size.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        scaleAnimator.setDuration(150L);
        scaleAnimator.addUpdateListener(new AnimatorValueListener(this, 0));
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator linearInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        alphaAnimator.setInterpolator(linearInterpolator);
        alphaAnimator.setDuration(100L);
        alphaAnimator.addUpdateListener(new AlphaAnimatorListener(this));
        AnimatorSet animatorSet = new AnimatorSet();
        showAnimator = animatorSet;
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        showAnimator.addListener(new ShowAnimationListener(this));
        // The hide animation only fades from 1 to 0 over 100 ms and leaves the scale where the
        // show animation last set it.
        ValueAnimator hideAlphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        hideAlphaAnimator.setInterpolator(linearInterpolator);
        hideAlphaAnimator.setDuration(100L);
        hideAlphaAnimator.addUpdateListener(new AlphaAnimatorListener(this));
        this.hideAnimator = hideAlphaAnimator;
        hideAlphaAnimator.addListener(new HideAnimationListener(this));
    }

    @Override
    public final void postUpdate() {
        EditText editText = this.editText;
        if (editText != null) {
            // Runs later on the UI thread through the EditText's message queue; nothing is posted
            // before an EditText is attached.
            editText.post(new ShowEndIconRunnable(this, 5));
        }
    }

    public final void animateIconVisibility(boolean shouldBeVisible) {
        // True when the icon's visibility already matches the target state; the animation is then jumped
        // to its end instead of played.
        boolean isEndIconVisible = endLayout.isEndIconVisible() == shouldBeVisible;
        // A show request while the show set is already running is ignored, so repeated focus
        // events do not restart it; a hide request always cancels the show set and restarts the
        // hide animation.
        if (shouldBeVisible && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            // For example, when the icon is already visible and should stay visible, start
            // followed by end jumps straight to scale 1.0 and alpha 1.0.
            if (isEndIconVisible) {
                showAnimator.end();
            }
        } else if (!shouldBeVisible) {
            showAnimator.cancel();
            hideAnimator.start();
            if (isEndIconVisible) {
                hideAnimator.end();
            }
        }
    }

    public final boolean shouldShowEndIcon() {
        // With focus in the field and text "a" this gives true; with empty text, or with focus on
        // neither view, it gives false.
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && editText.getText().length() > 0;
    }
}
