package model;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

/**
 * Keyframe values with their animation source; isEmpty2 reports when nothing animates.
 */
public interface ValueGroup<K, A> {


    List<Keyframe<K>> getItems();


    BaseKeyframeAnimation<K, A> getSource();


    boolean isEmpty2();
}
