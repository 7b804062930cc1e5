/*
 * Article detail model in which title, creation time and body are public fields, while the
 * related-article list is private and read through its getter.
 */
package com.renledex.introduction.application.module.article.model;

import java.util.Date;
import java.util.List;

/**
 * 文章详情
 */
public class ArticleBean {
    public String title;
    public Date create_time;
    public String content;
    private List<SimilerNewsEntity> similer_news;

    public List<SimilerNewsEntity> getSimiler_news() {
        return similer_news;
    }

    /**
     * One related-article entry with a title, a creation time and a tid, readable only through
     * getters.
     */
    public static class SimilerNewsEntity {
        private String title;
        private Date create_time;
        private String tid;

        public String getTitle() {
            return title;
        }

        public Date getCreate_time() {
            return create_time;
        }

        public String getTid() {
            return tid;
        }
    }
}
