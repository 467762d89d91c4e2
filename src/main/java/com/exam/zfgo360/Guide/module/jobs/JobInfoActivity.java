/*
 * Shows one job's details, a summary of its company and a list of recommended jobs, each filled by
 * an asynchronous call through JobApiStore, which is built on the shared HTTP service. The job and
 * company ids come from the launching intent. They are replaced when the user taps a recommended
 * job or when CompanyActivity returns a result, and then initView reloads both detail calls and
 * the scroll view jumps to the top. jobModel keeps the last loaded job so the click handler can
 * open the map, dial the contact phone or open the company page. The description is clamped to
 * three lines and toggled open or shut with a height animation.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.common.library.widget.tagview.TagView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.jobs.adapter.BaseAdapter;
import com.exam.zfgo360.Guide.module.jobs.httpinterface.JobApiStore;
import com.exam.zfgo360.Guide.module.jobs.models.CompanyModel;
import com.exam.zfgo360.Guide.module.jobs.models.JobsModel;
import com.exam.zfgo360.Guide.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;

/**
 * 岗位详细信息
 */
public class JobInfoActivity extends AppCompatActivity {

    /**
     * These view fields are assigned by JobInfoActivity_ViewBinding when ButterKnife.bind runs;
     * they are null before that and are set back to null on unbind.
     */
    CoordinatorLayout contentLayout;
    TextView toolbarTitle;
    Toolbar toolbar;
    TextView showMoreText;
    RelativeLayout mShowMore;
    ImageView mShowMoreImg;
    LinearLayout callButton;
    NestedScrollView nestedScrollView;
    TextView jobName;
    TextView salary;
    TextView updateTime;
    TextView viewCount;
    TextView guideCategory;
    TextView require;
    TagView tagWelfare;
    TextView jobAddress;
    TextView mDescriptionText;
    TextView companyName;
    TextView employeeNumName;
    TextView companyTypeName;
    RecyclerView recyclerview;
    ProgressBar progressBar;
    /**
     * True while the description shows all of its lines; each successful job load sets it back to
     * false.
     */
    boolean isExpand = false;
    /**
     * Number of description lines shown while collapsed, and also the line count above which the
     * expand control is shown.
     */
    private final static int maxLine = 3;
    /**
     * Both ids default to 0 when the intent or result extra is absent, and they are sent unchanged
     * to the detail calls.
     */
    private int jobId = 0;
    private int companyId = 0;
    private JobApiStore jobApiStore;
    private Retrofit retrofit;
    private JobAdapter mAdapter;
    /**
     * Starts as an empty model so the click handlers have an object before the first job load
     * succeeds; each successful job load replaces it.
     */
    private JobsModel jobModel = new JobsModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_info_activity);
        // Must come after setContentView so the binding can find the views, and before any bound
        // field is used below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        jobId = intent.getIntExtra("jobId", 0);
        companyId = intent.getIntExtra("companyId", 0);

        toolbarTitle.setText("详情");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        jobApiStore = CommonHttpService.getInstance().create(JobApiStore.class);

        // The adapter starts empty and is filled by LoadRecommendJobData, which runs once per
        // onCreate; it is not reloaded when the shown job changes.
        List<JobsModel> jobsModelList = new ArrayList<>();
        mAdapter = new JobAdapter(this, jobsModelList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);

        LoadRecommendJobData();
        initView();
    }

    /**
     * Reloads job and company details from the current jobId and companyId; called from onCreate,
     * after a recommended item is tapped and after CompanyActivity returns.
     */
    private void initView() {
        LoadJobInfoData();
        LoadCompanyData();
    }

    /**
     * Single click handler for the four views that the binding class wires up, dispatched by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_more:
                isExpand = !isExpand;
                // Stopping any running toggle first means the new animation starts from the height
                // the previous one had reached.
                mDescriptionText.clearAnimation();
                final int startHight = mDescriptionText.getHeight();
                int endHight;
                if (isExpand) {
                    // Expanded target is line height times line count, collapsed target is line
                    // height times maxLine; e.g. 40 px lines and 10 lines, collapsed at 120 px:
                    // end 400, tempHight 280, and at half time the height is 120 + 140 = 260.
                    endHight = mDescriptionText.getLineHeight() * mDescriptionText.getLineCount();
                    mShowMoreImg.setImageResource(R.mipmap.drop_down_selected_icon);
                    showMoreText.setText("收起信息");
                } else {
                    endHight = mDescriptionText.getLineHeight() * maxLine;
                    mShowMoreImg.setImageResource(R.mipmap.drop_down_unselected_icon);
                    showMoreText.setText("展开信息");
                }
                final int tempHight = endHight - startHight;
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        mDescriptionText.setHeight((int) (startHight + tempHight * interpolatedTime));
                    }
                };
                animation.setDuration(200);
                mDescriptionText.startAnimation(animation);
                break;
            case R.id.work_address_layout: {
                Intent intent = new Intent(this, BaiduMapActivity.class);
                intent.putExtra("title", jobModel.getAddress());
                intent.putExtra("latitude", jobModel.getLatitude());
                intent.putExtra("longitude", jobModel.getLongitude());
                startActivity(intent);
            }
                break;
            case R.id.call_button:
                // The call intent is built only inside the granted callback; if the permission has
                // to be asked for, the outcome comes back through onRequestPermissionsResult with
                // request code 1.
                PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CALL_PHONE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + jobModel.getContactPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.company_layout:
                Intent intent = new Intent();
                intent.setClass(this, CompanyActivity.class);
                // Takes the company id from the loaded job model rather than the companyId field;
                // request code 100 is the one onActivityResult checks.
                intent.putExtra("companyId", jobModel.getCompanyId());
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtils so the callback left pending by the call button can
        // run.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data from the company page switches the shown job; missing extras
        // become 0.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            jobId = data.getIntExtra("jobId", 0);
            companyId = data.getIntExtra("companyId", 0);
            initView();
            nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    /**
     * Fetches the job for the current jobId, stores it in jobModel and fills the header, welfare
     * tags and description; on failure the message goes to a Snackbar.
     */
    private void LoadJobInfoData() {
        retrofit2.Call<HttpResponse<JobsModel>> jobsModelCall = jobApiStore.GetJobInfo(jobId);
        jobsModelCall.enqueue(new HttpCallBack<JobsModel>(this, true) {
            @Override
            public void onSuccess(final JobsModel jobsModel) {
                jobModel = jobsModel;
                jobName.setText(jobsModel.getName());
                salary.setText(jobsModel.getSalary());
                updateTime.setText("更新：" + (jobsModel.getUpdateTime() == null ? "" : jobsModel.getUpdateTime()));
                jobAddress.setText(jobsModel.getAddress());
                viewCount.setText("浏览：" + String.valueOf(jobsModel.getViewCount()));
                guideCategory.setText(jobsModel.getGuideCategory());
                require.setText(jobsModel.getJobType() + " | 工作经验" + jobsModel.getExp() + " | " + jobsModel.getEducation());
                List<String> welfareTags = new ArrayList<>();
                // Welfares is a comma-separated string, so "a,b" becomes two tags; null or empty
                // gives the single tag "无".
                if (jobsModel.getWelfares() != null && jobsModel.getWelfares().length() > 0) {
                    welfareTags = Arrays.asList(jobsModel.getWelfares().split(","));
                } else {
                    welfareTags.add("无");
                }
                tagWelfare.setTags(welfareTags);
                tagWelfare.setOnTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position) {
                        // A tag click reported with position -1 lets the tags wrap onto several
                        // lines, and a click on the tag view itself returns it to a single line.
                        if (position == -1) {
                            tagWelfare.singleLine(false);
                        }
                    }
                });
                tagWelfare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagWelfare.singleLine(true);
                        Toast.makeText(getApplicationContext(), "点击关闭标签", Toast.LENGTH_SHORT).show();
                    }
                });

                mDescriptionText.setText(Html.fromHtml(jobsModel.getDescription() == null ? "" : jobsModel.getDescription()));
                // The height is clamped to three lines before the line count is known; the posted
                // check runs after layout, so getLineCount reflects the new text.
                mDescriptionText.setHeight(mDescriptionText.getLineHeight() * maxLine);
                // Resets the flag, icon and label so every newly loaded job starts collapsed,
                // matching the clamped height.
                isExpand = false;
                mShowMoreImg.setImageResource(R.mipmap.drop_down_unselected_icon);
                showMoreText.setText("展开信息");
                mDescriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        mShowMore.setVisibility(mDescriptionText.getLineCount() > maxLine ? View.VISIBLE : View.GONE);
                    }
                });

                // Both detail loads hide the shared progress bar, so it disappears when the first
                // of the two finishes.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailMessage(String message, int status) {
                Snackbar.make(contentLayout, message, Snackbar.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the company for the companyId field; a null scale or type is shown as just its
     * label.
     */
    private void LoadCompanyData() {
        retrofit2.Call<HttpResponse<CompanyModel>> companyModelCall = jobApiStore.CompanyDetail(companyId);
        companyModelCall.enqueue(new HttpCallBack<CompanyModel>(this, true) {
            @Override
            public void onSuccess(final CompanyModel companyModel) {
                companyName.setText(companyModel.getName());
                employeeNumName.setText("规模：" + (companyModel.getEmployeeNumName() == null ? "" : companyModel.getEmployeeNumName()));
                companyTypeName.setText("公司类型：" + (companyModel.getCompanyTypeName() == null ? "" : companyModel.getCompanyTypeName()));

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailMessage(String message, int status) {
                Snackbar.make(contentLayout, message, Snackbar.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the recommended list once; a failure only shows the message and leaves the progress
     * bar as it is.
     */
    private void LoadRecommendJobData() {
        retrofit2.Call<HttpResponse<List<JobsModel>>> jobsListCall = jobApiStore.GetRecommendJobList();
        jobsListCall.enqueue(new HttpCallBack<List<JobsModel>>(this, true) {
            @Override
            public void onSuccess(final List<JobsModel> jobsModelList) {
                mAdapter.addAll(jobsModelList, true);
            }

            @Override
            public void onFailMessage(String message, int status) {
                Snackbar.make(contentLayout, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter for the recommended list; tapping an item reloads this same activity in place
     * instead of starting a new one.
     */
    class JobAdapter extends com.exam.zfgo360.Guide.module.jobs.adapter.BaseAdapter<JobsModel> {

        public JobAdapter(Context context, List<JobsModel> beans) {
            super(context, beans);
        }

        @Override
        protected void onItemClick(View view, int position) {
            // mBeans is the adapter's backing list from BaseAdapter, indexed by the tapped
            // position.
            jobId = mBeans.get(position).getId();
            companyId = mBeans.get(position).getCompanyId();
            initView();
            nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
        }

        @Override
        protected void onBindDataToView(CommonViewHolder holder, JobsModel model) {
            // Same welfare rule as the detail view: split on commas, or the single tag "无" when
            // null or empty.
            List<String> welfareTags = new ArrayList<>();
            if (model.getWelfares() != null && model.getWelfares().length() > 0) {
                welfareTags = Arrays.asList(model.getWelfares().split(","));
            } else {
                welfareTags.add("无");
            }
            holder.setText(R.id.district_name, model.getDistrictName());
            holder.setText(R.id.job_name, model.getName());
            holder.setTags(R.id.tag_welfare, welfareTags);
            // Each null part becomes empty; e.g. jobType "全职", exp null, education "本科" gives
            // "全职/工作经验/本科".
            holder.setText(R.id.guide_cat, (model.getJobType() == null ? "" : model.getJobType()) + "/工作经验" + (model.getExp() == null ? "" : model.getExp()) + "/" + (model.getEducation() == null ? "" : model.getEducation()));
            holder.setText(R.id.company_name, model.getCompanyName());
            // The "/月" suffix is added only when a salary is present; otherwise the field is
            // blank.
            holder.setText(R.id.salary, model.getSalary() != null ? model.getSalary() + "/月" : "");
        }

        @Override
        public int getItemLayoutID(int viewType) {
            return R.layout.job_list_item;
        }

    }
}
