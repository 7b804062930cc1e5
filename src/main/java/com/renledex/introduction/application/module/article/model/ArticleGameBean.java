/*
 * Data for one item shown below an article: numeric type and site codes, a link, an image address,
 * a name and a list of word strings, each readable only through a getter.
 */
package com.renledex.introduction.application.module.article.model;

import java.util.List;

/**
 * 文章底部的游戏或广告
 */
public class ArticleGameBean {
    private int type;
    private String url;
    private String img;
    private String name;
    private List<String> words;
    private int site;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public List<String> getWords() {
        return words;
    }

    public int getSite() {
        return site;
    }
}
