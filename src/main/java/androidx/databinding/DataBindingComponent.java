package androidx.databinding;

/**
 * The binding adapters of the app are all static, so a component gives none.
 */
public interface DataBindingComponent {
}
