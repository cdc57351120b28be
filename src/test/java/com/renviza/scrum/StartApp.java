/*
 * Boots the application and its launcher activity under Robolectric the way a launcher tap would,
 * lets queued main-looper work run, renders the decor view to a PNG and prints the visible,
 * non-empty texts. The activity class comes from the package manager's launch intent, so the test
 * follows whatever launcher the manifest declares. NATIVE graphics mode is what lets draw()
 * produce real pixels for the capture. The Koin context started during the run is stopped
 * afterwards, so a later test in the same JVM can start its own.
 */
package com.renviza.scrum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user opens it (the manifest's application and launcher activity), writes the
 * first screen to target/start-screen.png and prints its visible texts:
 * {@code mvn -B test -Dtest=StartApp}. Not part of the normal test run (no Test suffix).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @After
    public void stopContainer() {
        // Stops the global Koin context so the next test's application can start a new one.
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER entry; without one this returns null and the next
        // line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advances the fake clock two seconds so delayed posts on the main looper run before the
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, so it follows the @Config qualifier:
        // 411x891dp at xxhdpi (3x) is about 1233x2673 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName()
                + "; first screen: " + png.getAbsolutePath() + "; visible texts:");
        printTexts(screen);
    }

    /**
     * Depth-first walk in child order; isShown is false when the view or any ancestor is not
     * VISIBLE, so a hidden subtree is skipped whole.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
