// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
package androidx.databinding;

/**
 * Holder of instance binding adapters; this app uses only static ones, so it has no members.
 */
public interface DataBindingComponent {
}
