/*
 * Opens the hot "more" screen with the URL taken from the loaded home data; a tap does nothing
 * until mainBean is set, or when that URL is null or empty.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renledex.introduction.application.qqdzz.hot.HotMoreActivity;

class HotMoreClickListener implements View.OnClickListener {
  final QqdzzMainActivity activity;

  HotMoreClickListener(QqdzzMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (null != activity.mainBean && !TextUtils.isEmpty(activity.mainBean.getHot().getMore())) {
      Intent intent = new Intent(activity.activity, HotMoreActivity.class);
      intent.putExtra(HotMoreActivity.EXTRA_URL, activity.mainBean.getHot().getMore());
      activity.startActivity(intent);
    }
  }
}
