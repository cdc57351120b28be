/*
 * Robolectric tests of the question storage, each run on a database opened the way the app opens
 * it. open() runs AppDatabaseProvider with a context holder and keeps the database, so close() can
 * shut it after the test. Rows go in through QuestionDao and come out through QuestionRepository's
 * LiveData, which await() waits on by pumping the main looper. QuestionInsertJob imports the
 * bundled qns.json, QuestionsTable.toModel builds a QuizState, and both QuestionDatabaseCallback
 * and Room's own open check the schema.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.databinding.AppContextHolder;
import app.databinding.AppDatabaseProvider;
import app.model.QuizState;

import com.renviza.scrum.data.AppDatabase_Impl;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuestionStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDatabase_Impl database;

    @After
    public void close() {
        // database stays null when a test fails before open(); only the last database opened is
        // closed here.
        if (database != null) database.close();
    }

    // The database as the app builds it: from the asset, through AppDatabaseProvider.
    private QuestionDao open() {
        AppContextHolder owner = new AppContextHolder(1) {
            @Override
            public Object s(Object receiver) {
                return null;
            }
        };
        owner.context = context;
        // Both arguments are null, so no scope or parameters are given. The result is cast to
        // AppDatabase_Impl so the test can close it and reach its open helper.
        database = (AppDatabase_Impl) new AppDatabaseProvider(owner).invoke(null, null);
        return new QuestionDaoImpl(database);
    }

    private static int count(QuestionDao dao) throws InterruptedException {
        // count is a suspend call, so runBlocking supplies the continuation c and waits for the
        // number.
        return BuildersKt.<Integer>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.count(c));
    }

    private static QuestionsTable row(int id, String type) {
        // Two options, a and b, with only the first one correct.
        return new QuestionsTable(id, type, "Q" + id, 0, "Scrum Team", "[\"a\",\"b\"]", "[1,0]", null);
    }

    // Room computes LiveData on its IO executor and posts the value to the main looper.
    private static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        live.observeForever(observer);
        // At most 500 rounds of 10 ms, about five seconds. Each round idles the main looper so a
        // posted value reaches the observer. The loop stops once a non-null value passes done; if
        // none does, the last value is still returned for the assertions to report.
        for (int i = 0; i < 500 && (last.get() == null || !done.test(last.get())); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        live.removeObserver(observer);
        return last.get();
    }

    private static void assertAllOfType(List<QuestionsTable> rows, String type) {
        for (QuestionsTable q : rows) assertEquals(type, q.type);
    }

    @Test
    public void insertedRowsAreCountedAndReadByTypeThroughTheRepository() throws Exception {
        QuestionDao dao = open();
        QuestionRepository repository = new QuestionRepository(dao);
        // A limit of 0 returns every row of the type, as the later size of 3 shows.
        LiveData<List<QuestionsTable>> all = repository.getQuestions("psm", 0);
        assertTrue(await(all, List::isEmpty).isEmpty());

        // Three of the four rows are psm, so count sees 4 while the psm list should reach 3.
        List<QuestionsTable> rows = Arrays.asList(row(1, "psm"), row(2, "ppo"), row(3, "psm"), row(4, "psm"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertAll(rows, c));
        assertEquals(4, count(dao));

        // the observed full list is refreshed by the insert; only rows of the type
        List<QuestionsTable> psm = await(all, l -> l.size() == 3);
        assertEquals(3, psm.size());
        assertAllOfType(psm, "psm");
        // A limit of 2 cuts the three psm rows down to two.
        List<QuestionsTable> limited = await(repository.getQuestions("psm", 2), l -> !l.isEmpty());
        assertEquals(2, limited.size());
        assertAllOfType(limited, "psm");
    }

    @Test
    public void insertJobImportsTheFileOnlyWhenCountsDifferAndSkipsMalformedEntries() throws Exception {
        QuestionDao dao = open();
        String json;
        try (InputStream in = context.getAssets().open("qns.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray file = new JSONArray(json);
        ArrayList<QuestionsTable> imported = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new QuestionInsertJob(dao, file, imported).insertQuestions(c));
        // On the empty database every entry is imported and reported in the list.
        assertEquals(file.length(), imported.size());
        assertEquals(file.length(), count(dao));

        ArrayList<QuestionsTable> again = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new QuestionInsertJob(dao, file, again).insertQuestions(c));
        // When run again with an equal row count, the job imports nothing.
        assertTrue(again.isEmpty());

        // two more entries, one without a question and one not an object: the counts differ, the
        // rest is stored again
        file.put(new JSONObject().put("id", 999).put("type", "psm"));
        file.put("not a question");
        ArrayList<QuestionsTable> withBad = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new QuestionInsertJob(dao, file, withBad).insertQuestions(c));
        // With N valid entries, the array now holds N + 2. N rows are reported and the table still
        // counts N, so the re-import adds no copies of the earlier rows.
        assertEquals(file.length() - 2, withBad.size());
        assertEquals(file.length() - 2, count(dao));
    }

    @Test
    public void toModelBuildsLabelsSelectionAndCorrectAnswers() {
        QuizState quiz = new QuestionsTable(7, "ppo", "Pick two", 1, "Scrum Events",
                "[\"A\",\"B\",\"C\"]", "[1,0,1]", null).toModel(true);
        assertEquals(Arrays.asList("A", "B", "C"), quiz.labels);
        assertEquals(Arrays.asList(false, false, false), quiz.selected);
        assertEquals(Arrays.asList(true, false, true), quiz.correctAnswers);
        assertTrue(quiz.allowPartial);
        assertTrue(quiz.locked);
        assertEquals("Pick two", quiz.title);
        assertEquals("Scrum Events", quiz.subject);
        assertEquals("", quiz.note);
    }

    @Test
    public void assetSchemaPassesValidationAndAMismatchingTableIsReported() {
        open();
        // The callback is built for version 1 and checks the schema of the database just opened
        // from the asset.
        QuestionDatabaseCallback callback = new QuestionDatabaseCallback(database, 1);
        assertTrue(callback.onValidateSchema(database.getOpenHelper().getWritableDatabase()).isValid);
        database.close();

        // an existing file of the current version but without Room's identity row is validated
        File path = context.getDatabasePath("scrumguru");
        SQLiteDatabase.deleteDatabase(path);
        SQLiteDatabase wrong = SQLiteDatabase.openOrCreateDatabase(path, null);
        // This table has only two of the columns the QuestionsTable rows carry, so it cannot match
        // the entity.
        wrong.execSQL("CREATE TABLE questions (id INTEGER PRIMARY KEY NOT NULL, type TEXT)");
        wrong.setVersion(1);
        wrong.close();
        open();
        try {
            // Opening runs Room's validation, which throws IllegalStateException with an Expected
            // ... Found message.
            database.getOpenHelper().getWritableDatabase();
            fail("the mismatching table was accepted");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Expected") && e.getMessage().contains("Found"));
        }
    }
}
