/*
 * Backs the grid with a list of ClassifyListData. It inflates one item view per cell and reuses
 * recycled views through a ViewHolder stored in the view's tag. Each cell shows the entry's title
 * and loads its image through the shared ImageCacheManager.
 */
package com.renledex.introduction.application.module.classifylist.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.classifylist.model.ClassifyListData;
import com.renledex.introduction.application.utils.ResourceUtils;

import java.util.List;

public class ClassifyListAdapter extends BaseAdapter {
	/**
	 * Caches the child views, so recycled cells skip findViewById.
	 */
	static class ViewHolder {
		ImageView imageView;
		TextView titleView;
	}

	Context context;
	List<ClassifyListData> items;

	@Override
	public Object getItem(int position) {
		return getDataItem(position);
	}

	public ClassifyListAdapter(Context context, List<ClassifyListData> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero cells.
		return (null == items || items.isEmpty()) ? 0 : items.size();
	}

	public ClassifyListData getDataItem(int index) {
		// Returns null when there is no data; otherwise index must lie inside the list.
		return (null == items || items.isEmpty()) ? null : items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only fresh views are inflated and sized; recycled views keep their holder and layout
		// params.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.illustrate_grid_item_view, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.grid_item_imageView);
			holder.titleView = (TextView) convertView.findViewById(R.id.grid_item_textView);
			// The image is sized from the screen width with integer math: on a screen 1080 pixels
			// wide it is 1080*3/11 = 294 wide and 1080*2/11 = 196 high.
			holder.imageView.setLayoutParams(
					new LinearLayout.LayoutParams(ResourceUtils.getScreenWidth(context) * 3 / 11, ResourceUtils.getScreenWidth(context) * 2 / 11));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleView.setText(getDataItem(position).title);
		// The stored img value is appended to a fixed image host prefix.
		ImageCacheManager.getInstance().displayImage("http://image1.example/" + getDataItem(position).img, holder.imageView);//加载图标
		return convertView;
	}

}
