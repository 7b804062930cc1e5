/*
 * Opens a new ArticleActivity for a tapped related entry, reading the entry from the row's tag and
 * passing its tid as EXTRA_ID.
 */
package com.renledex.introduction.application.module.article.view;

import android.content.Intent;
import android.view.View;

import com.renledex.introduction.application.module.article.model.ArticleBean;

class RelatedItemClickListener implements View.OnClickListener {
    final ArticleActivity activity;

    RelatedItemClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only rows bound by RelatedArticleAdapter carry this tag type.
        ArticleBean.SimilerNewsEntity entity = (ArticleBean.SimilerNewsEntity) v.getTag();
        Intent intent = new Intent(activity.activity, ArticleActivity.class);
        intent.putExtra(ArticleActivity.EXTRA_ID, entity.getTid());
        activity.startActivity(intent);
    }
}
