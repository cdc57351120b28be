package app.databinding;

import android.app.ActivityManager;
import android.content.Context;

import app.data.QuestionDatabaseCallback;

import com.renviza.scrum.data.AppDatabase;
import com.renviza.scrum.data.AppDatabase_Impl;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;


/**
 * Two-argument factory that builds the AppDatabase by hand: a config, the generated
 * implementation, and an open helper over the packaged asset.
 */
public final class AppDatabaseProvider extends DefinitionFactory {
   public final AppContextHolder owner;

   public AppDatabaseProvider(AppContextHolder owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public Object q(Object receiver, Object it) {
      Context applicationContext = this.owner.context.getApplicationContext();
      RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
      RoomDatabase.JournalMode walMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
      // Checked before any other setup, so a missing application context fails with this message
      // instead of later inside the config.
      if (applicationContext == null) {
         throw new IllegalArgumentException("Cannot provide null context for the database.");
      }
      Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
      FrameworkSQLiteOpenHelperFactory frameworkFactory = new FrameworkSQLiteOpenHelperFactory();
      // The database is prepackaged from the asset "database/scrumguru.db", which is also passed
      // to the config.
      AssetCopyFactory openHelperFactory = new AssetCopyFactory("database/scrumguru.db", frameworkFactory);
      ActivityManager activityManager;
      // write-ahead logging unless the device is low on RAM
      DatabaseConfiguration roomConfig = new DatabaseConfiguration(applicationContext, "scrumguru", openHelperFactory, migrations, null, false,
            (activityManager = (ActivityManager) applicationContext.getSystemService("activity")) != null
            && !activityManager.isLowRamDevice() ? walMode : RoomDatabase.JournalMode.TRUNCATE,
            ioExecutor, ioExecutor, false, false, true, null, "database/scrumguru.db", null);
      String roomPackageName = AppDatabase.class.getPackage().getName();
      String canonicalName = AppDatabase.class.getCanonicalName();
      boolean walEnabled = true;
      // generated implementation: <package>.<Class>_Impl
      String rawClassName = (!roomPackageName.isEmpty() ? canonicalName.substring(roomPackageName.length() + 1) : canonicalName)
            .replace('.', '_') + "_Impl";
      Object instance;
      try {
         instance = Class.forName(roomPackageName.isEmpty() ? rawClassName : roomPackageName + "." + rawClassName).newInstance();
      } catch (ClassNotFoundException e) {
         throw new RuntimeException((new StringBuilder()).append("cannot find implementation for ").append(AppDatabase.class.getCanonicalName()).append(". ").append(rawClassName).append(" does not exist").toString());
      } catch (IllegalAccessException e) {
         throw new RuntimeException((new StringBuilder()).append("Cannot access the constructor").append(AppDatabase.class.getCanonicalName()).toString());
      } catch (InstantiationException e) {
         throw new RuntimeException((new StringBuilder()).append("Failed to create an instance of ").append(AppDatabase.class.getCanonicalName()).toString());
      }

      RoomDatabase database = (RoomDatabase) instance;
      AppDatabase_Impl impl = (AppDatabase_Impl) database;
      // Room's own start-up builds the open helper (createOpenHelper below) and sets up the rest:
      // The helper must be attached before write-ahead logging is toggled on it.
      // Write-ahead logging stays on only when the config chose it, which is never on a low-RAM
      // device.
      // Only when the config flag is set is the tracker handed on to the extra object built from
      // the context and name.
      impl.init(roomConfig);

      return (AppDatabase) database;
   }

   /**
    * The open helper that AppDatabase_Impl creates: the schema callback with its identity hashes,
    * over the config's factory.
    */
   public static SupportSQLiteOpenHelper createOpenHelper(AppDatabase_Impl impl, DatabaseConfiguration roomConfig) {
      // The first hash is the schema identity the callback writes into room_master_table; changing
      // the schema without changing both breaks the open-time check.
      RoomOpenHelper openHelper = new RoomOpenHelper(roomConfig, new QuestionDatabaseCallback(impl, 1), "acd7b083be7fb32e9e6c4ed5ad16335f",
            "bd6b112b6dc4e9be25d0a865c0db9270");
      Context configContext = roomConfig.context;
      String configName = roomConfig.name;
      if (configContext == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configContext)
            .name(configName).callback(openHelper).build();
      return roomConfig.sqliteOpenHelperFactory.create(helperConfig);
   }

   /**
    * Opens the database through the framework factory after copying the packaged asset into the
    * database path, once, when no database file exists yet.
    */
   private static final class AssetCopyFactory implements SupportSQLiteOpenHelper.Factory {
      private final String assetPath;
      private final SupportSQLiteOpenHelper.Factory delegate;

      AssetCopyFactory(String assetPath, SupportSQLiteOpenHelper.Factory delegate) {
         this.assetPath = assetPath;
         this.delegate = delegate;
      }

      @Override
      public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
         File databaseFile = configuration.context.getDatabasePath(configuration.name);
         if (!databaseFile.exists()) {
            databaseFile.getParentFile().mkdirs();
            try (InputStream input = configuration.context.getAssets().open(assetPath);
                 OutputStream output = new FileOutputStream(databaseFile)) {
               ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
            } catch (IOException e) {
               throw new RuntimeException("Unable to copy database file.", e);
            }
         }
         return delegate.create(configuration);
      }
   }
}
