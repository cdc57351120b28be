/*
 * RecyclerView adapter that shows one numbered circle badge per quiz question. The framework
 * overrides delegate to e, a and d, which inflate the legend item layout, count the items and bind
 * a badge. Each badge's level comes from the graded result when showAnswers is set, and otherwise
 * from whether any answer is selected. Clicking a badge reports its position through onItemClick.
 */
package app.legend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CircleBadgeBaseBinding;
import app.model.QuizState;

import com.renviza.scrum.R;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LegendAdapter extends RecyclerView.Adapter<LegendAdapter.ViewHolder> {
  public final ArrayList<QuizState> items = new ArrayList<>();
  public boolean showAnswers;
  /**
   * Optional; badge clicks do nothing while this is null.
   */
  public Function1<? super Integer, Unit> onItemClick;
  public final Context context;

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return e(parent, viewType);
  }

  @Override
  public int getItemCount() {
    return a();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    d(holder, position);
  }

  public ViewHolder e(ViewGroup parent, int viewType) {
    return new ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_legend_item, parent, false));
  }

  public int a() {
    return this.items.size();
  }

  public void d(ViewHolder holder, int position) {
    // Positions past the end of the list are left unbound.
    if (this.items.size() > position) {
      // Labels are one-based: position 0 shows "1".
      holder.binding.setLabel(String.valueOf(position + 1));
      // With showAnswers, the level is the graded result byte (2, -3, -2 or -1). Otherwise
      // checkSelection gives 1 when any answer is chosen and 0 when none is.
      holder.binding.setLevel(holder.adapter.showAnswers
          ? holder.adapter.items.get(position).result
          : holder.adapter.items.get(position).checkSelection());
      // The listener reads the holder's position at click time, not the position at bind time.
      holder.binding.badge.setOnClickListener(new LegendItemClickListener(holder));
    }
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {
    public final CircleBadgeBaseBinding binding;
    public final LegendAdapter adapter = LegendAdapter.this;

    public ViewHolder(CircleBadgeBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public LegendAdapter(Context context) {
    this.context = context;
  }
}
