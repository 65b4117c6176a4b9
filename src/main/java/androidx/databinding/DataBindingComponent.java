package androidx.databinding;

/**
 * The binding component of the app (the data binding compiler's output): no binding adapter of
 * the app needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
