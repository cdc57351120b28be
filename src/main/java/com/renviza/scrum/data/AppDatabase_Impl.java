/*
 * Concrete Room database for the questions table: it supplies the open helper, a tracker watching
 * questions, a table-clearing routine and the open hook.
 */
package com.renviza.scrum.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.QuestionDao;
import app.databinding.AppDatabaseProvider;

import java.util.HashMap;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile QuestionDao questionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return AppDatabaseProvider.createOpenHelper(this, configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so only writes to questions notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), "questions");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `questions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves the WAL contents into the main file first.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while one is open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // Called by the open helper's delegate once the database file is open.
    public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the connection Room queries through and readies the tracker on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
