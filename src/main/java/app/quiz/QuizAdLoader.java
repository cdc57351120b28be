package app.quiz;

import h.c.b.b.a.b;
import h.c.b.b.a.d_2;
import h.c.b.b.a.j_2;

/**
 * Ad listener that asks the held loader for another ad when its callback a() fires.
 */
public final class QuizAdLoader extends b {
    public final j_2 adLoader;

    public QuizAdLoader(j_2 adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void a() {
        this.adLoader.a(new d_2.a().a());
    }
}
