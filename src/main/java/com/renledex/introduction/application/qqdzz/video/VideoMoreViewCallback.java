/*
 * Carries out the view operations by writing to the video activity's fields: it installs a new
 * grid adapter for each loaded list, toggles the progress bar and retry view, and starts the
 * article screen with the chosen id.
 */
package com.renledex.introduction.application.qqdzz.video;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.qqdzz.mian.VideoGridAdapter;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

/**
 * 视频更多界面
 */
class VideoMoreViewCallback implements VideoMoreView {
    final VideoMoreActivity activity;

    VideoMoreViewCallback(VideoMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showVideoList(List<QqdzzMainBean.VideoEntity.ListEntity> items) {
        // Each load replaces the adapter rather than updating it, so a retry after a success
        // rebuilds the whole grid.
        activity.videoAdapter = new VideoGridAdapter(activity.self, items, new VideoItemClickListener(this));
        activity.recyclerView.setAdapter(activity.videoAdapter);
        activity.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // The msg argument is not used; every error shows the same long toast.
        Toast.makeText(activity.self, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
        // The retry view appears only before any list has loaded; after a success the old grid
        // stays in place.
        if (activity.videoAdapter == null)
            activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void openArticle(String articleId) {
        Intent intent = new Intent(activity.self, ArticleActivity.class);
        intent.putExtra(ArticleActivity.EXTRA_ID, articleId);
        activity.startActivity(intent);
    }
}
