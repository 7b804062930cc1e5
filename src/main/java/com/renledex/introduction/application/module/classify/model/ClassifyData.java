/*
 * Plain holder for one category, an id and a display name, into which each element of the category
 * response list is parsed.
 */
package com.renledex.introduction.application.module.classify.model;

public class ClassifyData {
    public String class_id;
    public String class_name;

}
