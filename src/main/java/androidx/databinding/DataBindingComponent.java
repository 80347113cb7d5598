package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes one getter here per class that
 * holds instance binding adapters; the app's layouts bind no expressions, so it has none.
 */
public interface DataBindingComponent {
}
