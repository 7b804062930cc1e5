/*
 * RecyclerView adapter that shows each HotData as a grid cell with a square image, a name and an
 * optional "new" badge. The badge compares the item's red value with the value stored in
 * DbManager. Each cell keeps its item as the view tag, so the single shared click listener can
 * tell which item was tapped.
 */
package com.renledex.introduction.application.qqdzz.hot;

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
import com.renledex.introduction.application.qqdzz.model.HotData;
import com.renledex.introduction.application.utils.ResourceUtils;

import java.util.List;

/**
 * 热门适配器
 */
public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> {
    /**
     * This may be null, and then the grid shows zero cells.
     */
    List<HotData> items;
    Context context;
    View.OnClickListener clickListener;
    DbManager dbManager;

    public HotAdapter(Context context, List<HotData> items,DbManager dbManager,View.OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.dbManager=dbManager;
        this.clickListener = listener;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.qqdzz_hot_grid_item_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int position) {
        HotData item=items.get(position);
        //显示效果
        if (item.getType() == 1 || item.getType() == 2) {
            // The badge appears when the stored value is non-negative and lower than the item's.
            // Stored 3 with item 5 shows it, and stored 5 with item 5 hides it. Any negative
            // stored value hides it.
            int red=dbManager.getGridRed(item.getData_id());
            if(red>=0&&item.getRed()>red)
                holder.badge.setVisibility(View.VISIBLE);
            else
                holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        holder.title.setText(item.getName());
        // The click listener reads this tag back and casts it to HotData.
        holder.itemView.setTag(item);
        ImageCacheManager.getInstance().displayImage(item.getImg(), holder.image);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 热门子项界面
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView title;
        ImageView badge;

        public HotViewHolder(View itemView) {
            super(itemView);
            this.image = (RoundedImageView) itemView.findViewById(R.id.qqdzz_hot_img);
            this.title = (TextView) itemView.findViewById(R.id.textView);
            this.badge = (ImageView) itemView.findViewById(R.id.qqdzz_hot_new_imageView);
            // The image is a square one fifth of the screen width, for example 216 px on a 1080 px
            // wide screen.
            image.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getScreenWidth(context) / 5, ResourceUtils.getScreenWidth(context) / 5));
            // Every cell shares this one listener, which relies on the view tag to find the item.
            itemView.setOnClickListener(clickListener);
        }

    }

}
