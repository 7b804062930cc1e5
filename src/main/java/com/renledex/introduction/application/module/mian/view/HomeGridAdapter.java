/*
 * Adapter for the home tile grid. Each cell shows a tile's name and, for tiles of type 1 or 2, a
 * new badge decided by comparing the tile's red value with the value DbManager stores for its
 * data_id. Tiles of any other type never show the badge. A null list counts as empty, and ids are
 * positions.
 */
package com.renledex.introduction.application.module.mian.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.module.mian.model.HomeBean;

import java.util.List;

/**
 * 首页方块
 */
public class HomeGridAdapter extends BaseAdapter {
    Context context;
    List<HomeBean.Data> items;
    DbManager dbManager;

    public HomeGridAdapter(Context context, List<HomeBean.Data> items, DbManager dbManager) {
        this.context = context;
        this.items = items;
        this.dbManager = dbManager;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    public HomeBean.Data getData(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the holder lookup happen once per cell; recycled cells reuse the holder
        // kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_grid_item_view, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.textView);
            holder.newBadge = (ImageView) convertView.findViewById(R.id.new_imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeBean.Data item = getData(position);
        holder.titleView.setText(item.name);
        // 有更新的方块显示new
        if (item.type == 1 || item.type == 2) {
            // The badge shows only when the stored value is non-negative and the server's red is
            // larger. With stored 3 and item 5 it is visible; with stored 5 and item 5 it is
            // hidden; a negative stored value hides it whatever the item says.
            int red = dbManager.getGridRed(item.data_id);
            holder.newBadge.setVisibility(red >= 0 && item.red > red ? View.VISIBLE : View.GONE);
        } else {
            // Setting GONE here matters because a recycled cell may still show the badge of an
            // earlier tile.
            holder.newBadge.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        ImageView newBadge;
    }
}
