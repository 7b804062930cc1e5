/*
 * Receives the shortcut list from a Volley request and starts one logo image request per entry.
 * Each logo that loads becomes a shortcut through ShortcutImageListener. A null list does nothing,
 * and an empty list requests nothing.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.Response;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.shortcut.model.ShortCutData;

import java.util.List;

class ShortcutListListener implements Response.Listener {
    final MainPresenter parent;

    ShortcutListListener(MainPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // The cast is unchecked, so an element of another type fails with ClassCastException only
        // when get returns it in the loop.
        List<ShortCutData> dataList = (List<ShortCutData>) response;
        loadShortcuts(dataList);
    }

    public void loadShortcuts(List<ShortCutData> dataList) {
        if (dataList != null) {
            int size = dataList.size();
            for (int i=0; i<size; i++) {
                ShortCutData data = dataList.get(i);
                ImageCacheManager.getInstance()
                        .requestImage(data.getLogo(), new ShortcutImageListener(ShortcutListListener.this, data));
            }
        }
    }

}
