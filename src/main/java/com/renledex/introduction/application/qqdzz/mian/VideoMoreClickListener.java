/*
 * Opens the video "more" screen with the URL from the loaded home data. A tap does nothing before
 * mainBean is set, or when the video section's more URL is null or empty.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renledex.introduction.application.qqdzz.video.VideoMoreActivity;

class VideoMoreClickListener implements View.OnClickListener {
  final QqdzzMainActivity activity;

  VideoMoreClickListener(QqdzzMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (null != activity.mainBean && !TextUtils.isEmpty(activity.mainBean.getVideo().getMore())) {
      Intent intent = new Intent(activity.activity, VideoMoreActivity.class);
      intent.putExtra(VideoMoreActivity.EXTRA_URL, activity.mainBean.getVideo().getMore());
      activity.startActivity(intent);
    }
  }
}
