package android.databinding;

/**
 * Binding component of the app: no layout uses an instance binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
