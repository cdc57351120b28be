/*
 * Checks the container that the manifest's application starts under Robolectric. The database,
 * DAO, repository and ad request each resolve to one shared object. The banner's ServiceLocator
 * passes its qualifier on. The SharedPreferences it gives is the "scrumhelp" file. Every view
 * model type yields a new object on each lookup. The container is stopped after each test.
 */
package com.renviza.scrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.SharedPreferences;

import app.base2.ScrumViewModel;
import app.base2.ServiceLocator;
import app.browser.BrowserViewModel;
import app.data.QuestionDao;
import app.data.QuestionRepository;
import app.home.HomeViewModel;
import app.home2.QuestionListViewModel;
import app.quiz.QuizViewModel;
import app.scrum.core.ui.quizstart.QuizItemModel;

import com.google.android.gms.ads.AdRequest;
import com.renviza.scrum.data.AppDatabase;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.error.NoBeanDefFoundException;
import org.koin.core.qualifier.QualifierKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrumGuruTest {
    @After
    public void stopContainer() {
        // Stopping lets the next test's application start the container again.
        ContextFunctionsKt.stopKoin();
    }

    private static Object get(Koin koin, Class<?> type) {
        // Resolves by Kotlin class, with no qualifier and no parameters.
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    // The manifest's ScrumGuru has started the container: singles once, view models anew per request.
    @Test
    public void startedContainerResolvesWhatTheScreensAskFor() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ScrumGuru);
        Koin koin = KoinContextHandler.INSTANCE.get();

        for (Class<?> single : new Class<?>[]{AppDatabase.class, QuestionDao.class, QuestionRepository.class, AdRequest.class}) {
            assertTrue(single.isInstance(get(koin, single)));
            assertSame(get(koin, single), get(koin, single));
        }
        // The banner's locator hands its qualifier on: none is declared under this one.
        try {
            new ServiceLocator(app, QualifierKt.named("other"), null).invoke();
            fail("the qualifier was dropped");
        } catch (Exception e) {
            assertTrue(e instanceof NoBeanDefFoundException);
        }
        SharedPreferences preferences = (SharedPreferences) get(koin, SharedPreferences.class);
        // commit writes at once, so reading straight from the file sees the value.
        preferences.edit().putInt("~intrAd~", 1).commit();
        // Mode 0 is MODE_PRIVATE.
        assertEquals(1, app.getSharedPreferences("scrumhelp", 0).getInt("~intrAd~", 0));

        for (Class<?> viewModel : new Class<?>[]{ScrumViewModel.class, HomeViewModel.class, QuestionListViewModel.class,
                QuizViewModel.class, QuizItemModel.class, BrowserViewModel.class}) {
            Object first = get(koin, viewModel);
            assertTrue(viewModel.isInstance(first));
            // A second lookup must give a different instance.
            assertNotSame(first, get(koin, viewModel));
        }
    }

}
