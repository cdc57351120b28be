/*
 * Exercises MainActivity end to end under Robolectric. The tests cover start-up state and the
 * question import, drawer navigation with the share and rate intents, and the toolbar logo per
 * destination. They also cover Up and Back handling with the exit dialog, the Java entry to the
 * alert helper, the in-app update decision and the banner fallback. Each test gets a freshly built
 * activity from open(), and settle() must follow every step that posts work or starts the drawer's
 * animation before anything is asserted. Koin is stopped after each test so the next build can
 * start it again.
 */
package com.renviza.scrum.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.base2.AdBannerLoader;
import app.base2.ResolutionListener;
import app.data.QuestionDao;
import app.home.HomeViewModel;
import app.home2.HomeToBrowserAction;
import app.home2.HomeToQuizStartAction;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.renviza.scrum.R;

import ext.ActivityExtensions;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The app as a user opens it: the manifest's ScrumGuru application and MainActivity.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * Looked up once per test in open(); settle() and choose() depend on them.
     */
    private DrawerLayout drawer;
    private NavigationView navView;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
        navView = activity.findViewById(R.id.nav_view);
        settle();
    }

    @After
    public void stopContainer() {
        ContextFunctionsKt.stopKoin();
    }

    // Runs posted work; Robolectric draws no frames, so the drawer's slide is stepped here.
    private void settle() {
        // Forty steps of 50 ms give two seconds of fake time; each computeScroll moves the
        // drawer's scroller to the advanced clock, so open and close animations finish.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    private int at() {
        // Id of the destination now shown; this throws a NullPointerException if the controller
        // has no current destination.
        return activity.getNavController().getCurrentDestination().getId();
    }

    private void choose(int drawerItem) {
        // Fires the item as a tap in the drawer would, through the menu's selection handling, then
        // lets the resulting navigation and drawer close finish.
        navView.getMenu().performIdentifierAction(drawerItem, 0);
        settle();
    }

    @Test
    public void startsAtHomeWithToolbarDrawerAndImportedQuestions() throws Exception {
        assertEquals(R.id.nav_home, at());
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertNotNull(activity.getSupportActionBar());
        assertFalse(drawer.isDrawerOpen(navView));
        // Reaches the repository's DAO through the view model to count what the start-up import
        // stored.
        QuestionDao dao = ((HomeViewModel) activity.getViewModel()).repository.questionsDao;
        // runBlocking bridges into the suspending count; from Java the suspend function takes the
        // continuation as its last parameter, so the lambda passes c through.
        int stored = BuildersKt.<Integer>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.count(c));
        String json = new String(activity.getAssets().open("qns.json").readAllBytes(), "UTF-8");
        // Every entry of the bundled qns.json must be stored exactly once; for example, an asset
        // with 300 entries must give 300 rows.
        assertEquals(new JSONArray(json).length(), stored);
    }

    @Test
    public void drawerLeadsToAboutShareAndRate() {
        // On home the toolbar's icon toggles the drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        assertTrue(drawer.isDrawerOpen(navView));
        // Choosing an item both navigates and closes the drawer.
        choose(R.id.nav_about);
        assertEquals(R.id.nav_about, at());
        assertFalse(drawer.isDrawerOpen(navView));

        choose(R.id.nav_share);
        // getNextStartedActivity removes and returns the oldest recorded start, so each check
        // consumes exactly one intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Scrum Guru"));

        choose(R.id.nav_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the store URL prefix is compared, not the package id that follows it.
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void toolbarLogoFollowsScreenAndQuizType() {
        ImageView logo = activity.findViewById(R.id.imgScrumLogo);
        // Each pair holds a route code and the logo resource expected after it; code 2 has no case
        // of its own and falls through to the About action in default.
        int[][] steps = {{0, R.drawable.ic_title_quiz_psm}, {1, R.drawable.ic_title_quiz_ppo},
                {2, R.drawable.ic_title_scrumguru}, {3, R.drawable.ic_scrum_guide_actionbar}};
        // Before any navigation the home logo is shown.
        assertEquals(R.drawable.ic_title_scrumguru, shadowOf(logo.getDrawable()).getCreatedFromResId());
        for (int[] step : steps) {
            // Each step starts from home, where the actions below are dispatched from.
            activity.getNavController().navigate(R.id.nav_home);
            switch (step[0]) {
                case 0: activity.getNavController().navigate(new HomeToQuizStartAction("psm", -1)); break;
                case 1: activity.getNavController().navigate(new HomeToQuizStartAction("ppo", -1)); break;
                case 3: activity.getNavController().navigate(new HomeToBrowserAction(1, "scrum_guide", true)); break;
                default: activity.getNavController().navigate(R.id.action_nav_home_to_nav_about);
            }
            settle();
            // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded
            // from, so the logo is compared by id, not by pixels.
            assertEquals(step[1], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
    }

    // The toolbar's Up reaches the screen first: the quiz goes to its up destination, About goes home.
    @Test
    public void upOnQuizAndAboutGoesHome() {
        activity.getNavController().navigate(new HomeToQuizStartAction("psm", -1));
        Bundle quiz = new Bundle();
        quiz.putString("type", "psm");
        quiz.putInt("qn_num", 20);
        // The quiz is reached through quiz start, so the back stack is home, quiz start, quiz; Up
        // must still land on home.
        activity.getNavController().navigate(R.id.action_nav_quiz_start_to_nav_quiz, quiz);
        settle();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        assertEquals(R.id.nav_home, at());

        // After About is chosen from the drawer, Up returns home as well.
        choose(R.id.nav_about);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        assertEquals(R.id.nav_home, at());
    }

    @Test
    public void backClosesDrawerGoesHomeThenAsksToExit() {
        // Back first only closes an open drawer, with no navigation and no prompt.
        drawer.openDrawer(GravityCompat.START);
        settle();
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(navView));
        // No dialog has been shown so far in this test.
        assertNull(ShadowDialog.getLatestDialog());

        activity.getNavController().navigate(R.id.action_nav_home_to_nav_about);
        // Away from home, back pops to home.
        activity.onBackPressed();
        settle();
        assertEquals(R.id.nav_home, at());

        // At home, back asks before leaving; the negative button dismisses the dialog and keeps
        // the activity.
        activity.onBackPressed();
        settle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        // Asking again and confirming finishes the activity.
        activity.onBackPressed();
        settle();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    // Java callers pass a mask: a set bit takes the helper's default (here the "OK" button).
    @Test
    public void alertFromJavaTakesDefaultsByMask() {
        // Only the message resource is given; the trailing mask is relied on to supply the
        // positive button, which must read OK.
        AlertDialog alert = ActivityExtensions.showAlert(activity, "Time up!", null, 0, R.string.str_quiz_auto_finish,
                0, null, null, null, null, false, false, false, false, null, null, null, null, null, 0, false, 1048566);
        settle();
        assertEquals(activity.getString(R.string.str_quiz_auto_finish),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Cancelling dismisses the alert without finishing the activity.
        alert.cancel();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateFlowStartsOnlyForAnAvailableUpdate() {
        // The fake holds the simulated update state; the proxy below forwards every call to it and
        // records the arguments of startUpdateFlowForResult.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        List<Object[]> flows = new ArrayList<>();
        // The field is replaced before ResolutionListener is created, so the listener reaches the
        // proxy through the activity.
        activity.appUpdateManager = (AppUpdateManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppUpdateManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startUpdateFlowForResult")) flows.add(args);
                    // This works because the fake implements AppUpdateManager; an exception from
                    // the fake comes back wrapped in InvocationTargetException.
                    return method.invoke(fake, args);
                });
        ResolutionListener listener = new ResolutionListener(activity);

        // Three cases in order: no update, an update with priority -1, then priority 0; only the
        // last may start a flow.
        fake.setUpdateNotAvailable();
        listener.onSuccess(fake.getAppUpdateInfo().getResult());
        // The argument is the version code offered by the fake, here 2.
        fake.setUpdateAvailable(2);
        fake.setUpdatePriority(-1);
        listener.onSuccess(fake.getAppUpdateInfo().getResult());
        assertTrue(flows.isEmpty());

        fake.setUpdatePriority(0);
        listener.onSuccess(fake.getAppUpdateInfo().getResult());
        assertEquals(1, flows.size());
        // Arguments by position in the int-type overload: update info, update type, activity,
        // request code.
        assertEquals(1, flows.get(0)[1]);
        assertSame(activity, flows.get(0)[2]);
        assertEquals(10500, flows.get(0)[3]);
        // Reaching the fake through the proxy makes it report the immediate flow as shown.
        assertTrue(fake.isImmediateFlowVisible());
    }

    @Test
    public void failedBannerIsReplacedOnceByTheOtherSize() {
        LinearLayout container = activity.findViewById(R.id.adView);
        // Setup leaves exactly one banner in the container.
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        // the smart size (reported as e.g. 320x50_as once loading has begun)
        assertTrue(banner.getAdSize().isFullWidth() && banner.getAdSize().isAutoHeight());

        ((AdBannerLoader) banner.getAdListener()).onAdFailedToLoad(3);
        assertEquals(1, container.getChildCount());
        AdView replacement = (AdView) container.getChildAt(0);
        // AdSize.BANNER is the fixed 320x50 size.
        assertEquals(AdSize.BANNER, replacement.getAdSize());
    }
}
