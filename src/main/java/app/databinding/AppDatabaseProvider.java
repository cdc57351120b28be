package app.databinding;

import android.app.ActivityManager;
import android.content.Context;

import app.data.QuestionDatabaseCallback;

import com.renviza.scrum.data.AppDatabase;
import com.renviza.scrum.data.AppDatabase_Impl;

import g.x.o;
import g.x.q;

import java.util.concurrent.Executor;

import k.s.b.p;

/**
 * Two-argument factory that builds the AppDatabase by hand: a config, the generated
 * implementation, and an open helper over the packaged asset.
 */
public final class AppDatabaseProvider extends k.s.c.j_2 implements p {
   public final AppContextHolder owner;

   public AppDatabaseProvider(AppContextHolder owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public Object q(Object receiver, Object it) {
      Context applicationContext = this.owner.context.getApplicationContext();
      g.x.j_2.c migrations = new g.x.j_2.c();
      g.x.j_2.b walMode = g.x.j_2.b.WRITE_AHEAD_LOGGING;
      // Checked before any other setup, so a missing application context fails with this message
      // instead of later inside the config.
      if (applicationContext == null) {
         throw new IllegalArgumentException("Cannot provide null context for the database.");
      }
      Executor ioExecutor = g.c.a.a.a.d;
      g.z.a.f.d_2 frameworkFactory = new g.z.a.f.d_2();
      // The database is prepackaged from the asset "database/scrumguru.db", which is also passed
      // to the config.
      o openHelperFactory = new o("database/scrumguru.db", null, frameworkFactory);
      ActivityManager activityManager;
      // write-ahead logging unless the device is low on RAM
      g.x.c roomConfig = new g.x.c(applicationContext, "scrumguru", openHelperFactory, migrations, null, false,
            (activityManager = (ActivityManager) applicationContext.getSystemService("activity")) != null
            && !activityManager.isLowRamDevice() ? walMode : g.x.j_2.b.TRUNCATE,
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

      g.x.j_2 database = (g.x.j_2) instance;
      AppDatabase_Impl impl = (AppDatabase_Impl) database;
      // The first hash is the schema identity the callback writes into room_master_table; changing
      // the schema without changing both breaks the open-time check.
      g.x.k_2 openHelper = new g.x.k_2(roomConfig, new QuestionDatabaseCallback(impl, 1), "acd7b083be7fb32e9e6c4ed5ad16335f",
            "bd6b112b6dc4e9be25d0a865c0db9270");
      Context configContext = roomConfig.b;
      String configName = roomConfig.c;
      if (configContext == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      g.z.a.c.b helperConfig = new g.z.a.c.b(configContext, configName, openHelper);
      g.z.a.c sqliteHelper = roomConfig.a.a(helperConfig);
      // The helper must be attached before write-ahead logging is toggled on it.
      database.d = sqliteHelper;
      if (sqliteHelper instanceof g.x.n_2) {
         ((g.x.n_2) sqliteHelper).f = roomConfig;
      }
      // Write-ahead logging stays on only when the config chose it, which is never on a low-RAM
      // device.
      if (roomConfig.g != walMode) {
         walEnabled = false;
      }
      database.d.a(walEnabled);
      database.h = roomConfig.e;
      database.b = roomConfig.h;
      database.c = new q(roomConfig.i);
      database.f = roomConfig.f;
      database.g_4 = walEnabled;
      // Only when the config flag is set is the tracker handed on to the extra object built from
      // the context and name.
      if (roomConfig.j) {
         g.x.h_2 tracker = database.e;
         new g.x.i_2(roomConfig.b, roomConfig.c, tracker, tracker.d.b);
      }

      return (AppDatabase) database;
   }
}
