/*
 * Nested model of a main-page response: a list of top entries, a hot section, a tujian list, a
 * video section and a list of banner images. Every field at every level is private with a getter
 * and no setter. The hot and video sections share a list-plus-more shape but hold different item
 * types.
 */
package com.renledex.introduction.application.qqdzz.model;

import java.util.List;

/**
 * 首页数据
 */
public class QqdzzMainBean {
    private List<TopEntity> top;
    private HotEntity hot;
    private List<TujianEntity> tujian;
    private VideoEntity video;
    private List<ImgEntity> img;

    public List<TopEntity> getTop() {
        return top;
    }

    public HotEntity getHot() {
        return hot;
    }

    public List<TujianEntity> getTujian() {
        return tujian;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public List<ImgEntity> getImg() {
        return img;
    }

    /**
     * Top entry with a title, an image address, a link url and a numeric type.
     */
    public static class TopEntity {
        private String title;
        private String img;
        private String url;
        private int type;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Hot section: a list of items plus a separate more string kept beside them.
     */
    public static class HotEntity {
        private List<ListEntity> list;
        private String more;

        public List<ListEntity> getList() {
            return list;
        }

        public String getMore() {
            return more;
        }

        /**
         * Empty subclass, so each hot list item carries exactly the fields of HotData under a
         * nested name.
         */
        public static class ListEntity extends HotData {
        }
    }

    /**
     * Tujian category in which class_id and class_name are both strings, together with an image
     * address.
     */
    public static class TujianEntity {
        private String class_id;
        private String class_name;
        private String img;

        public String getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * Video section with the same list-plus-more shape as HotEntity, but its items are the video
     * ListEntity below, not HotData.
     */
    public static class VideoEntity {
        private List<ListEntity> list;
        private String more;

        public List<ListEntity> getList() {
            return list;
        }

        public String getMore() {
            return more;
        }

        /**
         * Video item with a title, an image address and a tid, which is kept as a string.
         */
        public static class ListEntity {
            private String title;
            private String img;
            private String tid;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getTid() {
                return tid;
            }
        }
    }

    /**
     * Banner image with a title, a url and an article_id, the same fields as HomeBean.ImgData but
     * private with getters.
     */
    public static class ImgEntity {
        private String title;
        private String url;
        private String article_id;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getArticle_id() {
            return article_id;
        }
    }
}
