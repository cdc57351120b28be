/*
 * Base view model that publishes a selected id, a pending id and an activity state code as
 * LiveData, and routes view clicks to an overridable id handler. It also resolves its Koin
 * instance from the global Koin context.
 */
package app.base;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.KoinContextHandler;

public class BaseViewModel extends ViewModel implements KoinComponent {
    public final MutableLiveData<Integer> selectedId = new MutableLiveData<>();
    public final MutableLiveData<Integer> pendingId = new MutableLiveData<>();

    /**
     * Reduces a click to the view's id, so subclasses override onIdClicked and never handle the
     * View itself.
     */
    public final void onViewClick(View view) {
        onIdClicked(view.getId());
    }

    public void onIdClicked(int id) {
    }

    /** Activity state codes for StateObserver: 500 finish, 501 ask to exit, -500 handled. */
    public final MutableLiveData<Integer> state = new MutableLiveData<>();

    /**
     * setValue must run on the main thread, so these setters are for UI-thread callers.
     */
    public final void setState(int state) {
        this.state.setValue(state);
    }

    public final void setSelectedId(int id) {
        this.selectedId.setValue(id);
    }

    @Override
    public Koin getKoin() {
        return KoinContextHandler.INSTANCE.get();
    }
}
