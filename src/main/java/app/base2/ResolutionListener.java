/*
 * Success callback for an app update info request. onSuccess hands the result to a, which casts it
 * to AppUpdateInfo. When an update is available and the activity supplies an update manager, a
 * starts an immediate update flow from that activity.
 */
package app.base2;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class ResolutionListener<ResultT> implements OnSuccessListener {
  public final BaseActivity activity;

  public ResolutionListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    a(result);
  }

  public void a(Object result) {
    AppUpdateInfo info = (AppUpdateInfo) result;
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
      if (info.updatePriority() >= 0) {
        AppUpdateManager updateManager = this.activity.getAppUpdateManager();
        // If the activity has no update manager, no flow is started and the callback returns
        // quietly.
        if (updateManager != null) {
          try {
            // The activity receives 10500 as the request code in its result callback; a send
            // failure is rethrown as an unchecked exception.
            updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this.activity, 10500);
          } catch (IntentSender.SendIntentException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }
}
