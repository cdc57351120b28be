package app.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds the root LinearLayout of the activity layout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public ActivityBaseBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        // The int i is passed to super unchanged.
        super(obj, view, i);
        this.rootLayout = linearLayout;
    }
}
