/*
 * Binds course items of type Mooc into rows of the mooc_list_item layout and opens
 * MoocDetailsActivity when a row is tapped. The base adapter calls convert for each visible row.
 * It fills the title, subtitle, learner count, price label and tag list, then registers this
 * adapter as the click listener on the row container. onClick then looks up the bound item by its
 * position and passes its id as the "moocId" extra.
 */
package com.exam.zfgo360.Guide.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.common.library.widget.tagview.TagView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotMoocAdapter extends CommonRecyclerAdapter<Mooc> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    /**
     * Kept from the constructor, but onClick builds its Intent from the inherited mContext.
     */
    private Context context;

    public HotMoocAdapter(Context context ){
        // Passes null as the initial data, so items must be supplied through the base adapter
        // before any rows appear.
        super(context,null, R.layout.mooc_list_item);
        this.context =context;


    }


    /**
     * 处理数据
     */

    @Override
    public void convert(CommonRecyclerHolder holder, Mooc bean) {
        // A null item leaves the recycled row with whatever the previous item showed, and no click
        // listener is set on it.
        if(bean != null) {
            holder.setTextViewText(R.id.course_name_tv, bean.getTitle());
            holder.setTextViewText(R.id.course_content_tv, bean.getSubTitle());

            holder.setTextViewText(R.id.membercount_tv,bean.getMemberCount()+"人在学习");

            TextView TVpice = (TextView) holder.getView(R.id.pice_tv);
            // The free or paid state depends only on whether the price is zero, not on a separate
            // flag.
            if (bean.getPrice() != 0) {
                // The pattern keeps at most two decimals, drops trailing zeros and adds no
                // grouping. For example, 20.0 shows "￥20", 19.9 shows "￥19.9" and 9.999 rounds to
                // "￥10".
                TVpice.setText("￥" + new DecimalFormat("###################.##").format(bean.getPrice()));
                TVpice.setTextColor(TVpice.getResources().getColor(R.color.red));
                TVpice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                TVpice.setText("免费");
                TVpice.setTextColor(TVpice.getResources().getColor(R.color.zj_price_free));
                TVpice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            }


            // A comma list "a,b" becomes the tags ["a","b"]. A null or empty string becomes the
            // single tag "无". Arrays.asList gives a fixed-size list, so tags cannot be added to it
            // after the split.
            List<String> show_tags = new ArrayList<>();
            if (bean.getTags() != null && bean.getTags().length() > 0) {
                show_tags = Arrays.asList(bean.getTags().split(","));
            } else {
                show_tags.add("无");
            }

            TagView tagView_welfare = (TagView) holder.getView(R.id.tag_welfare);
            tagView_welfare.setTags(show_tags);

            // Sets the listener again on every bind, so a recycled row reports the position of the
            // item it currently shows.
            holder.setOnClickListener(this, R.id.my_ly);

        }
    }

    /**
     * 条目点击监听事件
     */
    @Override
    public void onClick(View view, int position, CommonRecyclerHolder holder) {

        Intent intent = new Intent(mContext, MoocDetailsActivity.class);
        // The detail screen reads the course id under the key "moocId".
        intent.putExtra("moocId",getItem(position).getId());
        mContext.startActivity(intent);
    }
}
