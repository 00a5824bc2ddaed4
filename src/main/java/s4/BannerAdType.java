package s4;

public final class BannerAdType extends AdType {
}
