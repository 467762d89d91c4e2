/*
 * Shows textbook list rows: a cover image loaded with Picasso, the name, summary, sales count and
 * price. Tapping a row opens the textbook details screen and passes the book's id under the
 * "textbookId" extra. convert registers the click on each row, and onClick looks the item up again
 * by its position.
 */
package com.exam.zfgo360.Guide.module.textbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.textbook.activity.TextbookDetailsActivity;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class TextbookAdapter extends CommonRecyclerAdapter<Textbook> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {


    public TextbookAdapter(Context context) {
        super(context, null, R.layout.textbook_list_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, Textbook item) {
        if(item!=null){
            ImageView image = (ImageView) holder.getView(R.id.book_cover);
            // The cover URL is a fixed image-host prefix plus the item's relative path. The
            // placeholder shows while loading, and the error image shows if the load fails.
            Picasso.with(mContext).load("https://img.example/"+item.getTitleImageUrl())
                    .placeholder(R.mipmap.loading_img)
                    .error(R.mipmap.loading_img_error)
                    .into(image);
            holder.setTextViewText(R.id.tv_book_name,item.getName());
            holder.setTextViewText(R.id.tv_book_Summary,item.getSummary());
            holder.setTextViewText(R.id.tv_sales_count,"已售"+item.getSalesCount()+"份");
            // This pattern drops trailing zeros and keeps at most two decimals. For example, 25.0
            // shows as "25", 25.5 as "25.5", and 19.999 rounds to "20" under DecimalFormat's
            // default half-even rounding.
            DecimalFormat df   = new DecimalFormat("###################.##");
            String  p=df.format(item.getPrice());
            holder.setTextViewText(R.id.tv_pice,"￥"+p);
            // Sends taps on the row container to onClick below, with the row's adapter position.
            holder.setOnClickListener(this,R.id.ll_item);
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
        Intent intent = new Intent(mContext, TextbookDetailsActivity.class);
        // The id is read from the item at the tapped position, not from the item captured at bind
        // time.
        intent.putExtra("textbookId",getItem(position).getId());
        mContext.startActivity(intent);
    }
}
