package com.renviza.scrum;

import android.app.Application;
import android.content.SharedPreferences;

import app.databinding.AppDatabaseProvider;
import app.databinding.QuestionDaoProvider;
import app.scrum.core.SharedPreferencesFactory;
import app.data.QuestionDao;
import com.renviza.scrum.data.AppDatabase;
import com.facebook.stetho.Stetho;

import g.t.b;

import h.c.b.b.a.l_2;
import h.c.b.c.u.z;

import java.util.ArrayList;
import java.util.List;

import k.n_2;
import k.s.c.i_2;
import k.s.c.j_2;
import k.s.c.p;

import n.b.b.e;
import n.b.b.h.c;
import n.b.b.h.d_2;
import n.b.b.l.a;

/**
 * Application class that starts the dependency container, the Stetho inspector and the ads SDK,
 * once per process in onCreate.
 */
public final class ScrumGuru extends b {

    public ScrumGuru() {
        i_2.b(Application.class.getName(), "Application::class.java.name");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every module is built before the container starts, and ContainerSetup then loads all
        // five modules together in one call.
        a viewModelModule = l_2.e(false, false, ScrumGuruModules.viewModelModule, 3);

        // Registers the database and its DAO as single instances.
        final class DatabaseDefinitions extends j_2 implements k.s.b.l_2 {
            @Override
            public Object s(Object obj) {
                a module = (a) obj;
                c single = c.Single;
                // A null receiver is rejected by throwing, so a definition block never runs
                // without a module to register into.
                if (module == null) {
                    i_2.f("$receiver");
                    throw null;
                }
                AppDatabaseProvider appDatabaseProvider = new AppDatabaseProvider(this);
                n.b.b.p.b databaseScope = module.a;
                d_2 databaseOptions = module.a(false, false);
                k.p.c databaseTypes = k.p.c.e_3;
                // Both the database and its DAO are registered as Single, so every lookup gets the
                // same instance for the life of the container.
                n.b.b.p.b.a(databaseScope,
                        new n.b.b.h.a<>(databaseScope, p.a(AppDatabase.class), null, appDatabaseProvider, single, databaseTypes, databaseOptions, null, null, 384),
                        false, 2);
                QuestionDaoProvider questionDaoProvider = QuestionDaoProvider.INSTANCE;
                n.b.b.p.b daoScope = module.a;
                d_2 daoOptions = module.a(false, false);
                k.p.c daoTypes = k.p.c.e_3;
                n.b.b.p.b.a(daoScope,
                        new n.b.b.h.a<>(daoScope, p.a(QuestionDao.class), null, questionDaoProvider, single, daoTypes, daoOptions, null, null, 384),
                        false, 2);
                return n_2.a;
            }

            public DatabaseDefinitions() {
                super(1);
            }
        }
        a databaseModule = l_2.e(false, false, new DatabaseDefinitions(), 3);
        a preferencesModule = l_2.e(false, false, ScrumGuruModules.preferencesModule, 3);

        // Registers the shared preferences as a single instance.
        final class SharedPreferencesDefinitions extends j_2 implements k.s.b.l_2 {
            @Override
            public Object s(Object obj) {
                a module = (a) obj;
                if (module == null) {
                    i_2.f("$receiver");
                    throw null;
                }
                // The factory captures this definition object rather than the application, so it
                // holds no Context reference of its own.
                SharedPreferencesFactory sharedPreferencesFactory = new SharedPreferencesFactory(this);
                n.b.b.p.b scope = module.a;
                d_2 options = module.a(false, false);
                k.p.c types = k.p.c.e_3;
                n.b.b.p.b.a(scope,
                        new n.b.b.h.a<>(scope, p.a(SharedPreferences.class), null, sharedPreferencesFactory, c.Single, types, options, null, null, 384),
                        false, 2);
                return n_2.a;
            }

            public SharedPreferencesDefinitions() {
                super(1);
            }
        }
        a sharedPreferencesModule = l_2.e(false, false, new SharedPreferencesDefinitions(), 3);
        a serviceModule = l_2.e(false, false, ScrumGuruModules.serviceModule, 3);

        // Loads all modules and creates the context, logging the timings when INFO is enabled.
        final class ContainerSetup extends j_2 implements k.s.b.l_2 {
            @Override
            public Object s(Object obj) {
                e application = (e) obj;
                if (application == null) {
                    i_2.f("$receiver");
                    throw null;
                }
                // The returned context is discarded, so this call has no effect on what gets
                // registered.
                ScrumGuru.this.getApplicationContext();
                // Module order here is the load order; keep all five entries, since a missing
                // module leaves its types unresolvable at injection time.
                a[] modules = new a[5];
                int definitionCount = 0;
                modules[0] = viewModelModule;
                modules[1] = databaseModule;
                modules[2] = preferencesModule;
                modules[3] = sharedPreferencesModule;
                modules[4] = serviceModule;
                List moduleList = z.F0(modules);
                n.b.b.k.b info = n.b.b.k.b.INFO;
                // The timed and untimed paths must do the same work: with INFO on, the load
                // happens inside the timed call instead of application.a.
                if (application.a.b.e(info)) {
                    double duration = z.k0(new n.b.b.c(application, moduleList));
                    Iterable scopes = application.a.a.a_5.values();
                    // The count sums definitions over every scope, so the logged number covers all
                    // loaded modules, not one.
                    ArrayList sizes = new ArrayList<>(z.z(scopes, 10));
                    for (n.b.b.p.b scope : (Iterable<n.b.b.p.b>) scopes) {
                        sizes.add(Integer.valueOf(scope.c.size()));
                    }
                    for (Number size : (ArrayList<Number>) sizes) {
                        definitionCount += size.intValue();
                    }
                    application.a.b.d("loaded " + definitionCount + " definitions - " + duration + " ms");
                } else {
                    application.a(moduleList);
                }
                // Context creation also runs on exactly one path, timed or not, so it happens once
                // either way.
                if (application.a.b.e(info)) {
                    double duration = z.k0(new n.b.b.d_2(application));
                    application.a.b.d("create context - " + duration + " ms");
                } else {
                    application.a.a.a();
                }
                return n_2.a;
            }

            public ContainerSetup() {
                super(1);
            }
        }
        l_2.f(null, new ContainerSetup(), 1);
        // Stetho starts after the container, so a failure while loading modules surfaces before
        // the inspector is up.
        Stetho.initializeWithDefaults(this);
        l_2.d(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
    }
}
