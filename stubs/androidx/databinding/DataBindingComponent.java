// Stand-in for the androidx.databinding runtime (not served on Maven Central): only the members this app calls.
package androidx.databinding;

/**
 * Holder of instance binding adapters. This app has none, so the component passed around is always
 * null and the interface has no members.
 */
public interface DataBindingComponent {
}
