package android.databinding;

/**
 * Supplies instance binding adapters to the bindings. The adapters this app uses are all static, so
 * it declares none.
 */
public interface DataBindingComponent {
}
