/*
 * Exposes the browser screen's current URL, page title and error message as observable values that
 * the fragment posts and observes.
 */
package app.browser;

import androidx.lifecycle.MutableLiveData;

import app.base2.ScrumViewModel;

public final class BrowserViewModel extends ScrumViewModel {

    public final MutableLiveData<String> url = new MutableLiveData<>();

    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> error = new MutableLiveData<>();
}
