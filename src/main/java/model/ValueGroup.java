package model;

import java.util.List;

import animation.KeyframeAnimation;
import keyframe.Keyframe;

/**
 * Keyframe values with their animation source; isEmpty2 reports when nothing animates.
 */
public interface ValueGroup<K, A> {


    List<Keyframe<K>> getItems();


    KeyframeAnimation<K, A> getSource();


    boolean isEmpty2();
}
