package model;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

/**
 * Keyframe values with their animation; isStatic reports when nothing animates.
 */
public interface ValueGroup<K, A> {


    List<Keyframe<K>> getKeyframes();


    BaseKeyframeAnimation<K, A> createAnimation();


    boolean isStatic();
}
