/*
 * Feeds the two-column top grid. createHolder inflates a cell, and the inner holder sizes its
 * image and attaches the shared click listener. bindViewHolder sets the title and the image and
 * stores the item as the cell's tag, so the listener can tell which entry was tapped.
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

public class TopGridAdapter extends RecyclerView.Adapter {
  Context context;
  List<QqdzzMainBean.TopEntity> items;
  View.OnClickListener itemClickListener;

  /**
   * Inner, non-static class because it reads the adapter's context and listener during
   * construction.
   */
  class TopViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView titleView;

    public TopViewHolder(View itemView) {
      super(itemView);
      imageView = (ImageView) itemView.findViewById(R.id.imageView);
      titleView = (TextView) itemView.findViewById(R.id.textView);
      // The image is 5/11 by 3/11 of screen width, multiplied before dividing, so a 1080 px screen
      // gives 5400/11 = 490 by 3240/11 = 294 px.
      imageView.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getScreenWidth(context)* 5/11,ResourceUtils.getScreenWidth(context)*3/11));
      itemView.setOnClickListener(itemClickListener);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((TopViewHolder) holder, position);
  }

  public TopGridAdapter(Context context, List<QqdzzMainBean.TopEntity> items, View.OnClickListener itemClickListener) {
    this.context = context;
    this.items = items;
    this.itemClickListener = itemClickListener;
  }

  public TopViewHolder createHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.qqdzz_top_gridview_item_view, parent, false);
    return new TopViewHolder(view);
  }

  public void bindViewHolder(TopViewHolder holder, int position) {
    QqdzzMainBean.TopEntity item = items.get(position);
    holder.titleView.setText(item.getTitle());
    holder.itemView.setTag(item);
    ImageCacheManager.getInstance().displayImage(item.getImg(), holder.imageView);
  }

  @Override
  public int getItemCount() {
    // A null list reports zero items, so the grid can be created before data arrives.
    return items == null ? 0 : items.size();
  }
}
