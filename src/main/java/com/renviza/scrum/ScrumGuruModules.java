package com.renviza.scrum;

import app.databinding.HistoryViewModelProvider;
import app.databinding.NotesStoreProvider;
import app.databinding.PreferencesProvider;
import app.databinding.QuizViewModelProvider;
import app.databinding.ScoreStoreProvider;
import app.databinding.ServiceFactory;
import app.databinding.SettingsViewModelProvider;
import app.databinding.TimerStoreProvider;
import app.scrum.core.data.SharedPreferencesProvider;
import app.base2.ScrumViewModel;
import app.browser.BrowserViewModel;
import app.home.HomeViewModel;
import app.home2.QuestionListViewModel;
import app.scrum.core.ui.items.QuizItemModel;
import app.quiz.QuizViewModel;
import h.c.b.c.u.z;

import k.s.b.l_2;
import k.s.c.i_2;
import k.s.c.j_2;
import k.s.c.p;

import n.b.b.h.c;
import n.b.b.l.a;
import n.b.b.p.b;

/**
 * One class serves three module bodies, chosen by moduleIndex; the three shared instances are the
 * only ones the application uses.
 */
public final class ScrumGuruModules extends j_2 implements l_2 {

    /**
     * Indexes 0, 1 and 2 must match the branches in s, since any other index throws.
     */
    public static final ScrumGuruModules serviceModule = new ScrumGuruModules(0);
    public static final ScrumGuruModules preferencesModule = new ScrumGuruModules(1);
    public static final ScrumGuruModules viewModelModule = new ScrumGuruModules(2);
    public final int moduleIndex;

    // Builds the definitions of the module selected by moduleIndex.
    @Override
    public final Object s(Object obj) {
        // Services and preferences are Single, while view models use Factory below, so each
        // request gets a fresh view model.
        c single = c.Single;
        int index = this.moduleIndex;
        if (index == 0) {
            a module = (a) obj;
            // Each branch checks its receiver separately and throws on null, so no definition is
            // registered without a module.
            if (module != null) {
                ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
                b.a(module.a, new n.b.b.h.a<>(module.a, p.a(h.c.b.b.a.d_2.class), null, serviceFactory, single, k.p.c.e_3, module.a(false, false), null, null, 384), false, 2);
                return k.n_2.a;
            }
            i_2.f("$receiver");
            throw null;
        } else if (index == 1) {
            a module = (a) obj;
            if (module != null) {
                PreferencesProvider preferencesProvider = PreferencesProvider.INSTANCE;
                b.a(module.a, new n.b.b.h.a<>(module.a, p.a(SharedPreferencesProvider.class), null, preferencesProvider, single, k.p.c.e_3, module.a(false, false), null, null, 384), false, 2);
                return k.n_2.a;
            }
            i_2.f("$receiver");
            throw null;
        } else if (index == 2) {
            a module = (a) obj;
            // With Factory, each lookup calls the provider again; state kept in one view model is
            // never shared with another screen.
            c factory = c.Factory;
            if (module != null) {
                ScoreStoreProvider scoreStoreProvider = ScoreStoreProvider.INSTANCE;
                b scrumScope = module.a;
                // Every view model definition gets its own options from module.a, so changing one
                // does not affect the others.
                n.b.b.h.a scrumDefinition = new n.b.b.h.a<>(scrumScope, p.a(ScrumViewModel.class), null, scoreStoreProvider, factory, k.p.c.e_3, module.a(false, false), null, null, 384);
                b.a(scrumScope, scrumDefinition, false, 2);
                // Each definition is passed to z.v0 right after it is registered, and all six view
                // models follow the same order.
                z.v0(scrumDefinition);
                QuizViewModelProvider quizViewModelProvider = QuizViewModelProvider.INSTANCE;
                b homeScope = module.a;
                n.b.b.h.a homeDefinition = new n.b.b.h.a<>(homeScope, p.a(HomeViewModel.class), null, quizViewModelProvider, factory, k.p.c.e_3, module.a(false, false), null, null, 384);
                b.a(homeScope, homeDefinition, false, 2);
                z.v0(homeDefinition);
                HistoryViewModelProvider historyViewModelProvider = HistoryViewModelProvider.INSTANCE;
                b questionListScope = module.a;
                n.b.b.h.a questionListDefinition = new n.b.b.h.a<>(questionListScope, p.a(QuestionListViewModel.class), null, historyViewModelProvider, factory, k.p.c.e_3, module.a(false, false), null, null, 384);
                b.a(questionListScope, questionListDefinition, false, 2);
                z.v0(questionListDefinition);
                SettingsViewModelProvider settingsViewModelProvider = SettingsViewModelProvider.INSTANCE;
                b quizScope = module.a;
                n.b.b.h.a quizDefinition = new n.b.b.h.a<>(quizScope, p.a(QuizViewModel.class), null, settingsViewModelProvider, factory, k.p.c.e_3, module.a(false, false), null, null, 384);
                b.a(quizScope, quizDefinition, false, 2);
                z.v0(quizDefinition);
                TimerStoreProvider timerStoreProvider = TimerStoreProvider.INSTANCE;
                b quizItemScope = module.a;
                n.b.b.h.a quizItemDefinition = new n.b.b.h.a<>(quizItemScope, p.a(QuizItemModel.class), null, timerStoreProvider, factory, k.p.c.e_3, module.a(false, false), null, null, 384);
                b.a(quizItemScope, quizItemDefinition, false, 2);
                z.v0(quizItemDefinition);
                NotesStoreProvider notesStoreProvider = NotesStoreProvider.INSTANCE;
                b browserScope = module.a;
                n.b.b.h.a browserDefinition = new n.b.b.h.a<>(browserScope, p.a(BrowserViewModel.class), null, notesStoreProvider, factory, k.p.c.e_3, module.a(false, false), null, null, 384);
                b.a(browserScope, browserDefinition, false, 2);
                z.v0(browserDefinition);
                return k.n_2.a;
            }
            i_2.f("$receiver");
            throw null;
        } else {
            // An index outside 0 to 2 throws at module build time, before any definition is
            // registered.
            throw null;
        }
    }

    public ScrumGuruModules(int moduleIndex) {
        super(1);
        this.moduleIndex = moduleIndex;
    }
}
