package app.legend;

import android.view.View;

import k.n_2;
import k.s.b.l_2;

/**
 * Forwards a badge tap to the adapter's item callback with the holder's position.
 */
public final class LegendItemClickListener implements View.OnClickListener {
  public final LegendAdapter.ViewHolder holder;

  public LegendItemClickListener(LegendAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    l_2<? super Integer, n_2> listener = this.holder.adapter.onItemClick;
    // No callback registered means the tap is ignored.
    if (listener != null) {
      listener.s(this.holder.e());
    }
  }
}
