// Stand-in for androidx.databinding:databinding-runtime (not served on Maven Central). The data
// binding compiler generates this interface with one getter per class of instance binding
// adapters; this app's adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
