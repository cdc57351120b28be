/*
 * View model for the home screen. It holds a question repository and an observable icon resource
 * id, which starts as the title card drawable.
 */
package app.home;

import app.base2.ScrumViewModel;
import app.data.QuestionRepository;

import com.renviza.scrum.R;

import androidx.lifecycle.MutableLiveData;

public final class HomeViewModel extends ScrumViewModel {
    public final QuestionRepository repository;
    public final MutableLiveData<Integer> iconResId;

    public HomeViewModel(QuestionRepository repository) {
        this.repository = repository;
        this.iconResId = new MutableLiveData<>(R.drawable.ic_title_card);
    }

}
