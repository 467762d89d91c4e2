/*
 * Adapts a list of option strings to a ListView for one drop-down filter. It reuses row views and
 * colours the row at checkItemPosition with the primary colour and every other row black.
 * setCheckItem moves that mark and redraws the list.
 */
package com.exam.zfgo360.Guide.module.jobs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;

import java.util.List;

/**
 * ListView adapter of one drop-down filter tab: one text row per option, the checked row in the
 * primary colour.
 */
public class DropDownListAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first option shows as chosen until setCheckItem is called; a position
     * outside the list marks no row.
     */
    private int checkItemPosition = 0;

    public DropDownListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView is inflated. A reused row has its text and colour set again
        // below, so it keeps no colour from its last position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.job_drop_down_item, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        text.setTextColor(context.getResources().getColor(position == checkItemPosition ? R.color.color_primary : R.color.black));
        return convertView;
    }
}
