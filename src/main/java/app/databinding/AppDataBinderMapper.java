/*
 * Maps the app's nine layouts to their binding classes. getDataBinder converts an R.layout id into
 * a local number 1 to 9 through layoutIds, reads the root view's tag, and picks a binding class by
 * that tag; a known layout with an unexpected tag throws, and an unknown layout returns null.
 * getLayoutId runs the other way, from tag to layout id. collectDependencies adds the androidx
 * base-adapters mapper and ActivityBaseDataBinderMapper, so the activity_base layout is resolved
 * through that mapper rather than here. layoutIds is filled once at class load and only read
 * afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renviza.scrum.R;

import app.base.ActivityBaseDataBinderMapper;

import app.databinding2.ActivityMainBinding;
import app.databinding2.AdViewBinding;
import app.databinding2.CircleBadgeBinding;
import app.databinding2.ContentMainBinding;
import app.databinding2.HomeGuideBinding;
import app.databinding2.HomeGuideLandscapeBinding;
import app.databinding2.HomeGuideScrollBinding;
import app.databinding2.QuestionItemBinding;
import app.databinding2.QuizBinding;
import app.databinding2.QuizCardBinding;
import app.databinding2.QuizStartBinding;
import app.databinding2.WebViewFragmentBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are local numbers 1 to 9; a missing key reads back as 0,
     * which stands for a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.app_bar_main, 2);
        layoutIds.put(R.layout.content_main, 3);
        layoutIds.put(R.layout.fragment_browser, 4);
        layoutIds.put(R.layout.fragment_home, 5);
        layoutIds.put(R.layout.fragment_quiz, 6);
        layoutIds.put(R.layout.fragment_quiz_start, 7);
        layoutIds.put(R.layout.layout_legend_item, 8);
        layoutIds.put(R.layout.layout_quiz_qn, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // activity_base is not in layoutIds, so requests for it have to be answered by this
        // dependency.
        result.add(new ActivityBaseDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_quiz gives 6, and a root tagged layout/fragment_quiz_0 yields
        // a QuizBinding.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // Checked before the switch, so an untagged root throws no matter which layout it
                // belongs to.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                // Each case accepts only its exact tag string and otherwise throws
                // IllegalArgumentException with the tag it got; here layout/app_bar_main_0 yields
                // a ContentMainBinding.
                case 2:
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new ContentMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                case 3:
                    if ("layout/content_main_0".equals(tag)) {
                        return new AdViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_browser_0".equals(tag)) {
                        return new WebViewFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                case 5:
                    // fragment_home has four tags, one for each resource folder (sw200dp, sw360dp,
                    // sw720dp and the default), and each gives a different binding class; the
                    // strings are distinct, so the order of the checks does not change the result.
                    if ("layout-sw200dp/fragment_home_0".equals(tag)) {
                        return new HomeGuideScrollBinding(component, view);
                    }
                    if ("layout-sw360dp/fragment_home_0".equals(tag)) {
                        return new HomeGuideLandscapeBinding(component, view);
                    }
                    if ("layout-sw720dp/fragment_home_0".equals(tag)) {
                        return new QuizCardBinding(component, view);
                    }
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeGuideBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_quiz_0".equals(tag)) {
                        return new QuizBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_quiz_start_0".equals(tag)) {
                        return new QuizStartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quiz_start is invalid. Received: " + tag);
                case 8:
                    if ("layout/layout_legend_item_0".equals(tag)) {
                        return new CircleBadgeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_legend_item is invalid. Received: " + tag);
                case 9:
                    if ("layout/layout_quiz_qn_0".equals(tag)) {
                        return new QuestionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_quiz_qn is invalid. Received: " + tag);
            }
        }
        // Reached when layoutIds has no entry for layoutId.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId;
        // Even for a known layout with a tagged first view, this overload returns null; only a
        // null tag on views[0] changes the outcome, by throwing.
        if (!(views == null || views.length == 0 || (localizedLayoutId = layoutIds.get(layoutId)) <= 0)) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** Layout id of a root view tag, e.g. "layout/activity_main_0"; 0 when the tag is unknown. */
    @Override
    public int getLayoutId(String tag) {
        // Needed because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/app_bar_main_0": return R.layout.app_bar_main;
            case "layout/content_main_0": return R.layout.content_main;
            case "layout/fragment_browser_0": return R.layout.fragment_browser;
            // All four fragment_home tags map back to the same layout id, although getDataBinder
            // gives each its own binding class.
            case "layout/fragment_home_0":
            case "layout-sw200dp/fragment_home_0":
            case "layout-sw360dp/fragment_home_0":
            case "layout-sw720dp/fragment_home_0": return R.layout.fragment_home;
            case "layout/fragment_quiz_0": return R.layout.fragment_quiz;
            case "layout/fragment_quiz_start_0": return R.layout.fragment_quiz_start;
            case "layout/layout_legend_item_0": return R.layout.layout_legend_item;
            case "layout/layout_quiz_qn_0": return R.layout.layout_quiz_qn;
            default: return 0;
        }
    }

    /**
     * Example: 5 gives "viewModel", 0 gives "_all", and any other id, say 3, gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Variable 5 is the view model in every layout of the app; 0 stands for all of them.
        return localId == 5 ? "viewModel" : localId == 0 ? "_all" : null;
    }
}
