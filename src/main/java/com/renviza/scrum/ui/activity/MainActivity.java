/*
 * Runs the main screen: a drawer and action bar wired to a NavController that is looked up lazily
 * from the nav_host_fragment view. setupViews makes nav_home the only top-level destination and
 * routes drawer clicks to this activity. It then reads the bundled qns.json asset, parses it into
 * a JSONArray and runs QuestionInsertJob on this thread's event loop, blocking until the job ends
 * and rethrowing its failure. While resumed, the activity listens for destination changes and
 * publishes an action-bar icon id to the view model's iconResId. Back presses close the drawer
 * first, then pop, go home or exit depending on the destination.
 */
package com.renviza.scrum.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.navigation.ui.AppBarConfiguration;

import com.renviza.scrum.R;
import com.google.android.material.navigation.NavigationView;

import app.databinding.ResourceIds;
import app.data.QuestionInsertJob;
import app.data.QuestionRepository;
import app.databinding2.DrawerActivityBinding;
import app.base2.AdActivity;
import app.home.DeferredAdapter;
import app.home.HomeViewModel;

import kotlin.LazyKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.ThreadLocalEventLoop;

import org.json.JSONArray;

public final class MainActivity extends AdActivity<HomeViewModel, DrawerActivityBinding> implements NavController.OnDestinationChangedListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Property metadata for the lazily delegated navController; getNavController reads entry 0 but
     * takes its result only from navControllerLazy.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "navController", "getNavController()Landroidx/navigation/NavController;"))};
    /**
     * Cache of views by id, created on the first lookup.
     */
    public HashMap _$_findViewCache;
    public AppBarConfiguration appBarConfiguration;
    /**
     * The controller is resolved on the first getNavController call, so that call must come after
     * the layout holding nav_host_fragment has been inflated.
     */
    public final Lazy navControllerLazy;

    /**
     * A null from findViewById is stored, but get then returns null again, so a missing view is
     * looked up anew on every call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i2);
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(i2, view);
        }
        return view;
    }

    public final NavController getNavController() {
        Lazy lazy = this.navControllerLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (NavController) lazy.getValue();
    }

    public MainActivity() {
        super(Reflection.getOrCreateKotlinClass(HomeViewModel.class), R.layout.activity_main, 0, null, false, true, 28);
        final class NavControllerFinder extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                if (activity == null) {
                    Intrinsics.checkNotNullParameter(activity, "$this$findNavController");
                    throw null;
                }
                // requireViewById throws if the activity has no nav_host_fragment view;
                // findNavController then reads the controller attached to that view.
                NavController controller = Navigation.findNavController(ActivityCompat.requireViewById(activity,
                        R.id.nav_host_fragment));
                if (controller == null) {
                    throw new IllegalStateException("Activity " + activity
                            + " does not have a NavController set on 2131230988");
                }
                Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(this, viewId)");
                return controller;
            }

            public NavControllerFinder() {
                super(0);
            }
        }
        this.navControllerLazy = LazyKt.lazy(new NavControllerFinder());
    }

    @Override
    public boolean handleHomeUp() {
        // Toggles the drawer and reports the event as handled, even when no drawer layout is
        // found.
        DrawerLayout drawerLayout = (DrawerLayout) _$_findCachedViewById(ResourceIds.drawer_layout);
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen((NavigationView) _$_findCachedViewById(ResourceIds.nav_view))) {
                drawerLayout.closeDrawer((NavigationView) _$_findCachedViewById(ResourceIds.nav_view));
            } else {
                drawerLayout.openDrawer((NavigationView) _$_findCachedViewById(ResourceIds.nav_view));
            }
        }
        return true;
    }

    @Override
    public boolean shouldShowHomeUp() {
        NavDestination currentDestination = getNavController().getCurrentDestination();
        // Only nav_home answers true; with no current destination the answer is false.
        return currentDestination != null && currentDestination.getId() == R.id.nav_home;
    }

    @Override
    public void setupViews() {
        try {
            // With nav_home as the sole top-level destination, NavigationUI shows the drawer icon
            // there and an up arrow on every other destination.
            Set singleton = Collections.singleton(R.id.nav_home);
            Intrinsics.checkExpressionValueIsNotNull(singleton, "java.util.Collections.singleton(element)");
            DrawerLayout drawerLayout = (DrawerLayout) _$_findCachedViewById(ResourceIds.drawer_layout);
            AlwaysFalse fallback = AlwaysFalse.INSTANCE;
            Set topLevelDestinations = new HashSet<>();
            topLevelDestinations.addAll(singleton);
            // The fallback for navigate-up is built from AlwaysFalse through DeferredAdapter.
            DeferredAdapter upListener = new DeferredAdapter(fallback);
            Object none = null;
            // setOpenableLayout lets the action bar's top-level icon open the drawer.
            AppBarConfiguration configuration = new AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener(upListener).build();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
            this.appBarConfiguration = configuration;
            NavController navController2 = getNavController();
            AppBarConfiguration appBarConfiguration2 = this.appBarConfiguration;
            // The field was assigned just above, so these checks throw only if build had returned
            // null.
            if (appBarConfiguration2 == null) {
                Intrinsics.throwUninitializedProperty(new StringBuilder().append("lateinit property ")
                        .append("appBarConfiguration").append(" has not been initialized").toString());
                throw null;
            }
            if (navController2 == null) {
                Intrinsics.checkNotNullParameter(navController2, "navController");
                throw null;
            }
            if (appBarConfiguration2 == null) {
                Intrinsics.checkNotNullParameter(appBarConfiguration2, "configuration");
                throw null;
            }
            // Keeps the action bar title and up button in step with the controller's current
            // destination.
            NavigationUI.setupActionBarWithNavController(this, navController2, appBarConfiguration2);
            NavigationView navigationView = (NavigationView) _$_findCachedViewById(ResourceIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView, "nav_view");
            NavController navController = getNavController();
            if (navController == null) {
                Intrinsics.checkNotNullParameter(navController, "navController");
                throw null;
            }
            // setupWithNavController installs its own item listener, but the listener set right
            // after replaces it, so drawer clicks reach onNavigationItemSelected, while the
            // checked item still follows the destination.
            NavigationUI.setupWithNavController(navigationView, navController);
            WeakReference reference = new WeakReference<>(navigationView);
            ((NavigationView) _$_findCachedViewById(ResourceIds.nav_view)).setNavigationItemSelectedListener(this);
            // A null repository stops setup here, before the asset is opened.
            QuestionRepository questionRepository = ((HomeViewModel) getViewModel()).repository;
            AssetManager assets = getAssets();
            Intrinsics.checkExpressionValueIsNotNull(assets, "assets");
            if (questionRepository == null) {
                throw null;
            }
            // Read the bundled question file as text
            InputStream stream = assets.open("qns.json");
            Intrinsics.checkExpressionValueIsNotNull(stream, "assets.open(\"qns.json\")");
            // Text is decoded as UTF-8 and read through an 8192-character buffer.
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(stream, charset);
            BufferedReader reader;
            if ((Object) streamReader instanceof BufferedReader) {
                reader = (BufferedReader) (Object) streamReader;
            } else {
                reader = new BufferedReader(streamReader, 8192);
            }
            String json;
            try {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                // Copies until read returns -1; a 20000-character file takes reads of 8192, 8192
                // and 3616 characters and then -1.
                while (true) {
                    int read = reader.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    writer.write(buffer, 0, read);
                }
                json = writer.toString();
                Intrinsics.checkExpressionValueIsNotNull(json, "buffer.toString()");
            } catch (Throwable readError) {
                try {
                    throw readError;
                } finally {
                    try {
                        reader.close();
                    } catch (Throwable closeError) {
                        ExceptionsKt.addSuppressed(readError, closeError);
                    }
                }
            }
            // Only the successful read path reaches this close.
            reader.close();
            // Store the questions, blocking the current thread until the job has finished
            ArrayList questions = new ArrayList<>();
            // Throws JSONException unless the whole file is a JSON array.
            JSONArray array = new JSONArray(json);
            // The job gets the DAO, the parsed array and the empty list.
            QuestionInsertJob insertJob = new QuestionInsertJob(questionRepository.questionsDao, array, questions);
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            CoroutineContext context = emptyContext;
            Thread thread = Thread.currentThread();
            // EmptyCoroutineContext holds no elements, so the interceptor is null and the first
            // branch runs, taking this thread's event loop, which is created on demand, as the
            // context.
            ContinuationInterceptor interceptor = emptyContext.get(ContinuationInterceptor.Key);
            EventLoop eventLoop;
            GlobalScope scope;
            if (interceptor == null) {
                ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
                eventLoop = threadLocalEventLoop.getEventLoop$kotlinx_coroutines_core();
                scope = GlobalScope.INSTANCE;
                emptyContext.plus(eventLoop);
                context = eventLoop;
            } else {
                EventLoop contextEventLoop = (EventLoop) (!(interceptor instanceof EventLoop) ? null : interceptor);
                ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
                eventLoop = threadLocalEventLoop.currentOrNull$kotlinx_coroutines_core();
                scope = GlobalScope.INSTANCE;
            }
            // The event loop serves as the dispatcher, so the job's continuations are queued on
            // this thread and run only inside the loop below.
            CoroutineContext coroutineContext = CoroutineContextKt.newCoroutineContext(scope, context);
            Intrinsics.checkExpressionValueIsNotNull(thread, "currentThread");
            // The coroutine keeps this thread so it can unpark it when the job completes.
            // This is runBlocking's loop written out, with the job started by async because
            // runBlocking's BlockingCoroutine is package-private: the job is resumed through this
            // thread's event loop, which unparks the thread.
            JobSupport coroutine = (JobSupport) BuildersKt.async(scope, coroutineContext, CoroutineStart.DEFAULT,
                    (s, continuation) -> insertJob.insertQuestions(continuation));
            try {
                EventLoop startLoop = eventLoop;
                // Marks the loop as in use for this blocking wait; the finally block reverses it
                // even when the loop throws.
                if (startLoop != null) {
                    startLoop.incrementUseCount(false);
                }
                try {
                    while (true) {
                        // An interrupt cancels the job and ends setup with InterruptedException.
                        if (Thread.interrupted()) {
                            InterruptedException interrupted = new InterruptedException();
                            coroutine.cancelCoroutine(interrupted);
                            throw interrupted;
                        }
                        EventLoop currentLoop = eventLoop;
                        // processNextEvent runs queued work and returns how long the thread may
                        // park before the next task; without a loop the thread parks until it is
                        // unparked.
                        long parkNanos = currentLoop != null ? currentLoop.processNextEvent() : Long.MAX_VALUE;
                        // The state is checked after each batch of work, so a job that finished
                        // during that work leaves at once instead of parking again.
                        if (!(coroutine.getState$kotlinx_coroutines_core() instanceof Incomplete)) {
                            break;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                } finally {
                    EventLoop endLoop = eventLoop;
                    if (endLoop != null) {
                        endLoop.decrementUseCount(false);
                    }
                }
            } catch (Throwable error) {
                throw error;
            }
            // A CompletedExceptionally state means the job threw; its cause is rethrown, while any
            // other final state lets setup finish normally.
            Object state = JobSupportKt.unboxState(coroutine.getState$kotlinx_coroutines_core());
            CompletedExceptionally failure = (CompletedExceptionally) (state instanceof CompletedExceptionally ? state : none);
            if (failure != null) {
                throw failure.cause;
            }
        } catch (Throwable thrown) {
            // Every failure, checked ones such as IOException and JSONException included, leaves
            // setupViews unchanged and unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean navigateUp() {
        NavController navController = getNavController();
        // The controller pops first; super.navigateUp is consulted only when the controller has
        // nothing to pop.
        return navController.navigateUp() || super.navigateUp();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.checkNotNullParameter(menuItem, "item");
            throw null;
        }
        int itemId = menuItem.getItemId();
        // nav_about navigates, nav_rate opens the store page and nav_share sends text; any other
        // id does nothing, but the drawer still closes and true is returned.
        if (itemId != R.id.nav_about) {
            if (itemId != R.id.nav_rate) {
                if (itemId == R.id.nav_share) {
                    // The handler is bound to the calling thread's looper, so the chooser starts
                    // after the current click handling has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public final void run() {
                            Activity activity = MainActivity.this;
                            // A plain-text SEND intent carrying a short pitch and the store URL,
                            // shown through a chooser titled "Share Via".
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT",
                                    new StringBuilder()
                                    .append("Scrum Guru : An app for Scrum Certification\n\nTry it: ")
                                    .append("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                                    .toString());
                            activity.startActivity(Intent.createChooser(intent, "Share Via"));
                        }
                    });
                }
            } else {
                // startActivity throws ActivityNotFoundException if no installed app can view the
                // URL.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
            }
        } else {
            getNavController().navigate(R.id.action_nav_home_to_nav_about, new Bundle(), null);
        }
        ((DrawerLayout) _$_findCachedViewById(ResourceIds.drawer_layout)).closeDrawer((NavigationView) _$_findCachedViewById(ResourceIds.nav_view));
        // Reports every selection as handled.
        return true;
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        Integer currentId = null;
        if (navDestination == null) {
            Intrinsics.checkNotNullParameter(navDestination, "destination");
            throw null;
        }
        navController.getCurrentDestination();
        Object obj;
        // The "type" argument falls back to "psm" when it is absent or stored as null.
        if (bundle != null && bundle.containsKey("type")) {
            obj = bundle.get("type");
        } else {
            obj = "psm";
        }
        if (obj == null) {
            obj = "psm";
        }
        MutableLiveData<Integer> iconResId = ((HomeViewModel) getViewModel()).iconResId;
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            currentId = currentDestination.getId();
        }
        // For example, nav_quiz with type "ppo" gets ic_title_quiz_ppo, since any value other than
        // "psm" does; nav_browser gets the guide icon only when data is "scrum_guide"; home, about
        // and every other case keep this default.
        int icon = R.drawable.ic_title_scrumguru;
        if ((currentId == null || currentId.intValue() != R.id.nav_home)
                && (currentId == null || currentId.intValue() != R.id.nav_about)) {
            if ((currentId == null || currentId.intValue() != R.id.nav_quiz)
                    && (currentId == null || currentId.intValue() != R.id.nav_quiz_start)) {
                if (currentId != null && currentId.intValue() == R.id.nav_browser
                        && bundle != null && Intrinsics.areEqual(bundle.get("data"), "scrum_guide")) {
                    icon = R.drawable.ic_scrum_guide_actionbar;
                }
            } else {
                icon = Intrinsics.areEqual(obj, "psm") ? R.drawable.ic_title_quiz_psm : R.drawable.ic_title_quiz_ppo;
            }
        }
        // LiveData.setValue must run on the main thread, where navigation callbacks are delivered.
        iconResId.setValue(icon);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and nothing else happens.
        if (((DrawerLayout) _$_findCachedViewById(ResourceIds.drawer_layout)).isDrawerOpen((NavigationView) _$_findCachedViewById(ResourceIds.nav_view))) {
            ((DrawerLayout) _$_findCachedViewById(ResourceIds.drawer_layout)).closeDrawer((NavigationView) _$_findCachedViewById(ResourceIds.nav_view));
            return;
        }
        NavDestination currentDestination = getNavController().getCurrentDestination();
        Integer valueOf = currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null;
        // Quiz and browser screens pop normally; any other screen, or no destination at all, jumps
        // to nav_home, and a back press on nav_home calls exitApp.
        if (valueOf != null && valueOf.intValue() == R.id.nav_quiz) {
            super.onBackPressed();
        } else if (valueOf != null && valueOf.intValue() == R.id.nav_browser) {
            super.onBackPressed();
        } else if (valueOf == null || valueOf.intValue() != R.id.nav_home) {
            getNavController().navigate(R.id.nav_home, null, null);
        } else {
            exitApp();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Destination changes while paused do not update the icon.
        getNavController().removeOnDestinationChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adding the listener calls it at once with the current destination, so the icon is
        // refreshed on every resume.
        getNavController().addOnDestinationChangedListener(this);
    }

    // Lets checked exceptions pass through methods that do not declare them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw and never returns.
        throw (T) thrown;
    }
}
