/*
 * Gson target for the grid response: a list of entries, each holding a type name, a type id and an
 * image.
 */
package com.renledex.introduction.application.module.illustrate.model;

import java.util.List;

public class IllustrateListBean {
    public List<IllustrateData> list;

    public static class IllustrateData {
        public String type_name;
        public String type_id;
        public String img;

    }
}
