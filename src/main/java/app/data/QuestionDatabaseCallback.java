package app.data;

import android.database.Cursor;

import com.renviza.scrum.data.AppDatabase_Impl;

import g.x.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates the questions schema and checks that an existing file matches it column by column,
 * including its foreign keys and indices.
 */
public class QuestionDatabaseCallback extends k_2.a {
   public final AppDatabase_Impl database;

   public QuestionDatabaseCallback(AppDatabase_Impl database, int version) {
      super(version);
      this.database = database;
   }

   @Override
   public void a(g.z.a.b _db) {
      g.z.a.f.a db = (g.z.a.f.a) _db;
      // Column names, types and nullability here must match the expected map built in b, or
      // validation reports a mismatch.
      db.e.execSQL("CREATE TABLE IF NOT EXISTS `" + "questions" + "` (`" + "id" + "` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `" + "type" + "` TEXT NOT NULL, `" + "question" + "` TEXT NOT NULL, `" + "ismultiple" + "` INTEGER NOT NULL, `" + "category" + "` TEXT NOT NULL, `" + "options" + "` TEXT NOT NULL, `" + "answer" + "` TEXT NOT NULL, `" + "notes" + "` TEXT)");
      db.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // The fixed id 42 keeps a single row, and the hash must equal the identity string given to
      // the open helper.
      db.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acd7b083be7fb32e9e6c4ed5ad16335f')");
   }

   @Override
   public k_2.b b(g.z.a.b _db) {
      // Expected layout: only id is the primary key, at position 1, and notes is the only nullable
      // column.
      HashMap<String, g.x.s.c.a> _columnsQuestions = new HashMap<>(8);
      _columnsQuestions.put("id", new g.x.s.c.a("id", "INTEGER", true, 1, null, 1));
      _columnsQuestions.put("type", new g.x.s.c.a("type", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("question", new g.x.s.c.a("question", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("ismultiple", new g.x.s.c.a("ismultiple", "INTEGER", true, 0, null, 1));
      _columnsQuestions.put("category", new g.x.s.c.a("category", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("options", new g.x.s.c.a("options", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("answer", new g.x.s.c.a("answer", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("notes", new g.x.s.c.a("notes", "TEXT", false, 0, null, 1));
      HashSet<g.x.s.c.b> _foreignKeysQuestions = new HashSet<>(0);
      HashSet<g.x.s.c.d_2> _indicesQuestions = new HashSet<>(0);
      g.x.s.c _infoQuestions = new g.x.s.c("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
      g.z.a.f.a db = (g.z.a.f.a) _db;

      // columns of the table as it exists on disk
      Cursor columnsCursor = db.c(new g.z.a.a("PRAGMA table_info(`questions`)"));
      HashMap<String, g.x.s.c.a> existingColumns = new HashMap<>();
      try {
         // A table that does not exist yields no columns, so the map stays empty and the
         // comparison fails.
         if (columnsCursor.getColumnCount() > 0) {
            int nameColumn = columnsCursor.getColumnIndex("name");
            int typeColumn = columnsCursor.getColumnIndex("type");
            int notNullColumn = columnsCursor.getColumnIndex("notnull");
            int primaryKeyColumn = columnsCursor.getColumnIndex("pk");
            int defaultValueColumn = columnsCursor.getColumnIndex("dflt_value");
            while (columnsCursor.moveToNext()) {
               String name = columnsCursor.getString(nameColumn);
               String type = columnsCursor.getString(typeColumn);
               boolean notNull = columnsCursor.getInt(notNullColumn) != 0;
               int primaryKeyPosition = columnsCursor.getInt(primaryKeyColumn);
               String defaultValue = columnsCursor.getString(defaultValueColumn);
               existingColumns.put(name, new g.x.s.c.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
            }
         }
      } finally {
         columnsCursor.close();
      }

      // foreign keys; only the first row (seq 0) of each key is read
      HashSet<g.x.s.c.b> existingForeignKeys = new HashSet<>();
      Cursor foreignKeysCursor = db.c(new g.z.a.a("PRAGMA foreign_key_list(`questions`)"));
      try {
         int idColumn = foreignKeysCursor.getColumnIndex("id");
         int seqColumn = foreignKeysCursor.getColumnIndex("seq");
         int tableColumn = foreignKeysCursor.getColumnIndex("table");
         int onDeleteColumn = foreignKeysCursor.getColumnIndex("on_delete");
         int onUpdateColumn = foreignKeysCursor.getColumnIndex("on_update");
         List<g.x.s.c.c_2> mappings = g.x.s.c.a(foreignKeysCursor);
         int count = foreignKeysCursor.getCount();
         for (int i = 0; i < count; i++) {
            foreignKeysCursor.moveToPosition(i);
            // Rows with seq above 0 belong to a key already built from the mappings gathered for
            // the same id.
            if (foreignKeysCursor.getInt(seqColumn) != 0) {
               continue;
            }
            int id = foreignKeysCursor.getInt(idColumn);
            ArrayList<String> columns = new ArrayList<>();
            ArrayList<String> referenceColumns = new ArrayList<>();
            for (g.x.s.c.c_2 mapping : mappings) {
               if (mapping.e == id) {
                  columns.add(mapping.g);
                  referenceColumns.add(mapping.h);
               }
            }
            existingForeignKeys.add(new g.x.s.c.b(foreignKeysCursor.getString(tableColumn), foreignKeysCursor.getString(onDeleteColumn),
                  foreignKeysCursor.getString(onUpdateColumn), columns, referenceColumns));
         }
      } finally {
         foreignKeysCursor.close();
      }

      // indices created by statements; null when they cannot be read
      Cursor indicesCursor = db.c(new g.z.a.a("PRAGMA index_list(`questions`)"));
      HashSet<g.x.s.c.d_2> existingIndices;
      try {
         int nameColumn = indicesCursor.getColumnIndex("name");
         int originColumn = indicesCursor.getColumnIndex("origin");
         int uniqueColumn = indicesCursor.getColumnIndex("unique");
         if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
            existingIndices = new HashSet<>();
            while (indicesCursor.moveToNext()) {
               // Only indices with origin "c", made by CREATE INDEX, are compared; those from
               // constraints are skipped.
               if (!"c".equals(indicesCursor.getString(originColumn))) {
                  continue;
               }
               g.x.s.c.d_2 index = g.x.s.c.b(db, indicesCursor.getString(nameColumn), indicesCursor.getInt(uniqueColumn) == 1);
               if (index == null) {
                  // If any index cannot be read, the whole set becomes null instead of being
                  // partly filled.
                  existingIndices = null;
                  break;
               }
               existingIndices.add(index);
            }
         } else {
            existingIndices = null;
         }
      } finally {
         indicesCursor.close();
      }

      g.x.s.c _existingQuestions = new g.x.s.c("questions", existingColumns, existingForeignKeys, existingIndices);
      // On a mismatch, the message lists both the expected and the found table so the difference
      // can be seen.
      if (!_infoQuestions.equals(_existingQuestions)) {
         return new k_2.b(false, "questions(com.renviza.scrum.data.QuestionsTable).\n Expected:\n" + _infoQuestions + "\n Found:\n" + _existingQuestions);
      } else {
         return new k_2.b(true, (String)null);
      }
   }
}
