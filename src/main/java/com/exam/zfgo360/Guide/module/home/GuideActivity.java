/*
 * First-launch guide that shows three full-screen images in a ViewPager with a row of indicator
 * dots, and on the last page swaps the dots for a button. onCreate must bind views with
 * ButterKnife before initView, because initView fills the bound indicator and registers the page
 * listener. initView must also build mViewList before the adapter is set. The page listener keeps
 * the dots and the button in step with the current page. The button stores the "start" flag in
 * preferences, opens HomeActivity asking it to show an advert, and closes the guide.
 */
package com.exam.zfgo360.Guide.module.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {
    private static final int GO_LOGIN = 1;
    private static final int GO_HOME = 0;

    //ViewPager
    private List<View> mViewList;
    /**
     * Page images in display order. The loops and arrays below assume three pages and treat index
     * 2 as the last, so changing this array means changing those places too.
     */
    private int[] imgResArr = new int[]{R.drawable.guide01_gai, R.drawable.guide02_gai, R.drawable.guide03_gai};

    // Indicator dots, one per page
    private ImageView[] indicatorImgs;

    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.in_viewpager)
    ViewPager viewpager;

    @BindView(R.id.bt_next)
    Button mBtn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_guide_act);
        ButterKnife.bind(this);
        initView();
        //指引页
        viewpager.setAdapter(new ViewPagerAdatper(mViewList));
        //设置动画表现
        viewpager.setPageTransformer(true, new SplashDepthPageTransformer());
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        /**
         * 标记已经启动
         */
        SPUtils.put(GuideActivity.this, "start",true);
        Intent intent = new Intent(GuideActivity.this, HomeActivity.class);
        intent.putExtra("showAdvert", true);
        startActivity(intent);
        // finish takes the guide off the back stack, so pressing Back in HomeActivity does not
        // return here.
        finish();
    }


    /**
     * 设置自定义的状态栏样式
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//KITKAT (19)以上
            Window window = getWindow();
            // On API 19 and 20 this makes the status bar translucent so content draws beneath it;
            // API 21 and up take the next branch instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//LOLLIPOP(21)以上
            Window window = getWindow();
            // On API 21 and up the translucent flags are cleared and replaced by a fully
            // transparent status bar colour, with the layout extended beneath it, giving a
            // full-screen look without the system tint.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        indicatorImgs = new ImageView[3];//小圆点

        //手动创建添加多个View
        mViewList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // 加载的布局文件
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.home_guide_item, null);
            view.setBackgroundResource(R.color.white);//设置背景色
            ((ImageView) view.findViewById(R.id.guide_image)).setImageDrawable(createBitmapDrawable(imgResArr[i]));
            mViewList.add(view);

            indicatorImgs[i] = new ImageView(this);
            // Only the dots after the first get a 15-pixel left margin, so there are gaps between
            // dots but none before the first.
            if (i == 0) {
                //默认选中的是第一张图片，其对应的小圆点也应该被选中
                indicatorImgs[i].setBackgroundResource(R.drawable.guide_indicators_selected);
            } else {
                //其他的图片都设置未选中状态
                indicatorImgs[i].setBackgroundResource(R.drawable.guide_indicators_default);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(15, 0, 0, 0);//4个参数按顺序分别是左上右下，左边距15使小圆点之间错开
                indicatorImgs[i].setLayoutParams(params);
            }
            indicator.addView(indicatorImgs[i]);
        }

        //添加滑动监听，在最后一页显示按钮
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    indicator.setVisibility(View.GONE);//设置小圆点不可见
                    mBtn_next.setVisibility(View.VISIBLE); //设置按钮可见
                }

                // The button becomes visible only on page 2, so this check restores the dots only
                // when leaving the last page; on other page changes it does nothing.
                if (position != 2) {// Leaving the last page restores the indicator
                    if (mBtn_next.getVisibility() == View.VISIBLE) {
                        mBtn_next.setVisibility(View.GONE);
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //解析图片，返回的对象是Bitmap对象，然后根据图片生成BitmapDrawable对象，作为背景
    private BitmapDrawable createBitmapDrawable(int resId) {
        InputStream is = null;
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, halving memory at
            // the cost of any transparency in the images.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;

            is = getResources().openRawResource(resId);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            return new BitmapDrawable(getResources(), bitmap);
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setIndicator(int selectItems) {
        for (int i = 0; i < indicatorImgs.length; i++) {
            // Every dot is first set to selected, then every dot other than selectItems is reset.
            // Exactly one dot ends selected when selectItems is 0 to 2, and none when it is
            // outside that range.
            indicatorImgs[i].setBackgroundResource(R.drawable.guide_indicators_selected);//默认将要选中的都先设置为选中状态
            if (selectItems != i) {
                indicatorImgs[i].setBackgroundResource(R.drawable.guide_indicators_default);//如果不是要选中的，那么都设置为默认状态
            }
        }
    }

    class SplashDepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;//最小大小

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            // position is the page's offset from centre, measured in page widths; below -1 the
            // page is entirely off to the left and is hidden.
            if (position < -1) {
                view.setAlpha(0f);
            } else if (position <= 0) {
                view.setAlpha(1f);
                view.setTranslationX(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else if (position <= 1) {
                view.setAlpha(1 - position);
                view.setTranslationX(pageWidth * -position);

                //按位置缩放
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);//纵向拉伸
            } else {
                view.setAlpha(0f);
            }
        }
    }

    /**
     * 初始化适配器
     */
    class ViewPagerAdatper extends PagerAdapter {

        private List<View> mViewList;

        public ViewPagerAdatper(List<View> mViewList) {
            this.mViewList = mViewList;
        }


        @Override
        public int getCount() {
            return mViewList.size();//页面数
        }

        /**
         * 把页面添加进容器，然后返回该View
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject compares by
            // identity.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // 删除当前的page
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // 当前状态 和调用方法中的进行比较（一定这样写）
            return arg0 == arg1;
        }
    }
}
