/*
 * Build glue, not the app's code: the component interface that the data binding processor would
 * generate for the app. The app's bindings use no binding adapters of their own, so it is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
