package s4;

public abstract class AdType {
}
