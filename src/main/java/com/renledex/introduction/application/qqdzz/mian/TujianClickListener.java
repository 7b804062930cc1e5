/*
 * Click handler for the tujian grid cells, whose view tag holds the entity. It logs the tap by
 * class name and opens the classified list screen for that class id, titled with the class name.
 * It starts that screen itself instead of going through the presenter.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Intent;
import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.module.classifylist.view.ClassifyListActivty;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

class TujianClickListener implements View.OnClickListener {
    final QqdzzMainViewImpl parent;

    TujianClickListener(QqdzzMainViewImpl parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        QqdzzMainBean.TujianEntity entity = (QqdzzMainBean.TujianEntity) v.getTag();
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_POKEDEX_CLICK", entity.getClass_name());
        Intent intent = new Intent(parent.activity.activity, ClassifyListActivty.class);
        intent.putExtra(ClassifyListActivty.EXTRA_CLASS_ID, entity.getClass_id());
        intent.putExtra(ClassifyListActivty.EXTRA_TITLE, entity.getClass_name());
        parent.activity.startActivity(intent);
    }

}
