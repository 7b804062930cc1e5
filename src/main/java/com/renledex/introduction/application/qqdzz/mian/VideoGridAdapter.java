/*
 * Feeds the two-column video grid. As in the other grids, it inflates a cell, sizes the image,
 * attaches one shared listener and tags each cell with its entry. The entry's image field here is
 * only a path, which is joined to a fixed host before loading.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

public class VideoGridAdapter extends RecyclerView.Adapter {
  Context context;
  List<QqdzzMainBean.VideoEntity.ListEntity> items;
  View.OnClickListener itemClickListener;

  class VideoViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView titleView;

    public VideoViewHolder(View itemView) {
      super(itemView);
      imageView = (ImageView) itemView.findViewById(R.id.imageView);
      titleView = (TextView) itemView.findViewById(R.id.textView);
      // Uses FrameLayout params where the other grids use LinearLayout ones, with the same 5/11 by
      // 3/11 screen-width size, so a 1080 px screen gives 490 by 294 px.
      imageView.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.getScreenWidth(context)* 5/11,ResourceUtils.getScreenWidth(context)*3/11));
      itemView.setOnClickListener(itemClickListener);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((VideoViewHolder) holder, position);
  }

  public VideoGridAdapter(Context context, List<QqdzzMainBean.VideoEntity.ListEntity> items, View.OnClickListener itemClickListener) {
    this.context = context;
    this.items = items;
    this.itemClickListener = itemClickListener;
  }

  public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.qqdzz_video_gridview_item_view, parent, false);
    return new VideoViewHolder(view);
  }

  public void bindViewHolder(VideoViewHolder holder, int position) {
    QqdzzMainBean.VideoEntity.ListEntity item = items.get(position);
    holder.titleView.setText(item.getTitle());
    holder.itemView.setTag(item);
    // Plain string concatenation: the entry's path is appended directly after the fixed host
    // prefix.
    ImageCacheManager.getInstance().displayImage("http://image1.example/" + item.getImg(), holder.imageView);
  }

  @Override
  public int getItemCount() {
    // A null list reports zero items.
    return items == null ? 0 : items.size();
  }
}
