/*
 * Adapter for the home game grid: each cell shows a GameInfoData's name and a logo loaded through
 * ImageCacheManager. The item id is simply the position.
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
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.mian.model.HomeBean;

import java.util.List;

/**
 * 首页游戏推荐
 */
public class GameGridAdapter extends BaseAdapter {
    Context context;
    List<HomeBean.GameInfoData> items;

    public GameGridAdapter(Context context, List<HomeBean.GameInfoData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the grid asks for no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getGame(position);
    }

    public HomeBean.GameInfoData getGame(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled cells keep their ViewHolder in the view tag, so findViewById runs only when a
        // cell is first inflated.
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the layout's parameters
            // but leaves attaching the view to the GridView.
            convertView = LayoutInflater.from(context).inflate(R.layout.qqdzz_top_gridview_item_view, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.titleView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeBean.GameInfoData game = getGame(position);
        holder.titleView.setText(game.game_name);
        // The ImageView of a recycled cell is passed in on every bind, so the cache manager sets
        // the logo of the game now at this position.
        ImageCacheManager.getInstance().displayImage(game.game_logo, holder.imageView);
        return convertView;
    }

    /**
     * Caches the two child views of a cell.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView titleView;
    }
}
