/*
 * Volley image callback for one shortcut entry. When the logo bitmap arrives, it asks the
 * presenter's view to add a home-screen shortcut with that icon and the entry's title and URL. A
 * null bitmap or a load error adds nothing.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.renledex.introduction.application.module.shortcut.model.ShortCutData;

class ShortcutImageListener implements ImageLoader.ImageListener {
    final ShortcutListListener parent;
    final ShortCutData data;

    ShortcutImageListener(ShortcutListListener parent, ShortCutData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
        if (imageContainer.getBitmap() != null) {
            parent.parent.view.addShortcut(imageContainer.getBitmap(), data.getTitle(), data.getUrl());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }

}
