/*
 * Starts the app's Koin container when the process creates its Application, then starts Stetho and
 * the mobile ads SDK. onCreate first builds five modules. Three come from the shared
 * ScrumGuruModules blocks, and two come from local classes that register the Room database, its
 * question DAO and SharedPreferences as singles. A local setup block then loads all five modules
 * in one call and only afterwards creates the root scope, so the scope sees every definition. The
 * local classes capture the module variables and the enclosing application, so they only work
 * inside onCreate.
 */
package com.renviza.scrum;

import android.app.Application;
import android.content.SharedPreferences;

import app.databinding.AppDatabaseProvider;
import app.databinding.QuestionDaoProvider;
import app.databinding.AppContextHolder;
import app.databinding.DefinitionBlock;
import app.databinding.PreferencesProvider;
import app.data.QuestionDao;
import com.renviza.scrum.data.AppDatabase;
import com.facebook.stetho.Stetho;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinApplication;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Properties;
import org.koin.core.logger.Level;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.time.MeasureKt;
import org.koin.dsl.ModuleKt;

/**
 * Extending MultiDexApplication lets the app load classes from more than one dex file on older
 * Android versions.
 */
public final class ScrumGuru extends MultiDexApplication {

    public ScrumGuru() {
        Intrinsics.checkExpressionValueIsNotNull(Application.class.getName(), "Application::class.java.name");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // module() runs the block at once and fills a new Module's root scope; nothing reaches the
        // container until ContainerSetup loads the list.
        Module viewModelModule = ModuleKt.module(false, false, ScrumGuruModules.viewModelModule);

        // Registers the database and its DAO as single instances.
        final class DatabaseDefinitions extends AppContextHolder {
            @Override
            public Object s(Object obj) {
                Module module = (Module) obj;
                Kind single = Kind.Single;
                // A null receiver is rejected by Kotlin's parameter check, which throws before the
                // method saves anything.
                if (module == null) {
                    Intrinsics.checkNotNullParameter(module, "$receiver");
                    throw null;
                }
                // The provider receives this holder, and with it the application context that the
                // constructor stored.
                AppDatabaseProvider appDatabaseProvider = new AppDatabaseProvider(this);
                ScopeDefinition databaseScope = module.getRootScope();
                // Override and created-at-start are both off, so the single is built lazily on
                // first request, and a second registration of the same type is refused rather than
                // replacing the first.
                Options databaseOptions = module.makeOptions(false, false);
                // No secondary types are bound, so this definition resolves only when AppDatabase
                // is asked for by its exact class.
                List databaseTypes = CollectionsKt.emptyList();
                databaseScope.save(
                        new BeanDefinition<>(databaseScope, Reflection.getOrCreateKotlinClass(AppDatabase.class), null, appDatabaseProvider, single, databaseTypes, databaseOptions, new Properties(), new Callbacks<>()),
                        false);
                // Because it is a Single, every injection of QuestionDao returns the same object
                // for the life of the container.
                QuestionDaoProvider questionDaoProvider = QuestionDaoProvider.INSTANCE;
                ScopeDefinition daoScope = module.getRootScope();
                Options daoOptions = module.makeOptions(false, false);
                List daoTypes = CollectionsKt.emptyList();
                daoScope.save(
                        new BeanDefinition<>(daoScope, Reflection.getOrCreateKotlinClass(QuestionDao.class), null, questionDaoProvider, single, daoTypes, daoOptions, new Properties(), new Callbacks<>()),
                        false);
                return Unit.INSTANCE;
            }

            public DatabaseDefinitions() {
                super(1);
                // Points the holder at the application so that providers created in s can reach
                // it.
                this.context = ScrumGuru.this;
            }
        }
        Module databaseModule = ModuleKt.module(false, false, new DatabaseDefinitions());
        Module preferencesModule = ModuleKt.module(false, false, ScrumGuruModules.preferencesModule);

        // Registers the shared preferences as a single instance.
        final class SharedPreferencesDefinitions extends AppContextHolder {
            @Override
            public Object s(Object obj) {
                Module module = (Module) obj;
                if (module == null) {
                    Intrinsics.checkNotNullParameter(module, "$receiver");
                    throw null;
                }
                // This follows the same pattern as the database block: one lazily created
                // SharedPreferences, shared by every caller.
                PreferencesProvider sharedPreferencesFactory = new PreferencesProvider(this);
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                List types = CollectionsKt.emptyList();
                scope.save(
                        new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, sharedPreferencesFactory, Kind.Single, types, options, new Properties(), new Callbacks<>()),
                        false);
                return Unit.INSTANCE;
            }

            public SharedPreferencesDefinitions() {
                super(1);
                this.context = ScrumGuru.this;
            }
        }
        Module sharedPreferencesModule = ModuleKt.module(false, false, new SharedPreferencesDefinitions());
        Module serviceModule = ModuleKt.module(false, false, ScrumGuruModules.serviceModule);

        // Loads all modules and creates the context, logging the timings when INFO is enabled.
        final class ContainerSetup extends DefinitionBlock {
            @Override
            public Object s(Object obj) {
                KoinApplication application = (KoinApplication) obj;
                if (application == null) {
                    Intrinsics.checkNotNullParameter(application, "$receiver");
                    throw null;
                }
                ScrumGuru.this.getApplicationContext();
                // All five modules go to Koin together in one loadModules call. A type defined in
                // two of them would collide there.
                Module[] modules = new Module[5];
                int definitionCount = 0;
                modules[0] = viewModelModule;
                modules[1] = databaseModule;
                modules[2] = preferencesModule;
                modules[3] = sharedPreferencesModule;
                modules[4] = serviceModule;
                List moduleList = CollectionsKt.listOf(modules);
                Level info = Level.INFO;
                // The INFO check only decides whether loading is timed and logged; both branches
                // load the same list once.
                if (application.getKoin().get_logger().isAt(info)) {
                    double duration = MeasureKt.measureDuration(() -> { application.getKoin().loadModules(moduleList); return Unit.INSTANCE; });
                    // This counts what was loaded by summing the definition list sizes of every
                    // registered scope. The five modules declare eleven definitions, all in the
                    // root scope: six view models, the database, the DAO, the repository, the
                    // preferences and the ad request. With nothing else registered, the log reads
                    // "loaded 11 definitions" followed by the measured milliseconds.
                    Iterable scopes = application.getKoin().get_scopeRegistry().getScopeDefinitions().values();
                    ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopes, 10));
                    for (ScopeDefinition scope : (Iterable<ScopeDefinition>) scopes) {
                        sizes.add(Integer.valueOf(scope.getDefinitions().size()));
                    }
                    for (Number size : (ArrayList<Number>) sizes) {
                        definitionCount += size.intValue();
                    }
                    application.getKoin().get_logger().info("loaded " + definitionCount + " definitions - " + duration + " ms");
                } else {
                    application.getKoin().loadModules(moduleList);
                }
                // The root scope is created only after loadModules, so it is built from the
                // complete definition set.
                if (application.getKoin().get_logger().isAt(info)) {
                    double duration = MeasureKt.measureDuration(() -> { application.getKoin().createRootScope(); return Unit.INSTANCE; });
                    application.getKoin().get_logger().info("create context - " + duration + " ms");
                } else {
                    application.getKoin().createRootScope();
                }
                return Unit.INSTANCE;
            }

            public ContainerSetup() {
                super(1);
            }
        }
        // ContainerSetup is the block that startKoin applies to the KoinApplication it creates.
        ContextFunctionsKt.startKoin(new GlobalContext(), new ContainerSetup());
        // Stetho's defaults make the app inspectable from Chrome developer tools.
        Stetho.initializeWithDefaults(this);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
    }
}
