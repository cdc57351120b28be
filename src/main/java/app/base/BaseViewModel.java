package app.base;

import android.view.View;

import g.q.q;
import g.q.z;

import n.b.b.f_2;

/**
 * View model keeping selected and pending ids as observable values.
 */
public class BaseViewModel extends z implements f_2 {
    public final q<Integer> selectedId = new q<>();
    public final q<Integer> pendingId = new q<>();

    public final void onViewClick(View view) {
        // Subclasses react to clicks by overriding onIdClicked; the default does nothing.
        onIdClicked(view.getId());
    }

    public void onIdClicked(int id) {
    }

    public final void setSelectedId(int id) {
        // Writes the new id to selectedId.
        this.selectedId.i(id);
    }

    @Override
    public n.b.b.a e() {
        return h.c.b.c.u.z.S();
    }
}
