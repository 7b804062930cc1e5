/*
 * Captures the generic type List of ListEntity as a Gson TypeToken, so the request can parse a
 * JSON array into that list.
 */
package com.renledex.introduction.application.qqdzz.video;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

class VideoListType extends TypeToken<List<QqdzzMainBean.VideoEntity.ListEntity>> {
    final VideoMorePresenter presenter;

    VideoListType(VideoMorePresenter presenter) {
        this.presenter = presenter;
    }
}
