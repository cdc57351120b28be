/*
 * Forwards a legend badge click to the adapter's onItemClick callback with the holder's adapter
 * position. It does nothing when no callback is set.
 */
package app.legend;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LegendItemClickListener implements View.OnClickListener {
  public final LegendAdapter.ViewHolder holder;

  public LegendItemClickListener(LegendAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    Function1<? super Integer, Unit> listener = this.holder.adapter.onItemClick;
    if (listener != null) {
      // If the item is no longer in the adapter, this position is RecyclerView.NO_POSITION (-1).
      listener.invoke(this.holder.getAdapterPosition());
    }
  }
}
