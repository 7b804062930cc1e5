/*
 * Grid adapter that turns each ClassifyData into a cell showing its class_name. Recycled cells are
 * reused through a ViewHolder stored in the view's tag. A null or empty list reports zero items,
 * so the grid draws nothing.
 */
package com.renledex.introduction.application.module.classify.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.classify.model.ClassifyData;

import java.util.List;

public class ClassifyAdapter extends BaseAdapter {
    List<ClassifyData> data;
    Context context;

    public ClassifyAdapter(Context context, List<ClassifyData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as zero; for example, a null list gives 0 rather than
        // throwing.
        return data != null && !data.isEmpty() ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return getClassifyData(position);
    }

    public ClassifyData getClassifyData(int position) {
        // Returns null for a null or empty list and otherwise indexes directly, so position must
        // be below getCount().
        return data != null && !data.isEmpty() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so the id passed to click listeners cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when the grid offers none to recycle, and a recycled cell
        // already carries its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_grid_item_view, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(getClassifyData(position).class_name);
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
