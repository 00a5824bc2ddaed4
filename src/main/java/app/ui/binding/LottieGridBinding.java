/*
 * Collects fourteen Lottie animation views, three slot layouts, a bottom bar, the root and a
 * nested header binding into one object. The caller supplies every view and the constructor copies
 * each argument into the field of the same name. Fields are declared out of numeric order, but the
 * constructor takes and assigns the animations from 1 to 14, so the number in each name matches
 * its position among the animation parameters.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieGridBinding {
    
    /**
     * The numbered fields are separate references with no array grouping them, so code that acts
     * on all fourteen must name each one.
     */
    public final LottieAnimationView animation1;
    
    public final LottieAnimationView animation2;
    
    public final LottieAnimationView animation5;
    
    public final LottieAnimationView animation4;
    
    public final HeaderBinding headerView;
    
    public final ConstraintLayout rootLayout;
    
    public final ConstraintLayout firstSlot;
    
    public final LottieAnimationView animation14;
    
    public final LottieAnimationView animation9;
    
    public final LottieAnimationView animation10;
    
    public final ConstraintLayout thirdSlot;
    
    public final ConstraintLayout bottomBar;
    
    public final LottieAnimationView animation11;
    
    public final LottieAnimationView animation7;
    
    public final LottieAnimationView animation6;
    
    public final LottieAnimationView animation12;
    
    public final LottieAnimationView animation3;
    
    public final LottieAnimationView animation13;
    
    public final ConstraintLayout secondSlot;
    
    public final LottieAnimationView animation8;
    /**
     * Twenty parameters, nineteen of them of just two types, are matched by position: passing
     * animation3's view in animation4's place compiles and silently swaps the two. The root and
     * slots come first, then animations 1 to 14, then bottomBar and headerView.
     */
    public LottieGridBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout firstSlot,
            ConstraintLayout secondSlot,
            ConstraintLayout thirdSlot,
            LottieAnimationView animation1,
            LottieAnimationView animation2,
            LottieAnimationView animation3,
            LottieAnimationView animation4,
            LottieAnimationView animation5,
            LottieAnimationView animation6,
            LottieAnimationView animation7,
            LottieAnimationView animation8,
            LottieAnimationView animation9,
            LottieAnimationView animation10,
            LottieAnimationView animation11,
            LottieAnimationView animation12,
            LottieAnimationView animation13,
            LottieAnimationView animation14,
            ConstraintLayout bottomBar,
            HeaderBinding headerView) {
        this.rootLayout = rootLayout;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.animation1 = animation1;
        this.animation2 = animation2;
        this.animation3 = animation3;
        this.animation4 = animation4;
        this.animation5 = animation5;
        this.animation6 = animation6;
        this.animation7 = animation7;
        this.animation8 = animation8;
        this.animation9 = animation9;
        this.animation10 = animation10;
        this.animation11 = animation11;
        this.animation12 = animation12;
        this.animation13 = animation13;
        this.animation14 = animation14;
        this.bottomBar = bottomBar;
        this.headerView = headerView;
    }
}
