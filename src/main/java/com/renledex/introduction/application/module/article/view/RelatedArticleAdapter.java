/*
 * Binds an article's similar-news entries to rows that show the title and a date in "MM-dd" form.
 * Each row's view carries its entry as a tag, which the shared click listener reads back. The
 * listener is attached when a view holder is constructed, so setOnItemClickListener has to be
 * called before the adapter creates any rows.
 */
package com.renledex.introduction.application.module.article.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.article.model.ArticleBean;
import com.renledex.introduction.application.utils.DateUtils;

import java.util.List;

public class RelatedArticleAdapter extends RecyclerView.Adapter<RelatedArticleAdapter.RelatedViewHolder> {

    Context context;
    List<ArticleBean.SimilerNewsEntity> items;
    View.OnClickListener clickListener;
    public RelatedArticleAdapter(Context context, List<ArticleBean.SimilerNewsEntity> items) {
        this.context = context;
        this.items = items;
    }

    class RelatedViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView dateView;

        public RelatedViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.title_textView);
            this.dateView = (TextView) itemView.findViewById(R.id.date_textView);
            // A row created while no listener is set keeps no click handler; setting a listener
            // later does not reach it.
            if (clickListener != null) {
                itemView.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public RelatedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_related_item_view, viewGroup, false);
        return new RelatedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder viewHolder, int position) {
        ArticleBean.SimilerNewsEntity entity = items.get(position);
        viewHolder.titleView.setText(entity.getTitle());
        viewHolder.dateView.setText(DateUtils.formatRelative(entity.getCreate_time(), "MM-dd"));
        // The tag is replaced on every bind, so a recycled row always reports the entry it
        // currently shows.
        viewHolder.itemView.setTag(entity);
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
