// Stands in for the unserved androidx.databinding runtime: the generated DataBindingComponent (no instance adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
