/*
 * Stores and reads quiz rows in the questions table through Room. The constructor builds one
 * insertion adapter that turns a QuestionsTable into the eight bound values of an INSERT OR
 * REPLACE. insertAll runs that adapter over a list inside one transaction, and count runs a
 * one-shot query. The two LiveData queries each keep one bound statement for their whole life and
 * re-run it whenever Room reports the questions table as changed. Every read maps cursor rows back
 * through the QuestionsTable constructor, so that constructor's null checks apply to each row
 * read.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class QuestionDaoImpl implements QuestionDao {
    /**
     * Database shared by every query here; it supplies the transactions, the query runner and the
     * invalidation tracker that the LiveData queries listen to.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for each insertAll call; it compiles the INSERT
     * once and rebinds it for every row.
     */
    public final EntityInsertionAdapter<QuestionsTable> __insertionAdapterOfQuestionsTable;

    public QuestionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestionsTable = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // A row that clashes with an existing one on a unique constraint replaces it
                // instead of failing, so inserting the same set twice leaves one copy.
                // Placeholders 1 to 8 follow the column list order, and the bind code below must
                // keep that order.
                return "INSERT OR REPLACE INTO `questions` (`id`,`type`,`question`,`ismultiple`,`category`,`options`,`answer`,`notes`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                // Hands the raw statement to a through the small wrapper, which is where the
                // values are bound.
                a(new BoundStatement(statement), object);
            }

            public void a(BoundStatement stmt, Object object) {
                // The adapter only ever receives QuestionsTable rows here; any other object fails
                // this cast.
                QuestionsTable value = (QuestionsTable) object;
                stmt.e.bindLong(1, value.id);
                // Each text column binds SQL NULL when its field is null, while id and ismultiple
                // are ints and always bind as numbers.
                if (value.type == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.type);
                }
                if (value.question == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.question);
                }
                stmt.e.bindLong(4, value.ismultiple);
                if (value.category == null) {
                    stmt.e.bindNull(5);
                } else {
                    stmt.e.bindString(5, value.category);
                }
                if (value.options == null) {
                    stmt.e.bindNull(6);
                } else {
                    stmt.e.bindString(6, value.options);
                }
                if (value.answer == null) {
                    stmt.e.bindNull(7);
                } else {
                    stmt.e.bindString(7, value.answer);
                }
                if (value.notes == null) {
                    stmt.e.bindNull(8);
                } else {
                    stmt.e.bindString(8, value.notes);
                }
            }
        };
    }

    @Override
    public Object insertAll(final List<QuestionsTable> questions,
            final Continuation<? super Unit> $completion) {
        // Runs the callable on Room's query executor and suspends the caller until it ends; the
        // Object result follows the Kotlin suspend convention of returning either the value or a
        // suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // open a write transaction on the database
                __db.beginTransaction();
                try {
                    // Binds and executes the compiled INSERT once per list element, in list order;
                    // an empty list inserts nothing but still commits.
                    __insertionAdapterOfQuestionsTable.insert(questions);
                    // Without this mark endTransaction rolls back; if any insert throws, this line
                    // is skipped, so either the whole list is kept or none of it is.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM questions";
        // Acquired afresh on each call and released in the finally below, so no statement outlives
        // a single count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Reads straight from the database cursor with no cancellation signal; the cursor
                // is closed in the finally block.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // The null branches cover a cursor with no row or a NULL value; in those cases
                    // the caller receives null rather than 0.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<QuestionsTable>> getQuestionsByCategory(final String type) {
        // Filters on the type column, not on category; there is no ORDER BY, so rows come back in
        // whatever order SQLite yields.
        final String _sql = "SELECT * FROM questions WHERE type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, type);
        // The statement is bound once here and reused on every re-run. The LiveData runs the
        // callable when it becomes active and again each time the questions table is invalidated
        // while it is observed.
        return __db.getInvalidationTracker().createLiveData(new String[]{"questions"}, false, new Callable<List<QuestionsTable>>() {
            @Override
            public List<QuestionsTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // before any row is read.
                    final int _cursorIndexOfId = Helpers.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = Helpers.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfQuestion = Helpers.getColumnIndexOrThrow(_cursor, "question");
                    final int _cursorIndexOfIsmultiple = Helpers.getColumnIndexOrThrow(_cursor, "ismultiple");
                    final int _cursorIndexOfCategory = Helpers.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfOptions = Helpers.getColumnIndexOrThrow(_cursor, "options");
                    final int _cursorIndexOfAnswer = Helpers.getColumnIndexOrThrow(_cursor, "answer");
                    final int _cursorIndexOfNotes = Helpers.getColumnIndexOrThrow(_cursor, "notes");
                    // getCount sizes the list to the number of rows, so an empty result gives an
                    // empty list, never null.
                    final List<QuestionsTable> _result = new ArrayList<QuestionsTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionsTable _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpQuestion;
                        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                        final int _tmpIsmultiple;
                        _tmpIsmultiple = _cursor.getInt(_cursorIndexOfIsmultiple);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final String _tmpOptions;
                        _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final String _tmpNotes;
                        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        // The constructor rejects a null type, question, category, options or
                        // answer, so a row with NULL in any of those columns makes this run throw;
                        // only notes may be NULL.
                        _item = new QuestionsTable(_tmpId,_tmpType,_tmpQuestion,_tmpIsmultiple,_tmpCategory,_tmpOptions,_tmpAnswer,_tmpNotes);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement only when the callable is garbage-collected, because every
            // re-run above needs it still bound.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionsTable>> getQuestionsByTypeLimited(final String type,
            final int limit) {
        // RANDOM() reshuffles on each run, so every invalidation of the questions table delivers a
        // fresh random pick. Example: 30 rows of the type with a limit of 10 gives 10 of them in
        // random order; when fewer rows match, all of them are returned. SQLite treats a negative
        // limit as no limit.
        final String _sql = "SELECT * FROM questions WHERE type=? ORDER BY RANDOM() LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        return __db.getInvalidationTracker().createLiveData(new String[]{"questions"}, false, new Callable<List<QuestionsTable>>() {
            @Override
            public List<QuestionsTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = Helpers.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = Helpers.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfQuestion = Helpers.getColumnIndexOrThrow(_cursor, "question");
                    final int _cursorIndexOfIsmultiple = Helpers.getColumnIndexOrThrow(_cursor, "ismultiple");
                    final int _cursorIndexOfCategory = Helpers.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfOptions = Helpers.getColumnIndexOrThrow(_cursor, "options");
                    final int _cursorIndexOfAnswer = Helpers.getColumnIndexOrThrow(_cursor, "answer");
                    final int _cursorIndexOfNotes = Helpers.getColumnIndexOrThrow(_cursor, "notes");
                    // Same row mapping and null rules as the unlimited query above.
                    final List<QuestionsTable> _result = new ArrayList<QuestionsTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionsTable _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpQuestion;
                        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                        final int _tmpIsmultiple;
                        _tmpIsmultiple = _cursor.getInt(_cursorIndexOfIsmultiple);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final String _tmpOptions;
                        _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final String _tmpNotes;
                        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        _item = new QuestionsTable(_tmpId,_tmpType,_tmpQuestion,_tmpIsmultiple,_tmpCategory,_tmpOptions,_tmpAnswer,_tmpNotes);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /** Room's column lookup by name. */
    private static final class Helpers {
        /**
         * Returns the cursor position of the named column and throws when the result set has no
         * such column.
         */
        static int getColumnIndexOrThrow(Cursor cursor, String name) {
            return CursorUtil.getColumnIndexOrThrow(cursor, name);
        }
    }

    /** The statement that the insertion adapter binds its row into. */
    private static final class BoundStatement {
        final SupportSQLiteStatement e;

        BoundStatement(SupportSQLiteStatement e) {
            this.e = e;
        }
    }
}
