/*
 * Operations the presenter and listeners call on the video screen: the list, an error, the loading
 * state and opening an article.
 */
package com.renledex.introduction.application.qqdzz.video;

import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

public interface VideoMoreView {

    void showVideoList(List<QqdzzMainBean.VideoEntity.ListEntity> items);

    void showError(String msg);

    void showLoading();

    void hideLoading();

    void openArticle(String articleId);
}
