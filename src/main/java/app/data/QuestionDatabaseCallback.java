package app.data;

import android.database.Cursor;

import com.renviza.scrum.data.AppDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

public class QuestionDatabaseCallback extends RoomOpenHelper.Delegate {
   /**
    * Set once in the constructor and used only by onOpen.
    */
   public final AppDatabase_Impl database;

   /**
    * version is passed up to RoomOpenHelper.Delegate as the schema version this delegate
    * describes.
    */
   public QuestionDatabaseCallback(AppDatabase_Impl database, int version) {
      super(version);
      this.database = database;
   }

   /**
    * IF NOT EXISTS lets the statements run again harmlessly, and INSERT OR REPLACE overwrites the
    * hash row rather than adding a second one. The hash written here is the same string passed as
    * the identity hash to RoomOpenHelper in AppDatabaseProvider.createOpenHelper.
    */
   @Override
   public void createAllTables(SupportSQLiteDatabase _db) {
      SchemaDatabase db = new SchemaDatabase(_db);
      // Only notes may be NULL, and id is the autoincrement primary key; onValidateSchema below
      // must describe exactly these types and nullability.
      db.e.execSQL("CREATE TABLE IF NOT EXISTS `" + "questions" + "` (`" + "id" + "` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `" + "type" + "` TEXT NOT NULL, `" + "question" + "` TEXT NOT NULL, `" + "ismultiple" + "` INTEGER NOT NULL, `" + "category" + "` TEXT NOT NULL, `" + "options" + "` TEXT NOT NULL, `" + "answer" + "` TEXT NOT NULL, `" + "notes" + "` TEXT)");
      db.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      db.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acd7b083be7fb32e9e6c4ed5ad16335f')");
   }

   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
      // The last Column argument records where the definition came from: 1 for these expected
      // columns, 2 for the ones read from disk below. Primary-key position is 1 for id and 0 for
      // every other column.
      HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<>(8);
      _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      _columnsQuestions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("ismultiple", new TableInfo.Column("ismultiple", "INTEGER", true, 0, null, 1));
      _columnsQuestions.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, 1));
      _columnsQuestions.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
      // Both expected sets are empty, so any foreign key found on disk makes the comparison fail.
      HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<>(0);
      HashSet<TableInfo.Index> _indicesQuestions = new HashSet<>(0);
      TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);

      // columns of the table as it exists on disk
      Cursor columnsCursor = _db.query(new SimpleSQLiteQuery("PRAGMA table_info(`questions`)"));
      HashMap<String, TableInfo.Column> existingColumns = new HashMap<>();
      try {
         // With no result columns nothing is read, so existingColumns stays empty and cannot equal
         // the expected eight.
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
               // pk is 0 for non-key columns and the 1-based key position otherwise, so id must
               // read 1 to match.
               int primaryKeyPosition = columnsCursor.getInt(primaryKeyColumn);
               String defaultValue = columnsCursor.getString(defaultValueColumn);
               existingColumns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
            }
         }
      } finally {
         columnsCursor.close();
      }

      // foreign keys; only the first row (seq 0) of each key is read
      HashSet<TableInfo.ForeignKey> existingForeignKeys = new HashSet<>();
      Cursor foreignKeysCursor = _db.query(new SimpleSQLiteQuery("PRAGMA foreign_key_list(`questions`)"));
      try {
         int idColumn = foreignKeysCursor.getColumnIndex("id");
         int seqColumn = foreignKeysCursor.getColumnIndex("seq");
         int tableColumn = foreignKeysCursor.getColumnIndex("table");
         int onDeleteColumn = foreignKeysCursor.getColumnIndex("on_delete");
         int onUpdateColumn = foreignKeysCursor.getColumnIndex("on_update");
         // The helper walks every row itself, so the loop below moves the cursor with
         // moveToPosition instead of relying on where the cursor was left.
         List<ForeignKeyMapping> mappings = readForeignKeyFieldMappings(foreignKeysCursor);
         int count = foreignKeysCursor.getCount();
         for (int i = 0; i < count; i++) {
            foreignKeysCursor.moveToPosition(i);
            // A multi-column key has one row per column under one id. For id 3 with rows (seq 0,
            // a→x) and (seq 1, b→y), only the seq 0 row builds a key, and it gets columns [a, b]
            // and references [x, y].
            if (foreignKeysCursor.getInt(seqColumn) != 0) {
               continue;
            }
            int id = foreignKeysCursor.getInt(idColumn);
            ArrayList<String> columns = new ArrayList<>();
            ArrayList<String> referenceColumns = new ArrayList<>();
            // mappings is sorted by id and then sequence, so columns and referenceColumns keep the
            // key's column order.
            for (ForeignKeyMapping mapping : mappings) {
               if (mapping.e == id) {
                  columns.add(mapping.g);
                  referenceColumns.add(mapping.h);
               }
            }
            existingForeignKeys.add(new TableInfo.ForeignKey(foreignKeysCursor.getString(tableColumn), foreignKeysCursor.getString(onDeleteColumn),
                  foreignKeysCursor.getString(onUpdateColumn), columns, referenceColumns));
         }
      } finally {
         foreignKeysCursor.close();
      }

      // indices created by statements; null when they cannot be read
      Cursor indicesCursor = _db.query(new SimpleSQLiteQuery("PRAGMA index_list(`questions`)"));
      HashSet<TableInfo.Index> existingIndices;
      try {
         int nameColumn = indicesCursor.getColumnIndex("name");
         int originColumn = indicesCursor.getColumnIndex("origin");
         int uniqueColumn = indicesCursor.getColumnIndex("unique");
         if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
            existingIndices = new HashSet<>();
            while (indicesCursor.moveToNext()) {
               // Indices made by PRIMARY KEY or UNIQUE constraints have a different origin and are
               // skipped.
               if (!"c".equals(indicesCursor.getString(originColumn))) {
                  continue;
               }
               TableInfo.Index index = readIndex(_db, indicesCursor.getString(nameColumn), indicesCursor.getInt(uniqueColumn) == 1);
               // A single unreadable index discards the whole set as null and ends the scan.
               if (index == null) {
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

      TableInfo _existingQuestions = new TableInfo("questions", existingColumns, existingForeignKeys, existingIndices);
      // On mismatch, the message names the table and its entity class and prints the expected and
      // found descriptions.
      if (!_infoQuestions.equals(_existingQuestions)) {
         return new RoomOpenHelper.ValidationResult(false, "questions(com.renviza.scrum.data.QuestionsTable).\n Expected:\n" + _infoQuestions + "\n Found:\n" + _existingQuestions);
      } else {
         return new RoomOpenHelper.ValidationResult(true, (String)null);
      }
   }

   /**
    * Only `questions` is dropped; room_master_table is left in place.
    */
   @Override
   public void dropAllTables(SupportSQLiteDatabase _db) {
      _db.execSQL("DROP TABLE IF EXISTS `questions`");
   }

   @Override
   public void onCreate(SupportSQLiteDatabase _db) {
   }

   /**
    * Forwards to the database passed to the constructor.
    */
   @Override
   public void onOpen(SupportSQLiteDatabase _db) {
      database.onOpen(_db);
   }

   /** The database that the create statements run on. */
   private static final class SchemaDatabase {
      final SupportSQLiteDatabase e;

      SchemaDatabase(SupportSQLiteDatabase e) {
         this.e = e;
      }
   }

   // One row of PRAGMA foreign_key_list: the key id (e), its position in the key, and the column
   // pair from (g) and to (h).
   private static final class ForeignKeyMapping implements Comparable<ForeignKeyMapping> {
      final int e;
      final int sequence;
      final String g;
      final String h;

      ForeignKeyMapping(int id, int sequence, String from, String to) {
         this.e = id;
         this.sequence = sequence;
         this.g = from;
         this.h = to;
      }

      /**
       * Orders by key id, then by position within the key. For example, (id 1, seq 1) versus (id
       * 1, seq 0) gives byId 0 and then 1 - 0 = 1, so the seq 0 row sorts first.
       */
      @Override
      public int compareTo(ForeignKeyMapping other) {
         int byId = e - other.e;
         return byId == 0 ? sequence - other.sequence : byId;
      }
   }

   /**
    * Reads every row from position 0 whatever the cursor's current position, and leaves the cursor
    * on the last row. An empty cursor gives an empty list.
    */
   private static List<ForeignKeyMapping> readForeignKeyFieldMappings(Cursor cursor) {
      int idColumn = cursor.getColumnIndex("id");
      int seqColumn = cursor.getColumnIndex("seq");
      int fromColumn = cursor.getColumnIndex("from");
      int toColumn = cursor.getColumnIndex("to");
      List<ForeignKeyMapping> result = new ArrayList<>();
      for (int i = 0, count = cursor.getCount(); i < count; i++) {
         cursor.moveToPosition(i);
         result.add(new ForeignKeyMapping(cursor.getInt(idColumn), cursor.getInt(seqColumn),
               cursor.getString(fromColumn), cursor.getString(toColumn)));
      }
      // Sorting lets the caller collect each key's columns in sequence order.
      Collections.sort(result);
      return result;
   }

   // The index's columns in key order (rows with a negative cid are not table columns); null when
   // PRAGMA index_xinfo lacks the columns needed.
   private static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
      Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
      try {
         int seqnoColumn = cursor.getColumnIndex("seqno");
         int cidColumn = cursor.getColumnIndex("cid");
         int nameColumn = cursor.getColumnIndex("name");
         // Returning null here makes onValidateSchema set its whole index set to null.
         if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1) {
            return null;
         }
         // Keying by seqno puts the columns in index order whatever order the rows arrive in.
         TreeMap<Integer, String> columns = new TreeMap<>();
         while (cursor.moveToNext()) {
            if (cursor.getInt(cidColumn) >= 0) {
               columns.put(cursor.getInt(seqnoColumn), cursor.getString(nameColumn));
            }
         }
         return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()));
      } finally {
         cursor.close();
      }
   }
}
