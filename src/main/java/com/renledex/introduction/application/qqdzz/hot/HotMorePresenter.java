/*
 * Loads the hot list over Volley and reports each stage to a HotMoreView: loading first, then the
 * list or an error from the success or error listener. Parsing uses the List<HotData> type token.
 */
package com.renledex.introduction.application.qqdzz.hot;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.qqdzz.model.HotData;

import java.util.List;

/**
 * 热门更多控制器
 */
public class HotMorePresenter {
    /**
     * Tag set on every request, which lets Volley cancel queued requests by it.
     */
    private final String tag="HotMorePresenter";
    HotMoreView view;
    public HotMorePresenter(HotMoreView view){
        this.view=view;
    }

    /**
     * 加载热门列表
     */
    public void loadHotList(String url){
        // This is called before enqueueing; both the success and error listeners hide it again.
        view.showLoading();
        // Parses the URL and rebuilds it without adding any parameters.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        GsonRequest<List<HotData>> gsonRequest=new GsonRequest<List<HotData>>(Request.Method.POST, builder.toString(),
                new HotDataListType(this).getType(), null,
                new HotListSuccessListener(this), new HotListErrorListener(this));
        gsonRequest.setTag(tag);
        BaseApp.getRequestQueue().add(gsonRequest);
    }
}
