/*
 * Starts the video list request. It shows loading, builds a Gson POST request to the given URL,
 * and queues it on the app's shared Volley queue; the success and error listeners then report back
 * to the view.
 */
package com.renledex.introduction.application.qqdzz.video;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

/**
 * 视频更多控制器
 */
public class VideoMorePresenter {
    private final String tag = "VideoMorePresenter";
    VideoMoreView view;

    public VideoMorePresenter(VideoMoreView view) {
        this.view = view;
    }

    /**
     * 加载视频列表
     */
    public void loadVideoList(String url) {
        view.showLoading();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        GsonRequest<List<QqdzzMainBean.VideoEntity.ListEntity>> request = new GsonRequest<List<QqdzzMainBean.VideoEntity.ListEntity>>(
                Request.Method.POST, builder.toString(), new VideoListType(this).getType(), null,
                new VideoListSuccessListener(this), new VideoListErrorListener(this));
        // The tag lets every queued request from this presenter be cancelled together by that tag.
        request.setTag(tag);
        BaseApp.getRequestQueue().add(request);
    }
}
