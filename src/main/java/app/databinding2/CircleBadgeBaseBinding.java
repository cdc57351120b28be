package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the circle badge: a single label view whose text and background follow label and level.
 */
public abstract class CircleBadgeBaseBinding extends ViewDataBinding {
    public String label;
    /**
     * Boxed so it can be null; the subclass treats null as level 0.
     */
    public Byte level;
    public final TextView labelView;
    /**
     * The same view as labelView, under the name the legend adapter uses for its click target.
     */
    public final TextView badge;

    public abstract void setLabel(String str);

    public abstract void setLevel(Byte b);

    public CircleBadgeBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.badge = labelView;
    }
}
