/*
 * Connects the fragment's annotated view fields to the inflated layout. The constructor looks up
 * each id in the source view, checks its class and stores it in the matching fragment field, and
 * unbind sets every one of those fields back to null. The binding holds the fragment only from
 * construction until unbind, and unbind may run once per binding.
 */
package com.exam.zfgo360.Guide.module.home.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.FadingTextView.FadingTextView;
import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that null also marks the binding as already
     * cleared.
     */
    private HomeFragment target;

    /**
     * source must be a view that contains every id listed here. findRequiredViewAsType throws
     * IllegalStateException naming the field when an id is absent or its view has a different
     * class, so a layout missing any of these views fails during construction.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The quoted field description is used only in that error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.home_fragment_banner, "field 'banner'", Banner.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.module_list, "field 'mGridView'", GridView.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.newsAllBtn = Utils.findRequiredViewAsType(source, R.id.news_home_open_all_btn, "field 'newsAllBtn'", TextView.class);
        target.newsMoreBtn = Utils.findRequiredViewAsType(source, R.id.news_home_open_more_btn, "field 'newsMoreBtn'", TextView.class);
        target.fadingTextView = Utils.findRequiredViewAsType(source, R.id.news_home_show, "field 'fadingTextView'", FadingTextView.class);
        target.mHotCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_hot_course, "field 'mHotCourseRecyclerView'", PowerfulRecyclerView.class);
        target.mQcBankRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_qcbank_list, "field 'mQcBankRecyclerView'", PowerfulRecyclerView.class);
        target.mTextbookRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_textbook_list, "field 'mTextbookRecyclerView'", PowerfulRecyclerView.class);
        target.moocMoreBtn = Utils.findRequiredViewAsType(source, R.id.tv_mooc_more, "field 'moocMoreBtn'", TextView.class);
        target.qcMoreBtn = Utils.findRequiredViewAsType(source, R.id.tv_qc_more, "field 'qcMoreBtn'", TextView.class);
        target.textbookMoreBtn = Utils.findRequiredViewAsType(source, R.id.tv_textbook_more, "field 'textbookMoreBtn'", TextView.class);
        target.panoMore = Utils.findRequiredViewAsType(source, R.id.home_pano_more, "field 'panoMore'", TextView.class);
        target.panoRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_pano_list, "field 'panoRecyclerView'", PowerfulRecyclerView.class);
        target.currentImg = Utils.findRequiredViewAsType(source, R.id.home_current_live, "field 'currentImg'", ImageView.class);
        target.liveNotice = Utils.findRequiredViewAsType(source, R.id.home_live_notice, "field 'liveNotice'", LinearLayout.class);
        target.liveNoticeCoureTitle = Utils.findRequiredViewAsType(source, R.id.home_live_notice_course_title, "field 'liveNoticeCoureTitle'", TextView.class);
        target.liveNoticeLessonTitle = Utils.findRequiredViewAsType(source, R.id.home_live_notice_lesson_title, "field 'liveNoticeLessonTitle'", TextView.class);
        target.liveNoticeText = Utils.findRequiredViewAsType(source, R.id.home_live_notice_text, "field 'liveNoticeText'", TextView.class);
        target.liveNoticeDatetime = Utils.findRequiredViewAsType(source, R.id.live_notice_datetime, "field 'liveNoticeDatetime'", LinearLayout.class);
        target.liveNoticeDate = Utils.findRequiredViewAsType(source, R.id.live_notice_date, "field 'liveNoticeDate'", TextView.class);
        target.liveNoticeTime = Utils.findRequiredViewAsType(source, R.id.live_notice_time, "field 'liveNoticeTime'", TextView.class);
        target.citySelect = Utils.findRequiredViewAsType(source, R.id.home_city_select, "field 'citySelect'", LinearLayout.class);
        target.userDistrict = Utils.findRequiredViewAsType(source, R.id.user_district, "field 'userDistrict'", TextView.class);
        target.userMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'userMessage'", RelativeLayout.class);
        target.badge = Utils.findRequiredViewAsType(source, R.id.messagebadge, "field 'badge'", TextView.class);
        target.bookLayout = Utils.findRequiredViewAsType(source, R.id.home_book_layout, "field 'bookLayout'", LinearLayout.class);
        target.moocLayout = Utils.findRequiredViewAsType(source, R.id.home_mooc_layout, "field 'moocLayout'", LinearLayout.class);
        target.panoLayout = Utils.findRequiredViewAsType(source, R.id.home_pano_layout, "field 'panoLayout'", LinearLayout.class);
        target.qcLayout = Utils.findRequiredViewAsType(source, R.id.home_qc_layout, "field 'qcLayout'", LinearLayout.class);
    }

    /**
     * Clears the fragment's view fields so the fragment no longer holds the old view tree once its
     * views are discarded.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding drops its fragment reference even though it
        // keeps running on the local copy.
        this.target = null;

        target.banner = null;
        target.mGridView = null;
        target.nsvContent = null;
        target.newsAllBtn = null;
        target.newsMoreBtn = null;
        target.fadingTextView = null;
        target.mHotCourseRecyclerView = null;
        target.mQcBankRecyclerView = null;
        target.mTextbookRecyclerView = null;
        target.moocMoreBtn = null;
        target.qcMoreBtn = null;
        target.textbookMoreBtn = null;
        target.panoMore = null;
        target.panoRecyclerView = null;
        target.currentImg = null;
        target.liveNotice = null;
        target.liveNoticeCoureTitle = null;
        target.liveNoticeLessonTitle = null;
        target.liveNoticeText = null;
        target.liveNoticeDatetime = null;
        target.liveNoticeDate = null;
        target.liveNoticeTime = null;
        target.citySelect = null;
        target.userDistrict = null;
        target.userMessage = null;
        target.badge = null;
        target.bookLayout = null;
        target.moocLayout = null;
        target.panoLayout = null;
        target.qcLayout = null;
    }
}
