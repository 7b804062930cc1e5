/*
 * Concrete Gson TypeToken subclass; creating one captures List<ShortCutData>, so getType() can
 * give GsonRequest the generic list type.
 */
package com.renledex.introduction.application.module.mian.presenter;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.module.shortcut.model.ShortCutData;

import java.util.List;

class ShortCutTypeToken extends TypeToken<List<ShortCutData>> {
    final HomePresenter presenter;

    ShortCutTypeToken(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
