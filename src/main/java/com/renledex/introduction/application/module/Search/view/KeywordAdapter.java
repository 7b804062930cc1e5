/*
 * Shows suggested search keywords in a RecyclerView, one inflated grid item per SearchKeyData.
 * Each item view carries its SearchKeyData as its tag, and every holder shares the single click
 * listener passed to the constructor, so that listener reads the tapped keyword back from the
 * view's tag instead of from a position.
 */
package com.renledex.introduction.application.module.Search.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.Search.model.SearchKeyData;

import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter {
    List<SearchKeyData> data;

    Context context;

    View.OnClickListener clickListener;

    public KeywordAdapter(Context context, List<SearchKeyData> data, View.OnClickListener clickListener) {
        this.context = context;
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored, so every item uses the same grid layout.
        return createKeywordHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKeywordHolder((KeywordViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no items instead of failing.
        return data == null ? 0 : data.size();
    }

    public KeywordViewHolder createKeywordHolder(ViewGroup parent, int viewType) {
        return new KeywordViewHolder(LayoutInflater.from(context).inflate(R.layout.search_key_grid_item, parent, false));
    }

    public void bindKeywordHolder(KeywordViewHolder viewHolder, int position) {
        final SearchKeyData keyData = data.get(position);
        viewHolder.title.setText(keyData.getTitle());
        // Holders are recycled, so the tag is reset on every bind to the keyword now shown; the
        // click listener relies on it.
        viewHolder.itemView.setTag(keyData);
    }


    /**
     * Looks up the title view once per inflated item and attaches the shared click listener, so
     * binding only has to set the text and the tag.
     */
    class KeywordViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(clickListener);
        }
    }

}
