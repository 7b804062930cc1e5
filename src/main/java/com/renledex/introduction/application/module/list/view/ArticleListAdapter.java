/*
 * Binds article entries to rows of a RecyclerView. onCreateViewHolder inflates a row, and
 * ItemViewHolder looks up its image, title and date views once. onBindViewHolder then fills those
 * views from the entry at the given position. Each row also gets an ItemClickListener that reads
 * this adapter's items list, so that list must stay in step with the rows shown; addItems grows
 * the same list when more pages arrive.
 */
package com.renledex.introduction.application.module.list.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.utils.DateUtils;
import com.renledex.introduction.application.module.list.model.ListBean;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter {

    protected Context context = null;
    List<ListBean.ListData> items;
    /**
     * When true, bindItem puts a fixed image host in front of title_img before display; when
     * false, title_img is passed as it is.
     */
    boolean useImageHost = true;

    public ArticleListAdapter(Context context, List<ListBean.ListData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return newItemViewHolder(parent, viewType);
    }

    public ItemViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.list_article_item_view, parent, false);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        final ListBean.ListData listData = items.get(position);
        holder.title.setText(listData.title);
        holder.date.setText(DateUtils.formatTimestamp(listData.create_time, ""));
        ImageCacheManager.getInstance().displayImage(useImageHost ? "http://image1.cdn.example/" + listData.title_img : listData.title_img, holder.image);
    }

    public void setUseImageHost(boolean useImageHost) {
        this.useImageHost = useImageHost;
    }

    public void addItems(List<ListBean.ListData> list) {
        // Appends into the very list object passed to the constructor, so the caller's list grows
        // too; notifyDataSetChanged then redraws every row, not only the new ones.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports 0 when items is null, so a null list shows no rows instead of failing here.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView date;

        public ItemViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.list_item_imageView);
            title = (TextView) itemView.findViewById(R.id.title_textView);
            date = (TextView) itemView.findViewById(R.id.date_textView);
            itemView.setOnClickListener(new ItemClickListener(this, ArticleListAdapter.this));
        }
    }
}
