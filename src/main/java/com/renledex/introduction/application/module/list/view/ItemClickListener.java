/*
 * Opens the article screen for a tapped row. On click it looks up the entry at the holder's
 * current adapter position in the adapter's items. It then starts ArticleActivity through the
 * adapter's context, with that entry's tid as the EXTRA_ID extra.
 */
package com.renledex.introduction.application.module.list.view;

import android.content.Intent;
import android.view.View;

import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.list.model.ListBean;

class ItemClickListener implements View.OnClickListener {
    final ArticleListAdapter.ItemViewHolder viewHolder;
    final ArticleListAdapter adapter;

    ItemClickListener(ArticleListAdapter.ItemViewHolder viewHolder, ArticleListAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final ListBean.ListData listData = adapter.items.get(viewHolder.getAdapterPosition());
        Intent intent = new Intent(adapter.context, ArticleActivity.class);
        intent.putExtra(ArticleActivity.EXTRA_ID, listData.tid);
        adapter.context.startActivity(intent);
    }
}
