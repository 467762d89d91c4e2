/*
 * Shows the course's lesson list in a details tab page. The lessons come from the hosting
 * MoocDetailsActivity rather than from a presenter, since createPresenter returns null. initView
 * must run first, because it builds the adapter and the state view that initData and
 * setPageAdapter use. initData reads the lessons from the host and then fills the list through
 * setPageAdapter. When a ViewPagerAdapter is known, setPageAdapter also appends the lesson count
 * to this fragment's tab title.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.adapter.MoocDetailsChaptersAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocChaptersView;

import java.util.List;
import java.util.Locale;

public class MoocDetailsChaptersFragment extends BaseFragment {
    PowerfulRecyclerView mRecyclerView;
    LinearLayout mFlContent;
    protected StateView mStateView;
    private Context mContext;
    private ViewPagerAdapter mViewPagerAdapter;
    private Mooc mMooc;
    private MoocDetailsChaptersAdapter mAdapter;
    /**
     * Set only by initData from the host's moocDetails and read by setPageAdapter, so a
     * setPageAdapter call before initData does nothing but store the adapter.
     */
    private List<MoocLesson> mMoocLessonList;

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_details_frag_catalogue;
    }

    @Override
    protected BasePresenter<IMoocChaptersView> createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        mContext = getContext();
        mStateView = StateView.inject(mFlContent);
        mAdapter = new MoocDetailsChaptersAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void initData() {
        // The host must be a MoocDetailsActivity whose moocDetails is already set, or the cast or
        // the field access throws.
        mMoocLessonList = ((MoocDetailsActivity) getActivity()).moocDetails.getMoocLessonList();
        // Passes whatever adapter an earlier setPageAdapter call stored, so an adapter set before
        // initData still gets its title refreshed here.
        setPageAdapter(mViewPagerAdapter);
    }

    /**
     * Lessons are shown only here; initData runs it too, for a page made after the host called it.
     * With a null or empty list the adapter stays unfilled and the tab title is left unchanged.
     */
    public void setPageAdapter(ViewPagerAdapter viewPagerAdapter) {
        mViewPagerAdapter = viewPagerAdapter;
        if (mMoocLessonList != null && !mMoocLessonList.isEmpty()) {
            mAdapter.setData(mMoocLessonList);
            mStateView.showContent();
            //刷新标题显示
            if (mViewPagerAdapter != null)
                for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
                    // Matches by identity to find the tab page that is this fragment, so other
                    // pages keep their titles.
                    if (mViewPagerAdapter.getItem(i) == MoocDetailsChaptersFragment.this) {
                        String title = mViewPagerAdapter.getPageTitle(i).toString();
                        // Strips a count added by an earlier call so suffixes do not stack:
                        // "Lessons(12)" becomes "Lessons" and then "Lessons(15)" for 15 lessons. A
                        // title starting with "(" has index 0 and is kept whole.
                        int index = title.indexOf("(");
                        if (index > 0) {
                            title = title.substring(0, index);
                        }
                        mViewPagerAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%s)", title, "" + mMoocLessonList.size()));
                    }
                }
        }
    }
}
