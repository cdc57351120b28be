/*
 * Builds the data binding for the activity_base layout. getDataBinder looks the layout id up in
 * the static layoutIds table, checks the root view's tag, and creates an ActivityBaseBindingImpl
 * when the tag reads layout/activity_base_0. getLayoutId turns that tag back into the layout id.
 * collectDependencies adds the androidx base-adapters mapper so its bindings are searched as well.
 * layoutIds is filled once when the class loads and is only read afterwards.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.databinding.ActivityBaseBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class ActivityBaseDataBinderMapper extends DataBinderMapper {
    /**
     * Maps R.layout ids to local numbers; any layout id not put here reads back as 0, which
     * getDataBinder treats as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_base, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the one dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // The tag is what names the inflated layout file, so an untagged root is rejected
                // before any comparison.
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                if ("layout/activity_base_0".equals(tag)) {
                    return new ActivityBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId;
        // The layout lookup runs only for a non-null, non-empty array; a null first tag throws,
        // and every other path ends in null.
        if (!(views == null || views.length == 0 || (localizedLayoutId = layoutIds.get(layoutId)) <= 0)) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, including null, gives 0 because the constant string is the receiver of
        // equals.
        return "layout/activity_base_0".equals(tag) ? R.layout.activity_base : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The only variable, id 5, is the view model.
        return localId == 5 ? "viewModel" : null;
    }
}
