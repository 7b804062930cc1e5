/*
 * One grid entry: the adapter shows title and img, and an item click passes tid on.
 */
package com.renledex.introduction.application.module.classifylist.model;

/**
 * 分类列表
 */
public class ClassifyListData {
	public String img;
	public String tid;//资讯列表的id
	public String title;
}
