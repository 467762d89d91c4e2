/*
 * Shows one textbook's details and lets the user pick a quantity and create an order for it.
 * initView reads the textbook id from the launching intent and asks the presenter for data. The
 * presenter answers through loadDetailData, loadError or ToastShowError. loadDetailData fills the
 * header, puts an intro fragment into the pager and wires the buy button to a bottom sheet. That
 * sheet's quantity listener and order button share the bookCount and price fields. When the
 * presenter reports a created order, CreateOrderSucceed opens the order screen and closes the
 * sheet.
 */
package com.exam.zfgo360.Guide.module.textbook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.library.widget.AmountView.AmountView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.fragment.TextbookDetailsIntroFragment;
import com.exam.zfgo360.Guide.module.textbook.presenter.TextbookDetailPresenter;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookDetailView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class TextbookDetailsActivity extends BaseActivity<TextbookDetailPresenter> implements ITextbookDetailView
{

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_title)                       TextView mToolbarTitle;
    @BindView(R.id.my_viewpager)                        ViewPager myViewpager;
    @BindView(R.id.iv_cover)                            ImageView ivCover;
    @BindView(R.id.tv_name)                             TextView tvName;
    @BindView(R.id.tv_summary)                          TextView tvSummary;
    @BindView(R.id.tv_sales_count)                      TextView tvSalesCount;
    @BindView(R.id.tv_pice)                             TextView tvPice;
    @BindView(R.id.textbook_detail_price)               TextView buttomPrice;
    @BindView(R.id.buy_textbook_btn)                    Button   buyBookBtn;


    /**
     * Holds the loading and retry states. It is injected into the main content container in
     * initView, and loadError relies on it having been set there.
     */
    protected StateView mStateView;
    private ViewPagerAdapter mAdapter;
    private List<Fragment> list;

    private int textbookId;
    private Context context;
    /**
     * The bottom sheet of the latest buy click. It is replaced on each click and dismissed by
     * CreateOrderSucceed.
     */
    private  BottomSheetDialog dialog;
    /**
     * Quantity sent with createOrder. Each new bottom sheet sets it back to 1, as its amount view
     * shows, and the sheet's amount listener changes it.
     */
    private  int bookCount=1;
    /**
     * Unit price kept as a raw double from the last loaded textbook. Sheet totals are multiplied
     * from it rather than parsed from the formatted label text.
     */
    private  double price;


    @Override
    protected TextbookDetailPresenter createPresenter()
    {
        return new TextbookDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.textbook_act_details;
    }



    @Override
    public void initView()
    {
        initializeToolbar();
        context = this;
        mStateView = StateView.inject((ViewGroup) findViewById(R.id.main_content));
        // A missing extra yields 0, which skips the request below. The page then shows only its
        // layout, with no data and no error state.
        textbookId =getIntent().getIntExtra("textbookId",0);
        if (textbookId!=0){
            mPresenter.getData(context,textbookId);
        }
    }

    @Override
    public void loadDetailData(final Textbook model) {

        // The whole model goes to the intro fragment as a serializable argument, so the fragment
        // reads the textbook from its own arguments.
        TextbookDetailsIntroFragment textbookDetailsIntroFragment=new TextbookDetailsIntroFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("textbook",model);
        textbookDetailsIntroFragment.setArguments(bundle);
        list=new ArrayList<>();
        list.add(textbookDetailsIntroFragment);
        final List<String> titles=new ArrayList<>();
        titles.add("教材简介");
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list,titles);
        myViewpager.setAdapter(mAdapter);
        // Shows the toolbar title only when the app bar is fully collapsed and hides it when fully
        // expanded. Any other state leaves its visibility unchanged.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    mToolbarTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mToolbarTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        mToolbarTitle.setText(model.getName());
        Picasso.with(this).load("https://textbook-portal.example/"+model.getTitleImageUrl()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(ivCover);
        tvName.setText(model.getName());
        tvSummary.setText(model.getSummary());
        // Formats with no grouping, at most two fraction digits and no trailing zeros. For
        // example, 30.0 becomes "30" and 39.8 stays "39.8".
        DecimalFormat df=new DecimalFormat("###################.##");
        String price=df.format(model.getPrice());
        tvPice.setText("￥"+price);
        buttomPrice.setText("￥"+price+"元");
        tvSalesCount.setText(model.getSalesCount()+"件");
        // The local price above is the formatted string. This stores the numeric price in the
        // field that the sheet's totals multiply.
        this.price=model.getPrice();
        buyBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialog = new BottomSheetDialog(context);
               // Reset so that a sheet reopened after an earlier change starts at one copy again,
               // matching the fresh amount view.
               bookCount = 1;
                View sheetView = LayoutInflater.from(context).inflate(R.layout.textbook_number_select,null);
                TextView addressTotalBtn=sheetView.findViewById(R.id.address_total);
                ImageView coverImg=sheetView.findViewById(R.id.textbook_cover_img);
                TextView name=sheetView.findViewById(R.id.textbook_title);
                TextView price=sheetView.findViewById(R.id.textbook_price);
                AmountView amountView =sheetView.findViewById(R.id.textbook_number_select);
                Button createOrder= sheetView.findViewById(R.id.textbook_create_order_btn);
                name.setText(model.getName());
                // Before any quantity change, the sheet shows the raw double text, so 30.0 appears
                // as "30.0" here and in the total. The listener below switches the total to the
                // formatted style.
                price.setText(model.getPrice()+"");
                addressTotalBtn.setText("￥"+model.getPrice());
                Picasso.with(context).load("https://textbook-portal.example/"+model.getTitleImageUrl()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(coverImg);
                amountView.setGoods_storage(50);
                amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

                    @Override
                    public void onAmountChange(View view, int amount) {
                        // bookCount is what the order button sends, so the last amount reported
                        // here is the ordered quantity. Worked example: amount 2 with a unit price
                        // of 19.9 gives 39.8, shown as ￥39.8.
                        bookCount=amount;
                        double price=amount*TextbookDetailsActivity.this.price;
                        DecimalFormat df=new DecimalFormat("###################.##");
                        String str=df.format(price);
                        addressTotalBtn.setText("￥"+str);
                    }
                });
                createOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the model's own id, not textbookId from the intent, together with
                        // the quantity kept by the amount listener.
                        mPresenter.createOrder(context,model.getId(),bookCount);
                    }
                });
                dialog.setContentView(sheetView);
                // The container is looked up after setContentView, which places the sheet view
                // inside it. Clearing its background leaves only the inflated layout's own
                // background visible.
                dialog.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                dialog.show();
            }
        });

    }

     @Override
     public void CreateOrderSucceed(TextbookOrderModel model) {
        // The order model travels as an extra that TextbookOrderActivity reads under the same
        // "order" key.
        Intent it=new Intent(context, TextbookOrderActivity.class);
        it.putExtra("order",model);
        startActivity(it);
        // dialog is assigned by the buy click, and that click is the only path here to
        // createOrder. So dialog is set whenever an order succeeds through the sheet.
        dialog.dismiss();
    }

    @Override
    public void loadError(final String message, final int code)
    {

        // The inflate listener is set before showRetry so the retry view gets its message and icon
        // as it is inflated. Only the RETRY status is filled in.
        mStateView.setOnInflateListener(new StateView.OnInflateListener()
        {
            @Override
            public void onInflate(int status, View inflated)
            {
                ViewGroup viewGroup = (ViewGroup) inflated;
                TextView textView = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView imageView = (ImageView) viewGroup.findViewById(R.id.iv_state);
                switch (status)
                {
                    // retry state
                    case StateView.RETRY:
                        textView.setText(message);
                        // The server-failure code picks the error image; every other code picks
                        // the no-network image.
                        if(code==HttpCallBack.SERVER_FAILURE){
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                        }else {
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                        }
                        break;
                }

            }
        });
        mStateView.showRetry();

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener()
        {
            @Override
            public void onRetryClick()
            {
                // Retries with the same id read in initView, and a success then runs
                // loadDetailData again.
                mPresenter.getData(context,textbookId);
            }
        });
    }

    @Override
    public void ToastShowError(String msg) {
        // Uses the context saved in initView, so it depends on initView having run first.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


}
