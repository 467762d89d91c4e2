/*
 * Shows one course order passed in the starting intent, counts down the time left to pay it, and
 * starts a WeChat app payment when the pay button is pressed. initView fills the views from the
 * order, starts a one-second Timer and installs the button listener. Each press posts the order id
 * to the server on a background thread and keeps the reply in responseRes. Back on the main
 * thread, the code either shows the server's message or sends a PayReq to WeChat. The payment
 * result comes back as an EventBus event, which the activity can receive from initView until
 * onDestroy.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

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
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.text.DecimalFormat;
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

import retrofit2.Retrofit;

/**
 * MOOC课程订单页面
 */
public class MoocOrderActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_order_act;
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mooc_order_wrating_payprice)
    TextView wratingPayPrice;
    @BindView(R.id.mooc_order_timertask)
    TextView timerTask;
    @BindView(R.id.mooc_order_course_cover)
    ImageView courseCover;
    @BindView(R.id.mooc_order_course_name)
    TextView courseName;
    @BindView(R.id.mooc_valid_time)
    TextView validTime;
    @BindView(R.id.mooc_order_course_price)
    TextView coursePrice;
    @BindView(R.id.mooc_order_ordernum)
    TextView orderNum;
    @BindView(R.id.mooc_order_createtime)
    TextView createTime;
    @BindView(R.id.mooc_order_paytime)
    TextView payTime;
    @BindView(R.id.mooc_order_payment_totalprice)
    TextView totalprice;
    @BindView(R.id.mooc_order_payment_sendReq)
    Button moocOrderPaymentSendReq;

    private Retrofit retrofit;


    /**
     * The order read from the "order" Serializable extra in initView. Every view text, the
     * countdown start and the payment request come from it.
     */
    MoocOrderModel moocOrder;
    /**
     * Raw reply body of the latest payment request. doInBackground writes it and onPostExecute
     * reads it; it is null when the request failed.
     */
    private  String responseRes;
    String rootPath = Constant.server("https://api.example/");

    /**
     * Seconds left to pay. initView replaces it with the order's surplus time, and each tick
     * decrements it by one.
     */
    private int recLen = 66;
    /**
     * The single Timer that drives task. It is cancelled when the countdown passes zero and in
     * onDestroy, and a cancelled Timer cannot be scheduled again.
     */
    Timer timer = new Timer();
    /**
     * Order type sent as a form field with each payment request; nothing here changes it.
     */
    private int orderType = 2;

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; this activity calls the server itself.
        return null;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initializeToolbar();
        toolbarTitle.setText("订单支付");
        Intent intent = getIntent();
        // If the "order" extra is missing, moocOrder is null and the next line throws, so callers
        // must always pass it.
        moocOrder = (MoocOrderModel) intent.getSerializableExtra("order");
        recLen = moocOrder.getSurplusTime();
        // The first tick comes one second after start, then one every second. Each tick decrements
        // before it displays, so a surplus time of 66 first shows 01分05秒.
        timer.schedule(task, 1000, 1000);
        // The pattern prints at most two decimals, with no trailing zeros and no grouping. For
        // example, 128.50 shows as 128.5 and 99.00 as 99.
        DecimalFormat df = new DecimalFormat("###################.##");
        String payPrice = df.format(moocOrder.getOrderTotalPrice());
        wratingPayPrice.setText("还需支付" + payPrice + "元");
        //设置图片
        Picasso.with(this)
                .load("https://api.example/" + moocOrder.getCourseCover())
                .placeholder(R.mipmap.loading_img)// 占位图
                .error(R.mipmap.loading_img_error)// 加载出错时的图片
                .into(courseCover);
        courseName.setText(moocOrder.getCourseName());
        validTime.setText(moocOrder.getValidTime());
        coursePrice.setText("￥" + payPrice + "元");
        orderNum.setText(moocOrder.getOrderNo());
        createTime.setText(moocOrder.getCreateTime());
        // An order whose pay time is null or empty shows 未支付 instead.
        payTime.setText(moocOrder.getPayTime() != null && !moocOrder.getPayTime().isEmpty() ? moocOrder.getPayTime() : "未支付");
        String tData = df.format(moocOrder.getOrderTotalPrice());
        totalprice.setText("￥" + tData);
        //调用微信支付接口
        wxPayment(moocOrder.getOrderId());
    }
    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer stop events and ticks from reaching the views of
        // a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        timer.cancel();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaymentEventCallBack(QcBankPaymentResPEvent event) {
        if (event == null) {
            return;
        }

        int resCode = event.getErrCore();
        String resMsg = "";
        switch (resCode) {
            case -4:
                resMsg = "本次支付被拒绝，请重新支付！";
                break;
            case -2:
                resMsg = "您已经取消了本次支付！";
                break;
            case 0:
                resMsg = "支付成功！现在就去使用该课程吧！";
                break;
            default:resMsg = "支付失败，请重新支付！";
        }
        // Captured so the inner click listener can pass the activity as the Intent's context.
        final MoocOrderActivity activity = this;
        new AlertDialog.Builder(MoocOrderActivity.this)
                .setTitle("温馨提示").setMessage(resMsg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(event.getErrCore() == 0){
                            Intent intent = new Intent(activity, MoocDetailsTwoActivity.class);
                            intent.putExtra("moocId", moocOrder.getCourseId());
                            startActivity(intent);
                            finish();
                        }
                    }
                } ).show();
    }
    /**
     * 倒计时器
     */

    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            // The Timer runs on its own thread, so the decrement and the view update are posted to
            // the UI thread. This keeps every change to recLen on one thread.
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    // Example: a recLen of 125 gives minute 2 and second 5, shown as 02分05秒. Under
                    // one minute, only the seconds message is shown.
                    int minute   	=   recLen / 60;
                    String minuteStr  =   String.valueOf(minute);
                    if (minute < 10) {
                        minuteStr   =   "0" + minuteStr;
                    }
                    int second   	=   recLen - minute * 60;
                    String secondStr  =   String.valueOf(second);
                    if (second < 10) {
                        secondStr   =   "0" + secondStr;
                    }
                    String str = minute == 0 ? "请在" + secondStr + "秒内进行付款，订单即将被取消！"
                            :"请在" + minuteStr + "分" + secondStr + "秒内进行付款，超时将自动取消订单！";
                    // Once the count drops below zero, the timer stops, the pay button stops
                    // taking clicks and the expired message replaces the countdown. At exactly
                    // zero the text still reads 00秒.
                    if(recLen < 0){
                        timer.cancel();
                        moocOrderPaymentSendReq.setClickable(false);
                        str = "订单已失效，请重新下单进行付款！";
                    }
                    timerTask.setText(str);
                }
            });
        }
    };

    /**
     * The listener captures orderId, so every press pays the same order.
     */
    private void wxPayment(final int orderId){
            //点击按钮调起微信下单接口
        moocOrderPaymentSendReq.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View view){
                // Each press starts a new task, so repeated presses send repeated requests, and
                // all of them share responseRes.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // A form POST of orderId and orderType to rootPath plus Payment/WxpayApp.
                        // The call blocks, which is why it runs in doInBackground.
                        String url = rootPath + "Payment/WxpayApp";
                        OkHttpClient client = new OkHttpClient();
                        FormBody formBody = new FormBody.Builder()
                                .add("orderId", String.valueOf(orderId))
                                .add("orderType", String.valueOf(orderType))
                                .build();
                        Request request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .build();
                        Call call = client.newCall(request);
                            try {
                                // OkHttp does not throw on an HTTP error status. Such a body is
                                // read and parsed below the same way as a success.
                                Response response = call.execute();
                                // On IOException, responseRes is cleared, so no earlier reply is
                                // used.
                                responseRes = response.body().string();

                            }catch (IOException e) {
                                responseRes = null;
                                e.printStackTrace();
                            }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // 请求失败时没有响应内容
                        if (responseRes == null) {
                            return;
                        }
                        // The PayReq is created before parsing, and its fields stay unset until
                        // the reply has been checked.
                        PayReq req = new PayReq();
                        try {
                            JSONObject json = new JSONObject(responseRes);
                            // The code field arrives as a string. Code 1 means the server refused,
                            // and its msg is shown. Any other code is treated as a payment order
                            // to hand to WeChat.
                            int code = Integer.parseInt(json.getString("code"));
                            if(code == 1){
                                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                                builder.setTitle("温馨提示")
                                        .setMessage(json.getString("msg"))
                                        .setPositiveButton("确定", null)
                                        .show();
                            }else{
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(view.getContext(), req.appId, true);
                                //判断是否安装了微信客户端
                                if(!msgApi.isWXAppInstalled()){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                                    builder.setTitle("支付失败").setMessage("未检测到微信客户端！").setPositiveButton("确定", null).show();
                                }else{
                                    // Every key must be present in the reply. A missing one throws
                                    // JSONException, which shows a failure dialog, and nothing is sent.
                                    req.appId = json.getString("appid");
                                    req.partnerId = json.getString("partnerid");
                                    req.prepayId = json.getString("prepayid");
                                    req.nonceStr = json.getString("noncestr");
                                    req.packageValue = json.getString("package");
                                    req.timeStamp = json.getString("timestamp");
                                    req.sign = json.getString("sign");
                                    // The app id from the reply is registered right before
                                    // sending. The outcome is not read here; this page learns it
                                    // only from a QcBankPaymentResPEvent.
                                    msgApi.registerApp(req.appId);
                                    msgApi.sendReq(req);
                                }
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            // Also reached when the body is not JSON at all, for example an HTML
                            // error page. The user is asked to pay again, and nothing goes to
                            // WeChat.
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
