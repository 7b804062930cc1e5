/*
 * Success callback for the shortcut list: it requests the logo of each entry, and each
 * ShortcutImageListener reports its own shortcut separately, so shortcuts reach the view in the
 * order their images finish. A null list is ignored.
 */
package com.renledex.introduction.application.module.mian.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.shortcut.model.ShortCutData;

import java.util.List;

class ShortcutListListener implements Response.Listener<List<ShortCutData>> {
    final HomePresenter presenter;

    ShortcutListListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(List<ShortCutData> dataList) {
        if (dataList != null) {
            for (ShortCutData data : dataList) {
                ImageCacheManager.getInstance().requestImage(data.getLogo(), new ShortcutImageListener(this, data));
            }
        }
    }
}
