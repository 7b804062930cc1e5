/*
 * Implements the hot-list view by working directly on HotMoreActivity's fields. It installs a new
 * adapter when a list arrives and shows a toast and the empty view on error. It also toggles the
 * progress bar and starts the screen that matches an item's type.
 */
package com.renledex.introduction.application.qqdzz.hot;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renledex.introduction.application.module.illustrate.view.IllustrateGridActivity;
import com.renledex.introduction.application.module.list.view.ListArticleActivity;
import com.renledex.introduction.application.module.question.view.QuestionActivity;
import com.renledex.introduction.application.qqdzz.model.HotData;

import java.util.List;

/**
 * 热门更多界面
 */
class HotMoreViewCallback implements HotMoreView {
    final HotMoreActivity activity;

    HotMoreViewCallback(HotMoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Items are saved only when the store holds fewer grids than the list. For example, 0 stored
     * with 12 items saves, while 12 stored with 12 items writes nothing. Each call builds a new
     * adapter, replacing any earlier one.
     */
    @Override
    public void showHotList(List<HotData> items) {
        if(activity.dbManager.getGridCount()<items.size())
            activity.dbManager.saveHotGrids(items);
        activity.hotAdapter = new HotAdapter(activity.self, items,activity.dbManager, new HotItemClickListener(this));
        activity.recyclerView.setAdapter(activity.hotAdapter);
        activity.emptyView.setVisibility(View.GONE);
    }

    /**
     * The message argument is ignored and a fixed toast is shown. If a list is already on screen,
     * the empty view stays hidden and the old list remains.
     */
    @Override
    public void showError(String msg) {
        Toast.makeText(activity.self, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u6d4b\u7f51\u7edc\u8bbe\u7f6e\uff0c\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
        if (activity.hotAdapter == null)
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

    /**
     * Types 1 and 2 open the article list, 3 opens the question screen and 4 opens the
     * illustration grid. Each receives the type, data id and title. Any other type does nothing.
     */
    @Override
    public void openTarget(int type, int dataId, String title) {
        switch (type){
            case 1:
            case 2:{
                Intent intent=new Intent(activity.self,ListArticleActivity.class);
                intent.putExtra(ListArticleActivity.EXTRA_TYPE,type);
                intent.putExtra(ListArticleActivity.EXTRA_DATA_ID,dataId);
                intent.putExtra(ListArticleActivity.EXTRA_TITLE,title);
                activity.startActivity(intent);
            }
            break;
            case 3:{
                Intent intent=new Intent(activity.self,QuestionActivity.class);
                intent.putExtra(QuestionActivity.EXTRA_TYPE,type);
                intent.putExtra(QuestionActivity.EXTRA_DATA_ID,dataId);
                intent.putExtra(QuestionActivity.EXTRA_TITLE,title);
                activity.startActivity(intent);
            }
            break;
            case 4:{
                Intent intent=new Intent(activity.self,IllustrateGridActivity.class);
                intent.putExtra(IllustrateGridActivity.EXTRA_TYPE,type);
                intent.putExtra(IllustrateGridActivity.EXTRA_DATA_ID,dataId);
                intent.putExtra(IllustrateGridActivity.EXTRA_TITLE,title);
                activity.startActivity(intent);
            }
            break;
        }
    }
}
