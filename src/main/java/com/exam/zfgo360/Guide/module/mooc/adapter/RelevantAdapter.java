/*
 * Backs a plain list of Mooc courses. Each row shows the name, the price with currency sign and
 * unit, a cover image, and a monthly sales line built from the member count. The list is held by
 * reference from the constructor, and item ids are positions.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class RelevantAdapter extends BaseAdapter {

    List<Mooc> courseList;
    Context mContext;
    public RelevantAdapter(Context context, List<Mooc> list) {
        this.courseList=list;
        this.mContext=context;
    }
    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public Object getItem(int i) {
        return courseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the view handed in is not reused, so no holder
        // is kept and each call looks its child views up again.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mooc_course_relevant_course_item, null);
        TextView nameTv=(TextView) view.findViewById(R.id.course_name);
        TextView priceTv=(TextView) view.findViewById(R.id.course_price);
        ImageView picView=(ImageView) view.findViewById(R.id.course_img);
        TextView salesNameTv=(TextView) view.findViewById(R.id.course_sales);

        Mooc mooc=courseList.get(position);
        nameTv.setText(mooc.getTitle());
        // The price keeps at most two decimals with no grouping, e.g. 99.90 shows as ￥99.9元. The
        // cover uses the course logo path under a fixed base address, with the default cover on
        // failure and no placeholder.
        DecimalFormat df = new DecimalFormat("###################.##");
        priceTv.setText("￥" + df.format(mooc.getPrice())+"元");
        String url = "https://courses.example/" + mooc.getLogoUrl();
        Picasso.with(mContext).load(url).error(R.drawable.default_course_cover).into(picView);
        salesNameTv.setText("月销量:"+mooc.getMemberCount()+"份");
        return view;
    }
}
