/*
 * Row adapter that binds Pano items into the pano_list_item layout through CommonRecyclerAdapter;
 * neither its bind hook nor its click hook sets anything, so rows appear exactly as the layout
 * inflates them.
 */
package com.exam.zfgo360.Guide.module.pano.adapter;

import android.content.Context;
import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.pano.bean.Pano;

public class PanoAdapter extends CommonRecyclerAdapter<Pano> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    public PanoAdapter(Context context) {
        // The data list handed to the base class is null, so items reach this adapter only through
        // whatever the base class offers for loading data later.
        super(context, null, R.layout.pano_list_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, Pano model) {
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
    }
}
