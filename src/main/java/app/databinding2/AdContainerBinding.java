package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the ad container layout.
 */
public abstract class AdContainerBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      LinearLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }
    
}
