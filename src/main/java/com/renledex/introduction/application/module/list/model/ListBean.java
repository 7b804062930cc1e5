/*
 * Plain data holder for one page of an article list: a total count, the page number and that
 * page's entries.
 */
package com.renledex.introduction.application.module.list.model;

import java.util.List;

public class ListBean {

    public int total;
    public int page;
    public List<ListData> list;

    public static class ListData {
        public String tid;
        public String title;
        public String title_img;
        public String create_time;
    }
}
