package androidx.databinding;

/**
 * The per-app component the binding classes take. No binding adapter of this app needs an instance,
 * so it declares nothing.
 */
public interface DataBindingComponent {
}
