/*
 * Provides the three shared definition blocks that ScrumGuru turns into Koin modules. There is one
 * static instance per module, and the instances differ only in moduleIndex. When module() calls s
 * with a new Module, a branch on that index chooses what to save into the module's root scope.
 * Index 0 saves an AdRequest single, index 1 saves a QuestionRepository single, and index 2 saves
 * six view-model factories. An index outside 0 to 2 throws as soon as s runs.
 */
package com.renviza.scrum;

import app.databinding.DefinitionBlock;
import app.databinding.HistoryViewModelProvider;
import app.databinding.NotesStoreProvider;
import app.databinding.QuestionRepositoryFactory;
import app.databinding.QuizViewModelProvider;
import app.databinding.ScoreStoreProvider;
import app.databinding.ServiceFactory;
import app.databinding.SettingsViewModelProvider;
import app.databinding.TimerStoreProvider;
import app.data.QuestionRepository;
import app.base2.ScrumViewModel;
import app.browser.BrowserViewModel;
import app.home.HomeViewModel;
import app.home2.QuestionListViewModel;
import app.scrum.core.ui.quizstart.QuizItemModel;
import app.quiz.QuizViewModel;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Properties;

public final class ScrumGuruModules extends DefinitionBlock {

    /**
     * The field names don't describe the contents. For example, preferencesModule (index 1)
     * registers only the QuestionRepository. ScrumGuru picks modules by these fields, so changing
     * an index changes what each module holds.
     */
    public static final ScrumGuruModules serviceModule = new ScrumGuruModules(0);
    public static final ScrumGuruModules preferencesModule = new ScrumGuruModules(1);
    public static final ScrumGuruModules viewModelModule = new ScrumGuruModules(2);
    /**
     * Set once in the constructor; it is the only state, and it alone selects the branch in s.
     */
    public final int moduleIndex;

    // Builds the definitions of the module selected by moduleIndex.
    @Override
    public final Object s(Object obj) {
        // Indexes 0 and 1 register Singles, so each resolves to one instance shared across the
        // whole app.
        Kind single = Kind.Single;
        int index = this.moduleIndex;
        if (index == 0) {
            Module module = (Module) obj;
            if (module != null) {
                ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
                // Koin returns the one AdRequest built by ServiceFactory to every caller.
                module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(com.google.android.gms.ads.AdRequest.class), null, serviceFactory, single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        } else if (index == 1) {
            Module module = (Module) obj;
            if (module != null) {
                QuestionRepositoryFactory questionRepositoryFactory = QuestionRepositoryFactory.INSTANCE;
                // QuestionRepository is likewise a single, built once by QuestionRepositoryFactory
                // on its first request.
                module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(QuestionRepository.class), null, questionRepositoryFactory, single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        } else if (index == 2) {
            Module module = (Module) obj;
            // View models use Factory, so every lookup builds a fresh instance instead of reusing
            // one.
            Kind factory = Kind.Factory;
            if (module != null) {
                ScoreStoreProvider scoreStoreProvider = ScoreStoreProvider.INSTANCE;
                ScopeDefinition scrumScope = module.getRootScope();
                BeanDefinition scrumDefinition = new BeanDefinition<>(scrumScope, Reflection.getOrCreateKotlinClass(ScrumViewModel.class), null, scoreStoreProvider, factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>());
                scrumScope.save(scrumDefinition, false);
                // Flags the already saved definition as a view model so that Koin's AndroidX
                // viewModel lookups accept it. The flag and the registration refer to the same
                // object.
                ModuleExtKt.setIsViewModel(scrumDefinition);
                // Each provider is bound to the class beside it. Swapping a provider changes what
                // that view-model type resolves to.
                QuizViewModelProvider quizViewModelProvider = QuizViewModelProvider.INSTANCE;
                ScopeDefinition homeScope = module.getRootScope();
                BeanDefinition homeDefinition = new BeanDefinition<>(homeScope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, quizViewModelProvider, factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>());
                homeScope.save(homeDefinition, false);
                ModuleExtKt.setIsViewModel(homeDefinition);
                HistoryViewModelProvider historyViewModelProvider = HistoryViewModelProvider.INSTANCE;
                ScopeDefinition questionListScope = module.getRootScope();
                BeanDefinition questionListDefinition = new BeanDefinition<>(questionListScope, Reflection.getOrCreateKotlinClass(QuestionListViewModel.class), null, historyViewModelProvider, factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>());
                questionListScope.save(questionListDefinition, false);
                ModuleExtKt.setIsViewModel(questionListDefinition);
                SettingsViewModelProvider settingsViewModelProvider = SettingsViewModelProvider.INSTANCE;
                ScopeDefinition quizScope = module.getRootScope();
                BeanDefinition quizDefinition = new BeanDefinition<>(quizScope, Reflection.getOrCreateKotlinClass(QuizViewModel.class), null, settingsViewModelProvider, factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>());
                quizScope.save(quizDefinition, false);
                ModuleExtKt.setIsViewModel(quizDefinition);
                TimerStoreProvider timerStoreProvider = TimerStoreProvider.INSTANCE;
                ScopeDefinition quizItemScope = module.getRootScope();
                BeanDefinition quizItemDefinition = new BeanDefinition<>(quizItemScope, Reflection.getOrCreateKotlinClass(QuizItemModel.class), null, timerStoreProvider, factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>());
                quizItemScope.save(quizItemDefinition, false);
                ModuleExtKt.setIsViewModel(quizItemDefinition);
                NotesStoreProvider notesStoreProvider = NotesStoreProvider.INSTANCE;
                ScopeDefinition browserScope = module.getRootScope();
                BeanDefinition browserDefinition = new BeanDefinition<>(browserScope, Reflection.getOrCreateKotlinClass(BrowserViewModel.class), null, notesStoreProvider, factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>());
                browserScope.save(browserDefinition, false);
                ModuleExtKt.setIsViewModel(browserDefinition);
                return Unit.INSTANCE;
            }
            // A null module fails Kotlin's parameter check here, just as in the other two
            // branches.
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        } else {
            // Any other moduleIndex has no definitions and fails immediately.
            throw null;
        }
    }

    public ScrumGuruModules(int moduleIndex) {
        super(1);
        this.moduleIndex = moduleIndex;
    }
}
