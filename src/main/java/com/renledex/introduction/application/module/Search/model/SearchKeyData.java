/*
 * Holds the title of one popular search keyword, which can be read but not set.
 */
package com.renledex.introduction.application.module.Search.model;

/**
 * 热门搜索关键字
 */
public class SearchKeyData {
    private String title;

    public String getTitle() {
        return title;
    }
}
