package androidx.databinding;

/**
 * The component type the bindings are built with. The app declares no binding adapters that need
 * an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
