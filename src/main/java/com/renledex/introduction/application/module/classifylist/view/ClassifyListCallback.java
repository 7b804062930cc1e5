/*
 * Implements the list view contract for ClassifyListActivty, turning presenter results into
 * changes on the activity's fields. A successful load replaces the adapter. A failure hides
 * progress, shows the empty view and raises a network error Toast.
 */
package com.renledex.introduction.application.module.classifylist.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.classifylist.model.ClassifyListData;

import java.util.List;

class ClassifyListCallback implements ClassifyListView {
	final ClassifyListActivty activity;

	ClassifyListCallback(ClassifyListActivty owner) {
		this.activity = owner;
	}

	@Override
	public void onArticleOpen(String id) {
		// The article id travels under the KEY_ID extra.
		Intent intent = new Intent(activity.activity, ArticleActivity.class);
		intent.putExtra(ArticleActivity.EXTRA_ID, id);
		activity.startActivity(intent);
	}

	@Override
	public void onLoadStart() {
	}

	@Override
	public void setEmptyVisibility(int visibility) {
		activity.emptyView.setVisibility(visibility);
	}

	@Override
	public void setProgressVisibility(int visibility) {
		// progressBar is null if the layout has no view with that id.
		if (null != activity.progressBar)
			activity.progressBar.setVisibility(visibility);
	}

	@Override
	public void onDataLoaded(List<ClassifyListData> list) {
		activity.presenter.setProgressVisibility(View.GONE);
		// A null list counts as a failed load. The empty view appears only if nothing loaded
		// before, so an earlier grid stays visible after a failed retry.
		if (null == list) {
			if (activity.adapter == null) {
				activity.presenter.setEmptyVisibility(View.VISIBLE);
			}
			Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
		} else {
			// Every success builds a fresh adapter instead of updating the old one.
			activity.adapter = new ClassifyListAdapter(activity.activity, list);
			activity.gridView.setAdapter(activity.adapter);
			activity.presenter.setEmptyVisibility(View.GONE);
		}
	}

	@Override
	public void onError(VolleyError error) {
		activity.presenter.setProgressVisibility(View.GONE);
		// Unlike a null list, an error shows the empty view even when a grid is already loaded.
		activity.presenter.setEmptyVisibility(View.VISIBLE);
		Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
	}
}
