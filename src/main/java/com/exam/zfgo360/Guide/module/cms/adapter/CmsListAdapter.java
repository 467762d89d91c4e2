/*
 * Binds each CmsArticleModel to a row of the cms_list_item layout and opens that article's detail
 * screen when the row is tapped. The base adapter starts with no data and calls convert for each
 * row it binds. convert fills in the title, summary, publish time and view count, loads the cover
 * image with Picasso, and attaches a click listener that passes the article id to
 * CmsDetailActivity under the "articleId" extra.
 */
package com.exam.zfgo360.Guide.module.cms.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.cms.activity.CmsDetailActivity;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.squareup.picasso.Picasso;

public class CmsListAdapter extends CommonRecyclerAdapter<CmsArticleModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public CmsListAdapter(Context mContext) {
        // Passes null as the initial item list, so rows appear only after the base adapter is
        // given data.
        super(mContext, null, R.layout.cms_list_item);
    }

    @Override
    public void onClick(View view, int i, CommonRecyclerHolder commonRecyclerHolder) {
    }

    @Override
    public void convert(CommonRecyclerHolder holder, final CmsArticleModel model) {
        ImageView itemCover = (ImageView) holder.getView(R.id.cms_item_cover);
        TextView itemTitle = (TextView) holder.getView(R.id.cms_item_title);
        TextView itemSummary = (TextView) holder.getView(R.id.cms_item_summary);
        TextView itemCreateTime = (TextView) holder.getView(R.id.cms_item_create_time);
        TextView itemLookCount = (TextView) holder.getView(R.id.cms_item_look_count);
        itemTitle.setText(model.getTitle());
        itemSummary.setText(model.getSummary());
        itemCreateTime.setText(model.getPublishTime());
        // Appending "" turns the int count into text, because setText given a bare int would treat
        // it as a string resource id.
        itemLookCount.setText(model.getViewCount() + "");
        // The cover URL is a fixed base address followed by TitleImageUrl; the placeholder shows
        // while the image loads and the error image shows if the download fails.
        Picasso.with(mContext)
                .load("https://app.example/" + model.getTitleImageUrl())
                .placeholder(R.mipmap.loading_img)
                .error(R.mipmap.loading_img_error)
                .into(itemCover);
        LinearLayout cmsBox = (LinearLayout) holder.getView(R.id.cms_item);

        // A new listener is made on each bind and captures this row's model, so a recycled row
        // opens the article it currently shows.
        cmsBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CmsDetailActivity.class);
                intent.putExtra("articleId", model.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
