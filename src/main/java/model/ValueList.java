/*
 * Wraps a keyframe list behind the ValueGroup contract and reports whether it animates. The kind
 * field records which constructor ran, and toString prints the values only for the list-built
 * kind.
 */
package model;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public abstract class ValueList implements ValueGroup {
    // 0 when built from a keyframe list, 1 otherwise
    public final int kind;
    /**
     * Held as Object and cast to List by every method; the no-argument constructor leaves it null,
     * so isStatic needs a list set here first.
     */
    public Object items;

    public ValueList() {
        this.kind = 1;
    }

    public ValueList(List keyframes) {
        this.kind = 0;
        this.items = keyframes;
    }

    @Override
    public final boolean isStatic() {
        // Static when there are no keyframes, or exactly one keyframe that is itself static; two
        // or more keyframes always count as animated.
        return ((List) this.items).isEmpty() || (((List) this.items).size() == 1 && ((Keyframe) ((List) this.items).get(0)).isStatic());
    }

    @Override
    public final List getKeyframes() {
        return (List) this.items;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                if (!((List) this.items).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) this.items).toArray()));
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
