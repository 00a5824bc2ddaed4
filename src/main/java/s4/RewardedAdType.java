package s4;

public final class RewardedAdType extends AdType {
}
