/*
 * Builds the home screen from the presenter's replies. On startup it binds adapters and click
 * handlers to the views. It then asks the presenter for each section: banner, module grid, news
 * titles, hot courses, question banks, textbooks, pano courses, live notice and nav bar. The
 * presenter answers through the view interface's load methods, which fill the sections in. A state
 * view wraps the scroll content: it shows loading until a list section arrives and a retry view
 * when loadError is called. Switching to other main tabs goes through EventBus posts, and while
 * started the fragment listens for a BottomBarEvent that asks it to reload every section.
 */
package com.exam.zfgo360.Guide.module.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.library.widget.FadingTextView.FadingTextView;
import com.common.library.widget.bottombar.BottomBarItem;
import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.event.BottomBarEvent;
import com.exam.zfgo360.Guide.base.event.ClassroomEvent;
import com.exam.zfgo360.Guide.module.carouselimage.CarouselImageClickTarget;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.citypicker.HomeCityPickerActivity;
import com.exam.zfgo360.Guide.module.cms.activity.CmsDetailActivity;
import com.exam.zfgo360.Guide.module.cms.activity.CmsListActivity;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.home.adapter.HotMoocAdapter;
import com.exam.zfgo360.Guide.module.home.adapter.PanoAdapter;
import com.exam.zfgo360.Guide.module.home.adapter.QcBankAdapter;
import com.exam.zfgo360.Guide.module.home.bean.NavBarModel;
import com.exam.zfgo360.Guide.module.home.presenter.HomeFragmentPresenter;
import com.exam.zfgo360.Guide.module.home.view.IHomeFragmentView;
import com.exam.zfgo360.Guide.module.jobs.JobHomeActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.PlayerActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.textbook.adapter.TextbookAdapter;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterMessageActivity;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * createPresenter hands the base class a presenter built with this fragment as its view, and the
 * mPresenter calls below go to that presenter.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements IHomeFragmentView {
    /**
     * Set in initView and used by most click handlers to start activities, so those handlers
     * depend on initView having run first.
     */
    private Context context;

    @BindView(R.id.home_fragment_banner)
    Banner banner;
    @BindView(R.id.module_list)
    GridView mGridView;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.news_home_open_all_btn)
    TextView newsAllBtn;
    @BindView(R.id.news_home_open_more_btn)
    TextView newsMoreBtn;
    @BindView(R.id.news_home_show)
    FadingTextView fadingTextView;
    @BindView(R.id.home_hot_course)
    PowerfulRecyclerView mHotCourseRecyclerView;
    @BindView(R.id.home_qcbank_list)
    PowerfulRecyclerView mQcBankRecyclerView;
    @BindView(R.id.home_textbook_list)
    PowerfulRecyclerView mTextbookRecyclerView;
    @BindView(R.id.tv_mooc_more)
    TextView moocMoreBtn;
    @BindView(R.id.tv_qc_more)
    TextView qcMoreBtn;
    @BindView(R.id.tv_textbook_more)
    TextView textbookMoreBtn;
    @BindView(R.id.home_pano_more)
    TextView panoMore;
    @BindView(R.id.home_pano_list)
    PowerfulRecyclerView panoRecyclerView;

    @BindView(R.id.home_current_live)
    ImageView currentImg;
    @BindView(R.id.home_live_notice)
    LinearLayout liveNotice;
    @BindView(R.id.home_live_notice_course_title)
    TextView liveNoticeCoureTitle;
    @BindView(R.id.home_live_notice_lesson_title)
    TextView liveNoticeLessonTitle;
    @BindView(R.id.home_live_notice_text)
    TextView liveNoticeText;
    @BindView(R.id.live_notice_datetime)
    LinearLayout liveNoticeDatetime;
    @BindView(R.id.live_notice_date)
    TextView liveNoticeDate;
    @BindView(R.id.live_notice_time)
    TextView liveNoticeTime;

    /**
     * The four adapters are created once in initView and attached to their lists there; the load
     * methods only replace their data.
     */
    private HotMoocAdapter mHotMoocAdapter;
    private QcBankAdapter mQcBankAdapter;
    private TextbookAdapter mTextBookAdapter;
    private PanoAdapter hotPanoAdapter;
    @BindView(R.id.home_city_select)
    LinearLayout citySelect;
    @BindView(R.id.user_district)
    TextView userDistrict;
    @BindView(R.id.user_message)
    RelativeLayout userMessage;
    @BindView(R.id.messagebadge)
    TextView badge;
    @BindView(R.id.home_book_layout)
    LinearLayout bookLayout;
    @BindView(R.id.home_mooc_layout)
    LinearLayout moocLayout;
    @BindView(R.id.home_pano_layout)
    LinearLayout panoLayout;
    @BindView(R.id.home_qc_layout)
    LinearLayout qcLayout;

    /**
     * Wraps nsvContent so the loading, retry and content states can stand in for the scroll view.
     * It is created in initView, so initData and the load methods need initView to have run first.
     */
    protected StateView mStateView;
    /**
     * Built on the first refresh event and reused by later refreshes, so repeated refreshes share
     * one animation instance.
     */
    private RotateAnimation mRotateAnimation;

    @Override
    protected int provideContentViewId() {
        return R.layout.home_frag;
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    public void initView(View view) {
        context = this.getContext();
        // The state view must exist before initData calls showLoading on it.
        mStateView = StateView.inject(nsvContent);

        mHotMoocAdapter = new HotMoocAdapter(getActivity());
        mHotCourseRecyclerView.setAdapter(mHotMoocAdapter);

        mQcBankAdapter = new QcBankAdapter(getActivity());
        mQcBankRecyclerView.setAdapter(mQcBankAdapter);

        mTextBookAdapter = new TextbookAdapter(getActivity());
        mTextbookRecyclerView.setAdapter(mTextBookAdapter);

        hotPanoAdapter = new PanoAdapter(getActivity());
        panoRecyclerView.setAdapter(hotPanoAdapter);

        // newsMoreBtn opens the article list; newsAllBtn below forwards its click here through
        // performClick, so both buttons share one handler.
        newsMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CmsListActivity.class);
                context.startActivity(intent);
            }
        });
        newsAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsMoreBtn.performClick();
            }
        });

        // Posts two events in order: first the bottom bar switches to screen index 1, then that
        // screen is asked to show its inner tab 0. The textbook button below sends the same index
        // with inner tab 1.
        moocMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomBarEvent bottomBarEvent = new BottomBarEvent();
                bottomBarEvent.setSwitchFragmentIndex(1);
                bottomBarEvent.setSwitchTab(true);
                EventBus.getDefault().post(bottomBarEvent);
                ClassroomEvent classroomEvent=new ClassroomEvent();
                classroomEvent.setTabIndex(0);
                EventBus.getDefault().post(classroomEvent);
            }
        });
        // Question banks live on screen index 2, which takes no inner-tab event.
        qcMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomBarEvent bottomBarEvent = new BottomBarEvent();
                bottomBarEvent.setSwitchFragmentIndex(2);
                bottomBarEvent.setSwitchTab(true);
                EventBus.getDefault().post(bottomBarEvent);
            }
        });
        textbookMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomBarEvent bottomBarEvent = new BottomBarEvent();
                bottomBarEvent.setSwitchFragmentIndex(1);
                bottomBarEvent.setSwitchTab(true);
                EventBus.getDefault().post(bottomBarEvent);
                ClassroomEvent classroomEvent=new ClassroomEvent();
                classroomEvent.setTabIndex(1);
                EventBus.getDefault().post(classroomEvent);
            }
        });

        // Screen index 3 is the pano tab itself; the classroom's two inner tabs are not involved.
        panoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomBarEvent bottomBarEvent = new BottomBarEvent();
                bottomBarEvent.setSwitchFragmentIndex(3);
                bottomBarEvent.setSwitchTab(true);
                EventBus.getDefault().post(bottomBarEvent);
            }
        });
        // 点击城市选择
        citySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), HomeCityPickerActivity.class);
                context.startActivity(intent);
                getActivity().finish();
            }
        });
        //消息中心点击进入
        userMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), UsercenterMessageActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // Shows the loading view before any request goes out. Each list loader calls showContent,
        // so the first list reply to arrive replaces the loading view, whether it has data or is
        // empty.
        mStateView.showLoading();
        mPresenter.getBannerData(getContext());
        mPresenter.getGridView();
        mPresenter.getNotice(getContext());
        mPresenter.getHotCourse(getContext(), 5);
        mPresenter.getQcBank(getContext());
        mPresenter.getBook(getContext());
        mPresenter.getPano(getContext());

        mPresenter.getLiveNotice(getContext());
        mPresenter.getNavBar(getContext());
    }

    /**
     * The banner's image list holds the model objects themselves, so the loader receives each
     * CarouselImageModel as its path argument. It casts the model back, loads a fixed host plus
     * the model's relative image URL into the view, and gives that view a click handler that
     * passes the model to CarouselImageClickTarget.
     */
    @Override
    public void loadBanner(List<CarouselImageModel> data) {
        banner.setImages(data);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, final ImageView imageView) {
                final CarouselImageModel carouselImage = (CarouselImageModel) path;
                // A null entry leaves its slide with no image and no click handler.
                if (carouselImage == null) {
                    return;
                }
                Picasso.with(context).load("https://learning.example/" + carouselImage.getImageUrl())
                        .placeholder(R.drawable.carousel_loading)
                        .error(R.mipmap.loading_img_error)
                        .into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CarouselImageClickTarget carouselImageClickTarget = new CarouselImageClickTarget();
                        carouselImageClickTarget.Target(v.getContext(), carouselImage);
                    }
                });

            }
        });
        //设置轮播时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * SimpleAdapter copies each map's "name" value into module_item_name and its "img" value into
     * module_item_img, so every map from the presenter needs those two keys. On click, positions
     * 0, 1 and 2 switch to bottom bar screens 1, 2 and 3, and position 3 opens the job home
     * activity. The switch-tab event is posted after the switch statement.
     */
    @Override
    public void loadGridView(List<Map<String, Object>> data) {
        String[] from = {"name", "img"};
        int[] to = {R.id.module_item_name, R.id.module_item_img};
        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), data, R.layout.home_gridview_item, from, to);
        mGridView.setAdapter(simpleAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BottomBarEvent bottomBarEvent = new BottomBarEvent();
                switch (position) {
                    case 0:
                        bottomBarEvent.setSwitchFragmentIndex(1);
                        break;
                    case 1:
                        bottomBarEvent.setSwitchFragmentIndex(2);
                        break;
                    case 2:
                        bottomBarEvent.setSwitchFragmentIndex(3);
                        break;
                    case 3:
                        Intent intent = new Intent(getActivity(), JobHomeActivity.class);
                        startActivity(intent);
                        break;
                }
                bottomBarEvent.setSwitchTab(true);
                EventBus.getDefault().post(bottomBarEvent);
            }
        });
    }

    /**
     * Copies the article titles, in list order, into the array the fading text view cycles
     * through. The click handler reads the index of the title currently shown and uses that same
     * index into the captured list, so the texts and the list must stay in the same order. For
     * example, if the third title is on screen, the third article's id is sent.
     */
    @Override
    public void loadHotNews(final List<CmsArticleModel> list) {
        List<String> articleTitleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            articleTitleList.add(list.get(i).getTitle());
        }
        String[] array = new String[articleTitleList.size()];
        articleTitleList.toArray(array);
        fadingTextView.setTexts(array);

        // 新闻点击跳转
        fadingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = fadingTextView.getPosition();
                int articleId = list.get(index).getId();
                Intent intent = new Intent(context, CmsDetailActivity.class);
                intent.putExtra("articleId", articleId);
                context.startActivity(intent);

            }
        });
    }

    /**
     * A null or empty reply hides both the section header and the list; a non-empty one shows them
     * and hands the list to the adapter. showContent runs in both cases, so an empty reply still
     * ends the loading state. The three loaders below follow the same pattern.
     */
    @Override
    public void loadHotCourse(List<Mooc> moocList) {
        if (null != moocList && !moocList.isEmpty()) {
            moocLayout.setVisibility(View.VISIBLE);
            mHotCourseRecyclerView.setVisibility(View.VISIBLE);
            mHotMoocAdapter.setData(moocList);
        } else {
            moocLayout.setVisibility(View.GONE);
            mHotCourseRecyclerView.setVisibility(View.GONE);
        }
        mStateView.showContent();
    }

    @Override
    public void loadQcBank(List<QuestionBankModel> questionBankList) {
        if (null != questionBankList && !questionBankList.isEmpty()) {
            qcLayout.setVisibility(View.VISIBLE);
            mQcBankRecyclerView.setVisibility(View.VISIBLE);
            mQcBankAdapter.setData(questionBankList);
        } else {
            qcLayout.setVisibility(View.GONE);
            mQcBankRecyclerView.setVisibility(View.GONE);
        }
        mStateView.showContent();
    }

    /**
     * Of the load methods, only this one posts the end-refresh event. That event pairs with the
     * start-refresh event handled in onRefreshEvent.
     */
    @Override
    public void loadTextBook(List<Textbook> textbookList) {
        if (null != textbookList && !textbookList.isEmpty()) {
            bookLayout.setVisibility(View.VISIBLE);
            mTextbookRecyclerView.setVisibility(View.VISIBLE);
            mTextBookAdapter.setData(textbookList);
        } else {
            bookLayout.setVisibility(View.GONE);
            mTextbookRecyclerView.setVisibility(View.GONE);
        }
        mStateView.showContent();

        //结束刷新
        BottomBarEvent bottomBarEvent=new BottomBarEvent();
        bottomBarEvent.setEndRefresh(true);
        EventBus.getDefault().post(bottomBarEvent);

    }

    /**
     * Only the first lesson in the list is shown. A status of 2 shows the on-air image and hides
     * the date and time row. Any other status shows the preview image together with the lesson's
     * notice date and time.
     */
    @Override
    public void loadLiveNotice(List<MoocLesson> liveNotice) {
        if (null == liveNotice || liveNotice.size() <= 0) {
            this.liveNotice.setVisibility(View.GONE);
        } else {
            final MoocLesson lesson = liveNotice.get(0);
            // live status 2: the lesson is on air
            if (lesson.getLiveStatus() == 2) {
                Glide.with(context).load(R.drawable.current_live).diskCacheStrategy(DiskCacheStrategy.ALL).into(currentImg);
                liveNoticeText.setText("正在直播");
                liveNoticeDatetime.setVisibility(View.GONE);
            } else {
                currentImg.setImageResource(R.drawable.liive_preview);
                liveNoticeText.setText("直播预告");
                liveNoticeDatetime.setVisibility(View.VISIBLE);
                liveNoticeDate.setText(lesson.getNoticeDate());
                liveNoticeTime.setText(lesson.getNoticeTime());
            }
            this.liveNotice.setVisibility(View.VISIBLE);
            liveNoticeLessonTitle.setText(lesson.getTitle());
            liveNoticeCoureTitle.setText(lesson.getCourseTitle());
            // The click does not open a screen directly: the presenter checks the lesson and
            // replies through isOpenCourse.
            this.liveNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.isOpenCourse(context,lesson);
                }
            });
        }
    }

    /**
     * Reply to the live-notice click. If the course is open, the player starts with the lesson id;
     * otherwise the course details screen opens with the lesson's course id.
     */
    @Override
    public void isOpenCourse(Boolean isOpen,MoocLesson lesson) {
        if(isOpen){
            Intent intent= new Intent(context, PlayerActivity.class);
            intent.putExtra("lessonId",lesson.getId());
            context.startActivity(intent);
        }else {
            Intent intent= new Intent(context,MoocDetailsActivity.class);
            intent.putExtra("moocId",lesson.getCourseId());
            context.startActivity(intent);
        }
    }

    @Override
    public void loadPano(List<PanoCourse> panoCourseList) {
        if (null != panoCourseList && !panoCourseList.isEmpty()) {
            panoLayout.setVisibility(View.VISIBLE);
            panoRecyclerView.setVisibility(View.VISIBLE);
            hotPanoAdapter.setData(panoCourseList);
        } else {
            panoLayout.setVisibility(View.GONE);
            panoRecyclerView.setVisibility(View.GONE);
        }
        mStateView.showContent();
    }

    /**
     * Shows the district short name. The badge appears only when the message total is above zero,
     * so a total of 0 hides it.
     */
    @Override
    public void LoadNavBar(NavBarModel model) {
        userDistrict.setText(model.getShortName());
        if(model.getMessageTotal()>0){
            badge.setVisibility(View.VISIBLE);
        }else{
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * The inflate listener is set before showRetry so it is in place when the retry view is
     * inflated. On inflation it writes the message and picks the server-error image when the code
     * equals SERVER_FAILURE, and the no-network image for any other code. A retry click
     * re-requests only the hot course list.
     */
    @Override
    public void loadError(final String message, final int code) {
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView tvMessage = viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = viewGroup.findViewById(R.id.iv_state);
                // view type 1: the retry view
                if (viewType == StateView.RETRY) {
                    tvMessage.setText(message);
                    if (code == HttpCallBack.SERVER_FAILURE) {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getHotCourse(context, 4);
            }
        });

    }


    /**
     * Runs on the main thread. The fragment's own BottomBarEvent posts (tab switches and end
     * refresh) also arrive here while it is registered. The getStartRefresh check lets only
     * start-refresh events through. For those, the event's bottom bar item gets the loading icon
     * and a rotation from 0 to 360 degrees about its own center. Each turn lasts 800 ms and
     * repeats without end, and initData then reloads every section behind the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(BottomBarEvent bottomBarEvent){
        if(bottomBarEvent.getStartRefresh()){
            BottomBarItem item=bottomBarEvent.getBottomBarItem();
            item.setIconSelectedResourceId(R.mipmap.nav_tab_loading);
            item.setStatus(true);
            if(mRotateAnimation==null) {
                mRotateAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                mRotateAnimation.setDuration(800);
                mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            }
            ImageView imageView=item.getImageView();
            imageView.setAnimation(mRotateAnimation);
            imageView.startAnimation(mRotateAnimation);

            initData();
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so EventBus events reach this fragment
     * only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerEventBus(this);
    }

    /**
     * Re-fetches the nav bar on every resume, so the district and badge reflect changes made on
     * other screens. On the first display this runs alongside the getNavBar call in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getNavBar(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    /**
     * Only delegates to the base class; no extra cleanup happens here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
