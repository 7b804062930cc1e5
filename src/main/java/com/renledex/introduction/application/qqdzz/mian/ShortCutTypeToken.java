/*
 * Gson type token whose generic superclass carries List<ShortCutData>, which lets the shortcut
 * request parse a list; the presenter reference is only stored.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.module.shortcut.model.ShortCutData;

import java.util.List;

class ShortCutTypeToken extends TypeToken<List<ShortCutData>> {
  final MainPresenter loader;

  ShortCutTypeToken(MainPresenter loader) {
    this.loader = loader;
  }

}
