// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates per app (not run here): the app declares no binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
