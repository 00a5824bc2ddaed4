package androidx.databinding;

/**
 * Component passed to the bindings. The data-binding compiler writes this interface into the app;
 * the layouts here use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
