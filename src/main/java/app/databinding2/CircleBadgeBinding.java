/*
 * Binds a round badge: a label string becomes the TextView's text, and a byte level picks the
 * circle background and the text colour. Each setter stores its value, marks a bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and updates only what
 * changed. Both inputs can also be set by numeric id through setVariable.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renviza.scrum.R;

public class CircleBadgeBinding extends CircleBadgeBaseBinding {
    // Bit 0: label, bit 1: level, bit 2: rebind all.
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public CircleBadgeBinding(DataBindingComponent bindingComponent, View view) {
        // The layout is scanned into two slots: index 0 is the root LinearLayout, and index 1 is
        // the label TextView passed up as labelView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CircleBadgeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // A first pass with the rebind-all bit applies both inputs even if neither was set, which
        // gives an empty label on the gray badge.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int backgroundRes;
        long dirty;
        // Reading and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit, which the next pass applies instead of losing it.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelText = this.label;
        Byte b = this.level;
        // Mask 5 is the label bit or rebind-all, and mask 6 is the level bit or rebind-all.
        long labelDirty = dirty & 5;
        long levelDirty = dirty & 6;
        if (levelDirty != 0) {
            if (b == null) {
                b = 0;
            }
            byte byteValue = b.byteValue();
            // Levels map -3 to partial, -2 to red, -1 to medium gray, 1 to blue and 2 to green. 0
            // and any other value fall to gray, so level 7 gives gray with the highlight colour.
            if (byteValue != -3) {
                if (byteValue != -2) {
                    if (byteValue != -1) {
                        backgroundRes = byteValue != 0 ? byteValue != 1 ? byteValue != 2 ? R.drawable.bg_circle_gray : R.drawable.bg_circle_green : R.drawable.bg_circle_blue : R.drawable.bg_circle_gray;
                    } else {
                        backgroundRes = R.drawable.bg_circle_medium_gray;
                    }
                } else {
                    backgroundRes = R.drawable.bg_circle_red;
                }
            } else {
                backgroundRes = R.drawable.bg_circle_partial;
            }
            TextView textView = this.labelView;
            textView.setBackgroundResource(backgroundRes);
            Context context = textView.getContext();
            // Levels -1 and 0 use the navigation colour, all others the highlight colour.
            textView.setTextColor(context.getResources().getColor(byteValue != -1 && byteValue != 0 ? R.color.highlight : R.color.navigation_items));
        }
        if (labelDirty != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
    }

    @Override
    public void setLabel(String str) {
        this.label = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLevel(Byte b) {
        this.level = b;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 sets the label and id 4 the level, matching the ids sent by notifyPropertyChanged.
        // A value of another type, such as an Integer for the level, fails the cast.
        if (2 == variableId) {
            setLabel((String) variable);
        } else if (4 != variableId) {
            return false;
        } else {
            setLevel((Byte) variable);
        }
        return true;
    }
}
