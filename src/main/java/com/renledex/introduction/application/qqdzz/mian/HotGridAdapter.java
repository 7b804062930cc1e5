/*
 * Feeds the hot grid, where each cell shows a rounded image, a name and a "new" badge.
 * createHolder inflates a cell, and the inner holder sizes the image and attaches the one shared
 * click listener. bindViewHolder fills the cell from the item list and tags it with its item, so
 * the listener can read the tapped entry with getTag. Whether the badge shows depends on a value
 * the database manager stores for each data id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

public class HotGridAdapter extends RecyclerView.Adapter {
  Context context;
  List<QqdzzMainBean.HotEntity.ListEntity> items;
  View.OnClickListener itemClickListener;
  DbManager dbManager;

  /**
   * Non-static so it can read the adapter's context and click listener while constructing; the
   * image is square at a fifth of screen width, so a 1080 px screen gives 216 by 216 px.
   */
  class HotViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView imageView;
    TextView titleView;
    ImageView newBadge;

    public HotViewHolder(View itemView) {
      super(itemView);
      imageView = (RoundedImageView) itemView.findViewById(R.id.qqdzz_hot_img);
      titleView = (TextView) itemView.findViewById(R.id.textView);
      newBadge = (ImageView) itemView.findViewById(R.id.qqdzz_hot_new_imageView);
      imageView.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getScreenWidth(context) / 5, ResourceUtils.getScreenWidth(context) / 5));
      itemView.setOnClickListener(itemClickListener);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((HotViewHolder) holder, position);
  }

  public HotGridAdapter(Context context, List<QqdzzMainBean.HotEntity.ListEntity> items,DbManager dbManager, View.OnClickListener itemClickListener) {
    this.context = context;
    this.items = items;
    this.dbManager = dbManager;
    this.itemClickListener = itemClickListener;
  }

  public HotViewHolder createHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.qqdzz_hot_grid_item_view, parent, false);
    return new HotViewHolder(view);
  }

  public void bindViewHolder(HotViewHolder holder, int position) {
    QqdzzMainBean.HotEntity.ListEntity item = items.get(position);
    // Only types 1 and 2 can show the badge. It appears when the stored value is non-negative and
    // the item's red is larger: stored 3 with item 5 shows it, stored 5 with item 5 hides it, and
    // a stored -1 hides it whatever the item holds. Every branch sets visibility explicitly
    // because recycled holders keep their previous state.
    if(item.getType() == 1 || item.getType() == 2){
      int red=dbManager.getGridRed(item.getData_id());
      if(red >= 0 && item.getRed() > red){
        holder.newBadge.setVisibility(View.VISIBLE);
      }else{
        holder.newBadge.setVisibility(View.GONE);
      }
    }else{
      holder.newBadge.setVisibility(View.GONE);
    }
    holder.titleView.setText(item.getName());
    holder.itemView.setTag(item);
    ImageCacheManager.getInstance().displayImage(item.getImg(), holder.imageView);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the grid can exist before data arrives.
    return items == null ? 0 : items.size();
  }
}
