/*
 * Gson type token whose type is List<HotData>, used to parse the hot-list response. It keeps a
 * reference to its presenter.
 */
package com.renledex.introduction.application.qqdzz.hot;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.qqdzz.model.HotData;

import java.util.List;

class HotDataListType extends TypeToken<List<HotData>> {
    final HotMorePresenter presenter;

    HotDataListType(HotMorePresenter presenter) {
        this.presenter = presenter;
    }
}
