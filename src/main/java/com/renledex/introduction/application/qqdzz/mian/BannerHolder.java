/*
 * Binds one page of the ConvenientBanner. createView inflates the item layout and keeps its image
 * and title views. UpdateUI, called by the banner for each position, casts the page data to an
 * image entity and passes it to bind, which sets the title and loads the picture through the
 * shared image cache. createView must run before bind, because bind writes into the views that
 * createView stores.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

public class BannerHolder implements Holder {
  private ImageView imageView;
  private TextView titleView;

  @Override
  public void UpdateUI(Context context, int position, Object data) {
    // Page data of any other type throws ClassCastException here.
    bind(context, position, (QqdzzMainBean.ImgEntity) data);
  }

  @Override
  public View createView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.main_banner_item_view, null);
    imageView = (ImageView) view.findViewById(R.id.imageview);
    titleView = (TextView) view.findViewById(R.id.title_textView);
    return view;
  }

  public void bind(Context context, int position, QqdzzMainBean.ImgEntity entity) {
    titleView.setText(entity.getTitle());
    ImageCacheManager.getInstance().displayImage(entity.getUrl(), imageView);
  }
}
