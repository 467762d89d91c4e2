/*
 * Shows one company's profile screen: onCreate reads the company id from the launching intent and
 * fires three asynchronous requests, one for banner image paths, one for the company details and
 * one for its job list, and each success callback fills its own part of the layout. Banner paths
 * are joined to httpUrl and kept in three index-aligned lists (slide models, full URLs, thumbnail
 * ImageViews), which the full-screen Transferee viewer uses when a slide is tapped. The
 * description starts clipped to maxLine lines, and a show-more row animates its height open or
 * shut. Tapping a job hands its job and company ids back to the caller as a RESULT_OK result and
 * closes the screen.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.module.jobs.adapter.BaseAdapter;
import com.exam.zfgo360.Guide.module.jobs.httpinterface.JobApiStore;
import com.exam.zfgo360.Guide.module.jobs.models.BannerImageModel;
import com.exam.zfgo360.Guide.module.jobs.models.CompanyModel;
import com.exam.zfgo360.Guide.module.jobs.models.JobsModel;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.universalloader.UniversalImageLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;

public class CompanyActivity extends AppCompatActivity {

    /**
     * Number of description lines shown while collapsed; used both for the initial height and to
     * decide whether the show-more row appears.
     */
    private static final int maxLine = 3;
    @BindView(R.id.content_layout)
    CoordinatorLayout contentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commpany_banner)
    Banner commpanyBanner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;

    /**
     * Banner slide models built from the server paths; filled only while empty, so a repeated
     * success callback does not add the slides twice.
     */
    private List<BannerImageModel> images = new ArrayList<>();

    /**
     * Prefix joined to every relative image path; assigned in initView.
     */
    private String httpUrl;

    /**
     * Starts as an empty model so an address tap before the detail request returns still has an
     * object to read; replaced by the server response.
     */
    private CompanyModel companyModel = new CompanyModel();

    private Retrofit retrofit;

    private Transferee transferee;
    private TransferConfig config;
    /**
     * Whether the description is currently expanded; flipped on each show-more tap before the
     * animation is chosen.
     */
    boolean isExpand = false;

    private JobApiStore jobApiStore;

    private JobAdapter mAdapter;

    /**
     * Company id from the intent extra "companyId", 0 when the extra is absent; sent with all
     * three requests.
     */
    private int companyId = 0;

    @BindView(R.id.company_address_layout)
    RelativeLayout mCompanyAddressLayout;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.employee_num_name)
    TextView mEmployeeNumName;
    @BindView(R.id.company_type_name)
    TextView mCompanyRypeName;
    @BindView(R.id.web_site)
    TextView mWebSite;
    @BindView(R.id.company_tel)
    TextView mCompanyTel;
    @BindView(R.id.company_address)
    TextView mCompanyAddress;
    @BindView(R.id.text_description)
    TextView mDescriptionText;
    @BindView(R.id.show_more)
    RelativeLayout mShowMore;
    @BindView(R.id.show_more_img)
    ImageView mShowMoreImg;
    @BindView(R.id.show_more_text)
    TextView showMoreText;

    /**
     * Full image URLs, index-aligned with originImgList and images so a banner position picks the
     * same picture in the viewer.
     */
    private List<String> listImages = new ArrayList<>();

    /**
     * Thumbnails loaded from the same URLs as listImages, passed to the viewer as its origin
     * images.
     */
    private List<ImageView> originImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_company_activity);
        // Binding must come before any use of the bound views below, starting with toolbar.
        ButterKnife.bind(this);
        companyId = getIntent().getIntExtra("companyId", 0);
        jobApiStore = CommonHttpService.getInstance().create(JobApiStore.class);
        transferee = Transferee.getDefault(CompanyActivity.this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Draws the toolbar above its sibling views in the layout.
        toolbar.bringToFront();
        // initBanner runs before initView, yet its callback reads httpUrl; the request is enqueued
        // asynchronously, so initView sets httpUrl within this same onCreate before the response
        // is handled.
        initBanner();
        initView();
    }

    private void initView() {
        httpUrl = "https://jobs.example/";
        // Adapter starts with an empty list; the initRecyclerView callback fills it.
        mAdapter = new JobAdapter(CompanyActivity.this, new ArrayList<JobsModel>());
        recyclerview.setLayoutManager(new LinearLayoutManager(CompanyActivity.this));
        recyclerview.setAdapter(mAdapter);
        // Details and job list are requested independently, so either response may arrive first.
        LoadCompanyData();
        initRecyclerView();
    }

    private void initBanner() {
        jobApiStore.CompanyImageList(companyId).enqueue(new HttpCallBack<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> bannerData) {
                // The banner uses the inner loader, which rebuilds each URL from httpUrl plus the
                // slide model's path.
                commpanyBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
                String imageUrl;

                // Guard keeps a second success from appending duplicates to the three parallel
                // lists.
                if (images.size() == 0) {
                    for (int i = 0; i < bannerData.size(); i++) {
                        imageUrl = httpUrl + bannerData.get(i);

                        listImages.add(imageUrl);
                        ImageView imgThumb = new ImageView(CompanyActivity.this);
                        RelativeLayout.LayoutParams pj = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        imgThumb.setLayoutParams(pj);
                        // Both memory and network caches are skipped, so each thumbnail is fetched
                        // again.
                        Picasso.with(CompanyActivity.this).load(imageUrl).placeholder(R.drawable.loading_img)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(imgThumb);
                        originImgList.add(imgThumb);

                        BannerImageModel banner = new BannerImageModel();
                        // The model keeps the relative path, not the full URL, because the banner
                        // loader adds httpUrl itself.
                        banner.setImageUrl(bannerData.get(i));
                        banner.setImageIdString("");
                        images.add(banner);
                    }
                }
                // With an empty bannerData the banner is started with no slides.
                commpanyBanner.setImages(images);
                commpanyBanner.setDelayTime(5000);
                commpanyBanner.setBannerAnimation(Transformer.Default);
                commpanyBanner.start();

                // Viewer config is built per response; its source URLs and origin views share
                // indices with the banner's slides.
                config = TransferConfig.build()
                        .setSourceImageList(listImages)
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setImageLoader(UniversalImageLoader.with(getApplicationContext()))
                        .setJustLoadHitImage(true)
                        .setOriginImageList(originImgList)
                        .create();

                commpanyBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Banner position indexes listImages and originImgList directly, since all
                        // three lists were filled in the same loop order.
                        config.setNowThumbnailIndex(position);
                        transferee.apply(config).show();
                    }
                });

            }

            // Banner failures are ignored, while the other two requests show a Snackbar.
            @Override
            public void onFailMessage(String message, int code) {

            }
        });

    }

    protected List<ImageView> wrapOriginImageViewList(int size) {
        List<ImageView> originImgList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
        }
        return originImgList;
    }

    /**
     * Both bound views route here; the view id picks the branch.
     */
    @OnClick({R.id.company_address_layout, R.id.show_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.show_more) {
            isExpand = !isExpand;
            // Cancels a running animation so the new one starts from the height shown right now.
            mDescriptionText.clearAnimation();//清除text_description动画
            final int startHight = mDescriptionText.getHeight();//初始高度
            int tempHight;
            if (isExpand) {//执行展开动画
                //需要移动的距离此处设置为整体高度减去起始高度
                tempHight = mDescriptionText.getLineHeight() * mDescriptionText.getLineCount() - startHight;
                mShowMoreImg.setImageResource(R.mipmap.drop_down_selected_icon);
                showMoreText.setText("收起信息");
            } else {//执行收起动画
                //需要移动的距离
                tempHight = mDescriptionText.getLineHeight() * maxLine - startHight;
                mShowMoreImg.setImageResource(R.mipmap.drop_down_unselected_icon);
                showMoreText.setText("展开信息");
            }
            // The anonymous Animation can only capture an effectively final copy of the distance.
            final int temp = tempHight;
            Animation animation1 = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Height moves linearly with interpolatedTime; with start 120 and distance
                    // 160, halfway gives 120 + 80 = 200.
                    mDescriptionText.setHeight((int) (startHight + temp * interpolatedTime));//设置高度
                }
            };
            animation1.setDuration(200);//设置动画时间
            mDescriptionText.startAnimation(animation1);
        } else if (view.getId() == R.id.company_address_layout) {
            // Address and coordinates come from companyModel, which is still the empty model if
            // details have not arrived.
            Intent intent = new Intent(this, BaiduMapActivity.class);
            intent.putExtra("title", companyModel.getAddress());
            intent.putExtra("latitude", companyModel.getLatitude());
            intent.putExtra("longitude", companyModel.getLongitude());
            startActivity(intent);
        }
    }

    private void LoadCompanyData() {
        jobApiStore.CompanyDetail(companyId).enqueue(new HttpCallBack<CompanyModel>(this, true) {
            @Override
            public void onSuccess(CompanyModel data) {
                // Stored so a later address tap uses this response's coordinates.
                companyModel = data;
                mCompanyName.setText(data.getName());
                // A null field renders as its label alone; the same pattern follows for each
                // field.
                mEmployeeNumName.setText("规模：" + (data.getEmployeeNumName() == null ? "" : data.getEmployeeNumName()));
                mCompanyRypeName.setText("性质：" + (data.getCompanyTypeName() == null ? "" : data.getCompanyTypeName()));
                mCompanyTel.setText("电话：" + (data.getContactTel() == null ? "" : data.getContactTel()));
                mWebSite.setText("网址：" + (data.getWebSite() == null ? "" : data.getWebSite()));
                mCompanyAddress.setText("地址：" + (data.getAddress() == null ? "" : data.getAddress()));
                // The description is parsed as HTML, so its tags are rendered rather than shown.
                mDescriptionText.setText(Html.fromHtml(data.getDescription() == null ? "" : data.getDescription()));
                // Fixes the height to maxLine lines so the text starts collapsed; the expand
                // animation measures from this height.
                mDescriptionText.setHeight(mDescriptionText.getLineHeight() * maxLine);//最大高度为3行
                // Line count is read in a posted task because TextView reports 0 lines until its
                // text has been laid out.
                mDescriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        // The show-more row appears only when the text is longer than maxLine
                        // lines.
                        mShowMore.setVisibility(mDescriptionText.getLineCount() > maxLine ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onFailMessage(String message, int code) {
                Snackbar.make(contentLayout, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void initRecyclerView() {
        jobApiStore.GetJobByCompanyList(companyId).enqueue(new HttpCallBack<List<JobsModel>>(this, true) {
            @Override
            public void onSuccess(List<JobsModel> data) {
                mAdapter.addAll(data, true);
            }

            @Override
            public void onFailMessage(String message, int code) {
                Snackbar.make(contentLayout, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Banner image loader: each slide object is a BannerImageModel; a null one loads nothing,
     * otherwise Picasso loads httpUrl plus its path, with placeholder and error images and no
     * caching.
     */
    private class GlideImageLoader extends ImageLoader {
        //重写加载图片的方法
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because setImages only ever receives BannerImageModel items.
            BannerImageModel url = (BannerImageModel) path;
            if (url == null) return;
            //用 Picasso 加载图片
            Picasso.with(CompanyActivity.this).load(httpUrl + url.getImageUrl()).placeholder(R.drawable.loading_img).error(R.drawable.loading_error_img)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the call still passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Job list adapter; mBeans is the list held by the base class.
     */
    class JobAdapter extends BaseAdapter<JobsModel> {

        public JobAdapter(Context context, List<JobsModel> beanList) {
            super(context, beanList);
        }

        @Override
        protected void onItemClick(View itemView, int position) {
            // The result carries jobId and companyId of the tapped row; only a caller that started
            // this screen for a result receives it.
            Intent data = new Intent();
            data.putExtra("jobId", mBeans.get(position).getId());
            data.putExtra("companyId", mBeans.get(position).getCompanyId());
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        protected void onBindDataToView(CommonViewHolder holder, JobsModel bean) {
            List<String> tags = new ArrayList<>();
            // Welfares is a comma-separated string: "a,b" becomes tags ["a","b"]; null or empty
            // yields a single placeholder tag.
            if (bean.getWelfares() != null && bean.getWelfares().length() > 0) {
                tags = Arrays.asList(bean.getWelfares().split(","));
            } else {
                tags.add("无");
            }
            holder.setText(R.id.district_name, bean.getDistrictName());
            holder.setText(R.id.job_name, bean.getName());
            holder.setTags(R.id.tag_welfare, tags);
            // Joins job type, experience and education with slashes; null parts become empty, e.g.
            // type null, exp "1-3", education "BS" gives "/工作经验1-3/BS".
            holder.setText(R.id.guide_cat, (bean.getJobType() == null ? "" : bean.getJobType()) + "/" + "工作经验" + (bean.getExp() == null ? "" : bean.getExp()) + "/" + (bean.getEducation() == null ? "" : bean.getEducation()));
            holder.setText(R.id.company_name, bean.getCompanyName());
            // The per-month suffix is added only when a salary is present; otherwise the field is
            // blank.
            holder.setText(R.id.salary, (bean.getSalary() != null ? bean.getSalary() + "/月" : ""));
        }

        @Override
        public int getItemLayoutID(int viewType) {
            return R.layout.job_list_item;
        }
    }
}
