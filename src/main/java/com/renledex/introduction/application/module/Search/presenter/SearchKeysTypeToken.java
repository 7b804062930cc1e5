/*
 * Subclasses Gson's TypeToken so that getType yields List<SearchKeyData>, letting the keyword
 * response parse into a typed list.
 */
package com.renledex.introduction.application.module.Search.presenter;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.module.Search.model.SearchKeyData;

import java.util.List;

class SearchKeysTypeToken extends TypeToken<List<SearchKeyData>> {

   final SearchPresenter presenter;

   SearchKeysTypeToken(SearchPresenter presenter){
       this.presenter=presenter;
   }
}
