/*
 * Shows a pending course order passed in through the intent, counts down the seconds left to pay,
 * and starts an in-app payment through the WeChat open SDK. initView fills the views from the
 * order, starts a one-second timer whose task updates the countdown on the UI thread, and wires up
 * the pay button through wxPayment. Each click of the button posts the order id to the server on a
 * background task, then builds a PayReq from the JSON reply and hands it to the WeChat client. The
 * payment result comes back later as a QcBankPaymentResPEvent over EventBus, which shows a dialog
 * and, on success, opens the course's chapter list. The EventBus registration and the timer are
 * both released in onDestroy.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankOrderPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankOrderView;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class QcBankOrderActivity extends BaseActivity implements IQcBankOrderView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.qcbank_order_wrating_payprice)
    TextView wratingPayPrice;
    @BindView(R.id.qcbank_order_timertask)
    TextView timerTask;
    /**
     * Seconds left to pay; initView replaces this starting value with the order's surplus time
     * before the timer starts, and the timer task lowers it by one on each tick.
     */
    private int recLen = 66;
    /**
     * One timer thread runs the countdown task; the timer is cancelled either when the count drops
     * below zero or in onDestroy.
     */
    Timer timer = new Timer();
    @BindView(R.id.qcbank_order_course_cover)
    ImageView courseCover;
    @BindView(R.id.qcbank_order_course_name)
    TextView courseName;
    @BindView(R.id.qcbank_valid_time)
    TextView validTime;
    @BindView(R.id.qcbank_order_course_price)
    TextView coursePrice;
    @BindView(R.id.qcbank_order_ordernum)
    TextView orderNum;
    @BindView(R.id.qcbank_order_createtime)
    TextView createTime;
    @BindView(R.id.qcbank_order_paytime)
    TextView payTime;
    @BindView(R.id.qcbank_order_payment_totalprice)
    TextView totalprice;
    @BindView(R.id.qcbank_order_payment_sendReq)
    Button qcbankOrderPaymentSendReq;

    /**
     * Order read from the "order" intent extra; initView uses it without a null check, so the
     * activity must be started with this extra set.
     */
    private QcBankOrderModel order;

    //接口地址
    String rootPath = Constant.server("https://api.example/");

    /**
     * Sent as the orderType form field with every payment request; nothing in this class changes
     * it.
     */
    private int orderType = 1;

    //响应的json数据
    private String responseRes;


    private Retrofit retrofit;


    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_order_act;
    }

    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);

        initializeToolbar();
        toolbarTitle.setText("订单支付");
        //页面赋值
        order = (QcBankOrderModel) getIntent().getSerializableExtra("order");
        // Prints at most two fraction digits and drops trailing zeros, so 30.0 shows as "30" and
        // 12.5 as "12.5".
        DecimalFormat df = new DecimalFormat("###################.##");
        String payPrice = df.format(order.getOrderTotalPrice());
        wratingPayPrice.setText("还需支付" + payPrice + "元");
        Picasso.with(this).load("https://api.example/" + order.getCourseCover()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(courseCover);
        courseName.setText(order.getCourseName());
        validTime.setText(order.getValidTime());
        String orderTotalPrice = df.format(order.getOrderTotalPrice());
        coursePrice.setText("￥" + orderTotalPrice + "元");
        orderNum.setText(order.getOrderNo());
        createTime.setText(order.getCreateTime());
        // A null or empty pay time shows the unpaid label instead of a blank field.
        payTime.setText((order.getPayTime() == null || order.getPayTime().isEmpty() ? "未支付" : order.getPayTime()));
        totalprice.setText("￥" +orderTotalPrice);
        //显示倒计时
        recLen = order.getSurplusTime();
        // The first tick comes after one second and then every second after; the task runs on the
        // timer thread and switches to the UI thread to touch views.
        timer.schedule(task, 1000, 1000);

        // Only attaches the click listener; no request is made until the user presses the pay
        // button.
        wxPayment(order.getOrderId());
    }

    //取消注册EventBus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the countdown so the task no longer posts updates for a destroyed activity.
        timer.cancel();
    }

    //EventBus


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaymentEventCallBack(QcBankPaymentResPEvent event){
        if (event != null) {
            int errCode = event.getErrCore();
            String message;
            switch (errCode) {
                //支付成功
                case 0:
                    message = "支付成功！现在就去使用该课程吧！";
                    break;
                //支付取消
                case -2:
                    message = "您已经取消了本次支付！";
                    break;
                //支付被拒绝
                case -4:
                    message = "本次支付被拒绝，请重新支付！";
                    break;
                //支付失败
                default:
                    message = "支付失败，请重新支付！";
                    break;

            }

            final Context context = this;
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only a result of 0 leads anywhere on confirm: the chapter list opens
                            // for this order's course id and this screen closes; any other result
                            // just dismisses the dialog.
                            if (event.getErrCore() == 0){
                                //跳转到科目章节列表页
                                Intent intent = new Intent();
                                intent.setClass(context, QcBankChapterListActivity.class);
                                intent.putExtra("qcCourseId",order.getCourseId());
                                startActivity(intent);
                                finish();
                            }
                        }
                    })
                    .show();
        }

    }



    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    // The count is lowered before it is formatted, so the first text shown is one
                    // second below the surplus time; for example 125 becomes 124 and shows as 02
                    // minutes 04 seconds.
                    recLen--;
                    String secStr;
                    String minStr;
                    String timerDesc;


                    // Integer division splits the count into whole minutes and leftover seconds;
                    // values under 10 are padded with a zero to two digits.
                    int min = recLen / 60;
                    minStr = String.valueOf(min);
                    if (min<10){minStr = "0"+minStr;}
                    int s = recLen - (min * 60);
                    secStr = String.valueOf(s);
                    if (s<10){secStr = "0"+secStr;}

                    //剩余时间文字提示
                    if (min == 0) {
                        timerDesc = "请在" + secStr + "秒内进行付款，订单即将被取消！";
                    } else {
                        timerDesc = "请在" + minStr + "分" + secStr + "秒内进行付款，超时将自动取消订单！";
                    }

                    // Checked after formatting so that the expiry text replaces whatever was built
                    // for a negative count; the pay button stops responding to clicks and the
                    // timer is cancelled, so this branch runs once.
                    if (recLen < 0) {
                        timer.cancel();
                        qcbankOrderPaymentSendReq.setClickable(false);
                        timerDesc = "订单已失效，请重新下单进行付款！";
                    }

                    timerTask.setText(timerDesc);
                }
            });
        }
    };

    @Override
    public void loadData(QcBankOrderModel qcBankOrderModel) {

    }


    @Override
    public void loadError(String value) {

    }


    private void wxPayment(final int orderId) {
        // Each click starts a fresh AsyncTask, so repeated presses send repeated requests for the
        // same order.
        qcbankOrderPaymentSendReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                //异步请求微信下单凭证
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Posts orderId and orderType as form fields to the payment endpoint under
                        // rootPath; the call blocks, which is why it runs in doInBackground.
                        String url = rootPath + "Payment/WxpayApp";
                        OkHttpClient client = new OkHttpClient();
                        Call call = client.newCall(
                                new Request.Builder()
                                        .url(url)
                                        .post(new FormBody.Builder().add("orderId", String.valueOf(orderId)).add("orderType", String.valueOf(orderType)).build())
                                        .build());
                        try {
                            Response response = call.execute();
                            // On an IOException, responseRes is cleared to null, and
                            // onPostExecute returns without telling the user.
                            responseRes = response.body().string();
                        } catch (IOException e) {
                            responseRes = null;
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // no response was received
                        if (responseRes == null) {
                            return;
                        }
                        PayReq req = new PayReq();
                        try {
                            JSONObject json = new JSONObject(responseRes);

                            // A "code" of 1 means the server refused to issue payment data; its
                            // "msg" text is shown as is and nothing is sent to WeChat.
                            if (Integer.parseInt(json.getString("code")) == 1) {

                                new AlertDialog.Builder(v.getContext())
                                        .setTitle("温馨提示")
                                        .setMessage(json.getString("msg"))
                                        .setPositiveButton("确定", null)
                                        .show();

                            } else {
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(v.getContext(), req.appId, true);

                                //判断当前应用是否安装微信客户端
                                boolean havaWechat = msgApi.isWXAppInstalled();
                                // The PayReq fields are copied from the reply only when the client
                                // is installed; registerApp with the returned app id comes before
                                // sendReq, and the result arrives later as the EventBus event
                                // handled above.
                                if (havaWechat) {
                                    req.appId = json.getString("appid");
                                    req.partnerId = json.getString("partnerid");
                                    req.prepayId = json.getString("prepayid");
                                    req.nonceStr = json.getString("noncestr");
                                    req.packageValue = json.getString("package");
                                    req.timeStamp = json.getString("timestamp");
                                    req.sign = json.getString("sign");
                                    msgApi.registerApp(req.appId);
                                    msgApi.sendReq(req);
                                } else {
                                    new AlertDialog.Builder(v.getContext())
                                            .setTitle("支付失败")
                                            .setMessage("未检测到微信客户端！")
                                            .setPositiveButton("确定", null)
                                            .show();

                                }

                            }

                        } catch (JSONException e) {
                            // A missing key or malformed JSON in the reply lands here and shows a
                            // generic payment-failure dialog.
                            e.printStackTrace();
                            new AlertDialog.Builder(v.getContext())
                                    .setTitle("支付失败")
                                    .setMessage("支付信息获取失败，请重新支付！")
                                    .setPositiveButton("确定", null)
                                    .show();
                        }

                    }

                }.execute();
            }
        });
    }


    @Override
    protected QcBankOrderPresenter createPresenter() {
        return null;
    }
}
