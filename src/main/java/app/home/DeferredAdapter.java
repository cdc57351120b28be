package app.home;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * The fallback up listener: asks the given function whether it handled the up press.
 */
public final class DeferredAdapter implements AppBarConfiguration.OnNavigateUpListener {
  public final Function0 fallback;

  public DeferredAdapter(Function0 fallback) {
    this.fallback = fallback;
  }

  @Override
  public boolean onNavigateUp() {
    return (Boolean) fallback.invoke();
  }
}
