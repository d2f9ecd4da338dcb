// Stand-in for androidx.databinding:databinding-adapters (not served on Maven Central): the
// android:checked adapter that generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
  /** Checks or unchecks the button; an unchanged state fires no change listener. */
  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }
}
