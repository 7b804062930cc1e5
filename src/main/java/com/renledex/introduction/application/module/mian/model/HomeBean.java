/*
 * Home payload with public fields: data holds grid tiles whose red counter drives
 * HomeGridAdapter's new badge, img holds banner slides rendered by BannerHolder, and game_info
 * holds games shown by GameGridAdapter.
 */
package com.renledex.introduction.application.module.mian.model;

import java.util.List;

/**
 * 首页数据
 */
public class HomeBean {
    public String title;
    public List<Data> data;
    public List<ImgData> img;
    public List<GameInfoData> game_info;

    public static class Data {
        public int data_id;
        public int type;
        public String name;
        public int red;
    }

    public static class ImgData {
        public String title;
        public String article_id;
        public String url;
    }

    public static class GameInfoData {
        public String game_name;
        public int site;
        public String game_url;
        public String game_logo;
    }
}
