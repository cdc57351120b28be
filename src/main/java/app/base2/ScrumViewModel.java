/*
 * A view model base that stores each clicked id in the inherited pendingId value.
 */
package app.base2;

import app.base.BaseViewModel;

public class ScrumViewModel extends BaseViewModel {
    @Override
    public void onIdClicked(int id) {
        pendingId.setValue(id);
    }
}
