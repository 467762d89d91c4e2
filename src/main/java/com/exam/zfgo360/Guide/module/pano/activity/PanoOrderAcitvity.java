/*
 * Shows a pending course order passed in through the Intent, counts down the seconds left to pay,
 * and starts a WeChat payment when the pay button is pressed. initView reads the order, fills the
 * views, starts the once-per-second countdown and attaches the pay button listener. A click posts
 * the order to the server in an AsyncTask and hands the returned fields to the WeChat SDK. The
 * payment result comes back through EventBus into PaymentEventCallBack. initView must run before
 * the timer or the listener do anything, and onDestroy stops the timer and unregisters from
 * EventBus.
 */
package com.exam.zfgo360.Guide.module.pano.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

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

public class PanoOrderAcitvity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pano_order_wrating_payprice)
    TextView wratingPayPrice;
    @BindView(R.id.pano_order_timertask)
    TextView timerTask;
    @BindView(R.id.pano_order_course_cover)
    ImageView courseCover;
    @BindView(R.id.pano_order_course_name)
    TextView courseName;
    @BindView(R.id.pano_valid_time)
    TextView validTime;
    @BindView(R.id.pano_order_course_price)
    TextView coursePrice;
    @BindView(R.id.pano_order_ordernum)
    TextView orderNum;
    @BindView(R.id.pano_order_createtime)
    TextView createTime;
    @BindView(R.id.pano_order_paytime)
    TextView payTime;
    @BindView(R.id.pano_order_payment_totalprice)
    TextView totalprice;
    @BindView(R.id.pano_order_payment_sendReq)
    Button moocOrderPaymentSendReq;
    /**
     * Holds the seconds still left to pay. initView replaces the initial value with the order's
     * surplus time, and each tick decrements it before formatting.
     */
    private int recLen = 66;//剩余支付时间（秒）
    /**
     * Runs the countdown on one background thread. It is cancelled both on expiry and in
     * onDestroy, and a cancelled Timer cannot be scheduled again.
     */
    Timer timer = new Timer();
    /**
     * Written by doInBackground and read in onPostExecute, where null means the request threw an
     * IOException.
     */
    private String responseRes;//接口请求返回的json结果
    String rootPath = Constant.server("https://pano-site.example/");
    /**
     * Sent as the orderType form field together with orderId in the payment request.
     */
    private int orderType = 4;//支付请求的订单类型
    PanoOrder panoOrder;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.pano_order;
    }

    @Override
    public void initView() {
        //使用EventBus传值时进行EventBus注册
        EventBus.getDefault().register(this);
        initializeToolbar();
        toolbarTitle.setText("订单支付");
        // The order must arrive as a Serializable extra under "order", because every line below
        // dereferences it.
        panoOrder = (PanoOrder) getIntent().getSerializableExtra("order");
        recLen = panoOrder.getSurplusTime();
        // The first tick fires after one second and then repeats every second.
        timer.schedule(task, 1000, 1000);
        wratingPayPrice.setText("还需支付" + panoOrder.getOrderTotalPrice() + "元");
        // The cover path is relative to rootPath. The placeholder image shows while loading and
        // the error image shows if loading fails.
        Picasso.with(this).load(rootPath + panoOrder.getCourseCover())
                .placeholder(R.mipmap.loading_img)
                .error(R.mipmap.loading_img_error).into(courseCover);
        courseName.setText(panoOrder.getCourseName());
        validTime.setText(panoOrder.getValidTime());
        coursePrice.setText("￥" + panoOrder.getCoursePrice() + "元");
        orderNum.setText(panoOrder.getOrderNo());
        createTime.setText(panoOrder.getCreateTime());
        // A null or empty pay time is shown as unpaid text.
        payTime.setText(panoOrder.getPayTime() != null && !panoOrder.getPayTime().isEmpty() ? panoOrder.getPayTime() : "未支付");
        totalprice.setText("￥" + panoOrder.getOrderTotalPrice());
        // Only attaches the click listener, so no request is sent until the button is pressed.
        wxPayment(panoOrder.getOrderId());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views after destruction. Unregistering
        // pairs with the register call at the top of initView.
        timer.cancel();
        EventBus.getDefault().unregister(this);//注销EventBus
    }

    //执行定时逻辑
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            //由于TimerTask不属于主线程，无法直接更新UI
            PanoOrderAcitvity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    // For example, 125 seconds left becomes 124, which gives m=2 and s=4 and
                    // displays "02分04秒".
                    int m = recLen / 60;
                    String mString = String.valueOf(m);
                    if (m < 10) {
                        mString = "0" + mString;
                    }
                    int s = recLen - m * 60;
                    String tip = null;
                    String sString = String.valueOf(s);
                    if (s < 10) {
                        sString = "0" + sString;
                    }
                    // Under one minute, only the zero-padded seconds are shown, with a more urgent
                    // wording.
                    if (m == 0) {
                        tip = "请在" + sString + "秒内进行付款，订单即将被取消！";
                    } else {
                        tip = "请在" + mString + "分" + sString + "秒内进行付款，超时将自动取消订单！";
                    }
                    // With one second left, the first tick shows "00" seconds. The next tick
                    // reaches -1, stops the timer, disables the pay button and replaces the tip
                    // with the expired message.
                    if (recLen < 0) {
                        timer.cancel();
                        moocOrderPaymentSendReq.setClickable(false);
                        tip = "订单已失效，请重新下单进行付款！";
                    }
                    timerTask.setText(tip);
                }
            });
        }
    };

    //逻辑中使用的EventBus来接受参数，订阅者在欲订阅的方法上添加注解（固定写法）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaymentEventCallBack(QcBankPaymentResPEvent event) {
        if (event == null) {
            return;
        }
        String msg;
        // The messages treat 0 as success, -2 as cancelled by the user and -4 as refused. Any
        // other code gets the generic failure text.
        switch (event.getErrCore()) {
            case 0:
                msg = "支付成功！现在就去使用该课程吧！";
                break;
            case -2:
                msg = "您已经取消了本次支付！";
                break;
            case -4:
                msg = "本次支付被拒绝，请重新支付！";
                break;
            default:
                msg = "支付失败，请重新支付！";
        }
        final PanoOrderAcitvity activity = this;
        new AlertDialog.Builder(this).setTitle("温馨提示")
                .setMessage(msg).setPositiveButton("确定", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only success navigates, opening the course detail for the order's
                        // courseId and finishing this screen. Every other code just closes the
                        // dialog.
                        switch (event.getErrCore()) {
                            case 0:
                                Intent intent = new Intent(activity, PanoCourseDetailActivity.class);
                                intent.putExtra("courseId", panoOrder.getCourseId());
                                startActivity(intent);
                                activity.finish();
                                break;
                            case -2:
                            case -4:
                            default:
                        }
                    }
                }).show();
    }


    /**
     * Builds a fresh AsyncTask on each click. The network call runs off the main thread, and the
     * result handling runs back on it in onPostExecute.
     */
    private void wxPayment(final int orderId) {
        moocOrderPaymentSendReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Posts orderId and orderType as a form to the Payment/WxpayApp path under
                        // rootPath.
                        String url = rootPath + "Payment/WxpayApp";
                        OkHttpClient mOkHttpClient = new OkHttpClient();
                        FormBody requestBody = new FormBody.Builder().add("orderId", String.valueOf(orderId)).add("orderType", String.valueOf(orderType)).build();
                        Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody);
                        Request request = requestBuilder.build();
                        Call mcall = mOkHttpClient.newCall(request);
                        try {
                            // A blocking execute is acceptable here because doInBackground runs on
                            // a worker thread. The body is read fully as a string.
                            Response response = mcall.execute();
                            responseRes = response.body().string();
                        } catch (IOException e) {
                            responseRes = null;
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        PayReq request = new PayReq();
                        //请求失败时没有可解析的结果
                        if (responseRes == null) {
                            return;
                        }
                        try {
                            JSONObject job = new JSONObject(responseRes);
                            // The code arrives as a string and is parsed to int. A value of 1
                            // means the server declined, and its msg text is shown.
                            int code = Integer.parseInt(job.getString("code"));
                            if (code == 1) {
                                new AlertDialog.Builder(view.getContext()).setTitle("温馨提示")
                                        .setMessage(job.getString("msg"))
                                        .setPositiveButton("确定", null)
                                        .show();
                            } else {
                                //请求成功后调起微信客户端进行支付
                                IWXAPI api = WXAPIFactory.createWXAPI(view.getContext(), request.appId, true);
                                if (api.isWXAppInstalled()) {
                                    // The response keys must match these names exactly. A missing
                                    // key throws JSONException and lands in the catch block below.
                                    request.appId = job.getString("appid");//"应用ID";
                                    request.partnerId = job.getString("partnerid");//"微信支付分配的商户号";
                                    request.prepayId = job.getString("prepayid");//"预支付交易会话ID";
                                    request.nonceStr = job.getString("noncestr");//"随机字符串";
                                    request.packageValue = job.getString("package");
                                    request.timeStamp = job.getString("timestamp");//"时间戳";
                                    request.sign = job.getString("sign");//"签名";
                                    // Registers the app id that came from the response and then
                                    // sends the request. Any result posted as a
                                    // QcBankPaymentResPEvent is handled by PaymentEventCallBack.
                                    api.registerApp(request.appId);
                                    api.sendReq(request);
                                } else {
                                    new AlertDialog.Builder(view.getContext()).setTitle("支付失败")
                                            .setMessage("未检测到微信客户端！")
                                            .setPositiveButton("确定", null)
                                            .show();
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or any missing field produces one generic failure
                            // dialog asking the user to pay again.
                            e.printStackTrace();
                            new AlertDialog.Builder(view.getContext())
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

}
