/*
 * Read-only hot-list item with numeric type, data_id and red values, a name and an image address;
 * the hot list entries of QqdzzMainBean extend it.
 */
package com.renledex.introduction.application.qqdzz.model;

/**
 * 热门更多
 */
public class HotData {
    private int type;
    private int data_id;
    private int red;
    private String name;
    private String img;

    public int getType() {
        return type;
    }

    public int getData_id() {
        return data_id;
    }

    public int getRed() {
        return red;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
