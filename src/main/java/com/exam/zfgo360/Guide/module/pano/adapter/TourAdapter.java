/*
 * Lists the tours of one pano course in the pano_tour_list layout, each row showing a two-digit
 * sequence number and the tour name. Tapping a row opens PanoActivity for that tour. The caller
 * must call setCourseId before any row is tapped, because the click passes that stored id along
 * with the tour's own id and name.
 */
package com.exam.zfgo360.Guide.module.pano.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.pano.activity.PanoActivity;
import com.exam.zfgo360.Guide.module.pano.bean.Tour;

public class TourAdapter extends CommonRecyclerAdapter<Tour> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    boolean Bought =false;

     /**
      * Stays 0 until setCourseId is called, and is sent with every tour click as "courseId".
      */
     int courseId = 0;
    public void setBought(boolean bought) {
        Bought = bought;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public TourAdapter(Context context) {
        super(context, null, R.layout.pano_tour_list);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, Tour model) {

        if (model != null) {
            TextView index = (TextView) holder.getView(R.id.tour_index);
            TextView name = (TextView) holder.getView(R.id.tour_name);
            // Numbers start at 1 and are zero-padded below 10: position 0 shows "01", position 8
            // shows "09", position 9 shows "10".
            if(holder.position>=9){
                index.setText((holder.position+1)+"");
            }else {
                index.setText("0"+(holder.position+1));

            }
            name.setText(model.getName());
            // Registers this adapter as the row's click handler, so taps arrive in onClick with
            // the row position.
            holder.setOnClickListener(this, R.id.pano_tour_list);

        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
        // position indexes mData directly, since this adapter has no header offset.
        Tour model = mData.get(position);
            Intent intent =  new Intent(mContext, PanoActivity.class);
            intent.putExtra("courseId",  courseId);
            intent.putExtra("panoId",  model.getTourId());
            intent.putExtra("name", model.getName());
            mContext.startActivity(intent);

    }
}
