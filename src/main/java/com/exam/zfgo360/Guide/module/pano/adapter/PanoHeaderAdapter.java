/*
 * Shows a list of PanoCourse cards below one fixed header view in a RecyclerView. Adapter position
 * 0 is always the header, and every later position maps to mData at position minus one, so
 * getItemViewType, onBindViewHolder and getItemCount all agree on that one-slot offset. Each card
 * loads its cover image asynchronously with Picasso and copies the result into the card
 * background. Tapping a card opens PanoCourseDetailActivity with the course id. setData and addAll
 * are the only ways data enters.
 */
package com.exam.zfgo360.Guide.module.pano.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.pano.activity.PanoCourseDetailActivity;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PanoHeaderAdapter extends RecyclerView.Adapter<PanoHeaderAdapter.VH> {
//设置item的类型
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    /**
     * The one view supplied by the caller; it is wrapped as-is whenever a header holder is
     * created.
     */
    View header;
    Context context;
    View layout;
    List<PanoCourse> mData = new ArrayList<>();
    public PanoHeaderAdapter(Context context, View header) {
        this.header = header;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return ITEM_VIEW_TYPE_HEADER;
        }

        return ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            return new VH(header);

        }else{
            // layout is overwritten on every item inflation, so it only ever holds the most
            // recently created row view.
            layout  =  LayoutInflater.
                    from(parent.getContext())
                    .inflate(R.layout.pano_list_item, parent, false);

            return new VH(layout);
        }


    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isHeader(position)) {
            return;
        }
        // Rows are kept out of recycling so that a late Picasso callback writes to the background
        // of the row it was started for, not to a reused view.
        holder.setIsRecyclable(false);


        // Shift past the header, so adapter position 1 reads mData.get(0) and position 5 reads
        // mData.get(4).
        final PanoCourse model = this.mData.get(position-1);
        if(model!=null) {
            final View itemLayout = holder.itemView;
            final TextView nameView = (TextView) itemLayout.findViewById(R.id.pano_course_name);
            final TextView clicksView = (TextView) itemLayout.findViewById(R.id.pano_clicks);
            final View contentView =   itemLayout.findViewById(R.id.pano_list_item);

            String coverUrl = model.getCoverUrl();
            if (coverUrl != null && !coverUrl.isEmpty()) {
                // the cover path starts with a slash that the domain already ends with
                String url = "https://server.example/" + model.getCoverUrl().substring(1,model.getCoverUrl().length());
                final ImageView profile = (ImageView) itemLayout.findViewById(R.id.pano_prepare_img);
                // The image goes into pano_prepare_img first; only on success is that same
                // drawable reused as the card background, and on failure the default cover is used
                // instead.
                Picasso.with(context).load(url).into(profile, new Callback() {
                    @Override
                    public void onSuccess() {

                        Drawable drawable=  profile.getDrawable();

                        contentView.setBackground(drawable);
                    }

                    @Override
                    public void onError() {
                        contentView.setBackground(context.getResources().getDrawable(R.drawable.default_pano_cover ));
                    }
                });

            }else {
                contentView.setBackground(context.getResources().getDrawable(R.drawable.default_pano_cover ));
            }
            // model is final so the listener opens the detail screen for the course bound here,
            // passing its id under "courseId".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PanoCourseDetailActivity.class);
                    intent.putExtra("courseId",  model.getId());
                    context.startActivity(intent);
                }
            });
            nameView.setText(model.getName());

            // The view count is followed by the word for views, so 120 shows as "120浏览".
            clicksView.setText( model.getViewNum()+ "浏览");
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still reports 1 and shows the header
        // alone.
        return mData.size()+1;
    }

    public class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);

        }
    }

    public void addAll(List<PanoCourse> list) {
        this.mData.addAll(list);
        // The refresh covers positions 0 through size, header included, with an "update" payload;
        // with 3 old and 2 new courses it notifies 6 items starting at 0.
        notifyItemRangeChanged(0,this.mData.size()+1,"update");
    }

    /**
     * Replaces the contents rather than the list object, then forces a full refresh after addAll's
     * ranged notify; passing null makes ArrayList.addAll throw.
     */
    public void setData(List<PanoCourse> list) {
        if (this.mData != null) {
            this.mData.clear();

            this.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isHeader(int position) {
        return (position == 0);

    }
}
