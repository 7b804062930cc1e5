/*
 * Feeds the tujian grid using the same cell layout as the top grid, so its holders look up the
 * same view ids. Each cell's title comes from the entry's class name and its image comes through
 * the shared image cache. Its tag holds the entry for the shared click listener.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

public class TujianGridAdapter extends RecyclerView.Adapter {
  Context context;
  List<QqdzzMainBean.TujianEntity> items;
  View.OnClickListener itemClickListener;

  class TujianViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView titleView;

    public TujianViewHolder(View itemView) {
      super(itemView);
      imageView = (ImageView) itemView.findViewById(R.id.imageView);
      titleView = (TextView) itemView.findViewById(R.id.textView);
      itemView.setOnClickListener(itemClickListener);
      // Same sizing as the top grid: a 720 px screen gives 3600/11 = 327 by 2160/11 = 196 px.
      imageView.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getScreenWidth(context)* 5/11,ResourceUtils.getScreenWidth(context)*3/11));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((TujianViewHolder) holder, position);
  }

  public TujianGridAdapter(Context context, List<QqdzzMainBean.TujianEntity> items, View.OnClickListener itemClickListener) {
    this.context = context;
    this.items = items;
    this.itemClickListener = itemClickListener;
  }

  public TujianViewHolder createHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.qqdzz_top_gridview_item_view, parent, false);
    return new TujianViewHolder(view);
  }

  /**
   * Runs again each time a holder is reused, so title, tag and image are all overwritten and
   * nothing from the previous entry remains.
   */
  public void bindViewHolder(TujianViewHolder holder, int position) {
    QqdzzMainBean.TujianEntity item = items.get(position);
    holder.titleView.setText(item.getClass_name());
    holder.itemView.setTag(item);
    ImageCacheManager.getInstance().displayImage(item.getImg(), holder.imageView);
  }

  @Override
  public int getItemCount() {
    // A null list reports zero items.
    return items == null ? 0 : items.size();
  }
}
