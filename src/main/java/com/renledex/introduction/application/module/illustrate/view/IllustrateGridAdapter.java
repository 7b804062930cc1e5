/*
 * Feeds IllustrateData entries to a GridView and draws each cell as an image and its type name. A
 * view holder is kept in each cell's tag so recycled cells skip the view lookups. The image is
 * sized from the screen width and loaded through the shared image cache.
 */
package com.renledex.introduction.application.module.illustrate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.illustrate.model.IllustrateListBean;
import com.renledex.introduction.application.utils.ResourceUtils;

import java.util.List;

public class IllustrateGridAdapter extends BaseAdapter {
    Context context;
    List<IllustrateListBean.IllustrateData> items;

    public IllustrateGridAdapter(Context context, List<IllustrateListBean.IllustrateData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero cells, so the grid shows nothing instead of
        // failing.
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemData(position);
    }

    public IllustrateListBean.IllustrateData getItemData(int position) {
        // Returns null only for a null or empty list; for any other position it relies on
        // List.get, which throws when the position is out of range.
        return (items != null && !items.isEmpty()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only newly inflated cells get a holder and a sized image; recycled cells get both back
        // through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.illustrate_grid_item_view, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_item_imageView);
            holder.textView = (TextView) convertView.findViewById(R.id.grid_item_textView);
            // The image is 5/11 of the screen width wide and 3/11 high, a 5:3 ratio; on a
            // 1080-pixel screen integer division gives 490 by 294.
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getScreenWidth(context) * 5
                    / 11, ResourceUtils.getScreenWidth(context) * 3 / 11));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The grid asks only for positions below getCount, so the list is non-empty here and
        // getItemData returns a real entry.
        holder.textView.setText(getItemData(position).type_name);
        ImageCacheManager.getInstance().displayImage(getItemData(position).img, holder.imageView);

        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;

    }
}
