// Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime (the runtime AAR is not served).
package androidx.databinding;

/** The component that bindings may be given; this app's layouts use no instance adapters. */
public interface DataBindingComponent {
}
