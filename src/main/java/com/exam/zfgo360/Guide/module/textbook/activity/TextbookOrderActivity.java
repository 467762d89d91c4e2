/*
 * Shows a created textbook order, counts down its remaining payment time and starts an app payment
 * for it. initView reads the order from the intent and fills the labels. It also starts a
 * one-second timer task that rewrites the countdown text, and it wires the address row and pay
 * button. The pay button posts the order id to the payment endpoint on a background task, then
 * hands the returned fields to the WeChat SDK. Address edits come back through onActivityResult
 * and replace the address in textbookOrder, which the pay button checks on every click.
 * QcBankPaymentResPEvent events arrive over EventBus between registration in initView and
 * unregistration in onDestroy.
 */
package com.exam.zfgo360.Guide.module.textbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.presenter.TextbookOrderPresenter;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookOrderView;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class TextbookOrderActivity extends BaseActivity implements ITextbookOrderView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.wrating_pay_price)
    TextView wratingPayPrice;
    @BindView(R.id.order_button_icon)
    ImageView addressBtnIcon;
    @BindView(R.id.order_button_text)
    TextView addressBtnText;
    @BindView(R.id.textBook_address_edit)
    LinearLayout textBookAddressEdit;
    @BindView(R.id.book_cover)
    ImageView bookCover;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.valid_time)
    TextView validTime;
    @BindView(R.id.course_price)
    TextView coursePrice;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.totalprice)
    TextView totalprice;
    @BindView(R.id.book_order_payment_sendReq)
    Button  bookOrderPaymentSendReq;
    @BindView(R.id.timerTask)
    TextView timerTask;

    /**
     * The order being shown and paid. It is set from the intent in initView and read by the click
     * handlers, which expect its address to be non-null from then on.
     */
    TextbookOrderModel textbookOrder;

    /**
     * Request code that ties the address editor's result to this screen in onActivityResult.
     */
    private final static int CODE_CHANGE_ADDRESS = 239;//更改地址码

    /**
     * Seconds left to pay. The value is overwritten from the order in initView and decremented
     * once per timer tick.
     */
    private int recLen=66;

    /**
     * Base address for the payment request; wxPayment appends the endpoint path to it.
     */
    String                  rootPath            = Constant.server("https://textbook-portal.example/");
    private Retrofit retrofit;
    private String          responseRes;
    private int bookId;
    /**
     * Sent as orderType with every payment request and not changed anywhere here.
     */
    private int        orderType =3;//订单类型
    Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread, so it posts each tick to the UI thread before touching
     * recLen and the views.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    // Worked example: recLen 125 drops to 124, which gives min 2 and sec 4, shown
                    // as 02 and 04. From 59 downward, min is 0 and only the seconds form below is
                    // used.
                    int min=recLen/60;
                    String minute="";
                    if(min<10){
                        minute="0"+String.valueOf(min);
                    }else {
                        minute=String.valueOf(min);
                    }
                    int sec=recLen-(min*60);
                    String second="";
                    if(sec<10){
                        second="0"+String.valueOf(sec);
                    }else {
                        second=String.valueOf(sec);
                    }
                    String tipStr="请在"+minute+"分"+second+"秒内进行付款，超时将自动取消订单！";
                    if (min==0){
                        tipStr="请在"+second+"秒内进行付款，订单即将被取消！";
                    }
                    // Once recLen falls below zero, the timer stops and the pay button stops
                    // taking clicks. The expiry text also replaces whatever the lines above built.
                    if(recLen<0){
                        timer.cancel();
                        // This holds because wxPayment set the click listener earlier, in
                        // initView. Setting a click listener after this point would make the
                        // button clickable again.
                        bookOrderPaymentSendReq.setClickable(false);
                        tipStr= "订单已失效，请重新下单进行付款！";
                    }
                    timerTask.setText(tipStr);
                }
            });
        }
    };

    @Override
    public void initView() {

        // Registered first so that PaymentEventCallBack receives events for as long as this screen
        // lives; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initializeToolbar();
        toolbarTitle.setText("订单支付");

        // Requires the "order" extra; an order with no address yet gets an empty one to fill in.
        textbookOrder=(TextbookOrderModel)getIntent().getSerializableExtra("order");
        if (textbookOrder.getAddressData()==null) textbookOrder.setAddressData(textbookOrder.new Address());
        // The order's remaining time seeds the countdown. The first tick fires one second after
        // scheduling and then every second.
        recLen=textbookOrder.getSurplusTime();
        timer.schedule(task, 1000, 1000);
        wratingPayPrice.setText("还需支付"+textbookOrder.getOrderAmount()+"元");
        Picasso.with(this).load("https://textbook-portal.example/"+textbookOrder.getBookImageUrl()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(bookCover);
        courseName.setText(textbookOrder.getTitle());
        validTime.setText(textbookOrder.getRemark());
        coursePrice.setText("￥"+textbookOrder.getOrderAmount()+"元");
        orderNum.setText(textbookOrder.getOrderNo());
        createTime.setText(textbookOrder.getCreateTime());
        // An empty or missing pay time shows the unpaid label instead.
        payTime.setText(TextUtils.isEmpty(textbookOrder.getPayTime())?"未支付":textbookOrder.getPayTime());
        totalprice.setText("￥"+textbookOrder.getOrderAmount());
        // The address counts as set only when name, phone, district and street are all non-empty.
        // The pay button checks the same four fields again before paying.
        if (!TextUtils.isEmpty(textbookOrder.getAddressData().getName())&&
                !TextUtils.isEmpty(textbookOrder.getAddressData().getTel())&&
                !TextUtils.isEmpty(textbookOrder.getAddressData().getDistrictName())&&
                !TextUtils.isEmpty(textbookOrder.getAddressData().getSpecificAddress())){
            addressBtnIcon.setVisibility(View.GONE);
            addressBtnText.setText("收货地址："+textbookOrder.getAddressData().getSpecificAddress());
        }else {
            addressBtnIcon.setVisibility(View.VISIBLE);
        }
        textBookAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it=new Intent(view.getContext(),TextbookAddressEditActivity.class);
                // Passes the current address, which may be the empty one created above, and the
                // order id. The editor's answer arrives in onActivityResult under
                // CODE_CHANGE_ADDRESS.
                it.putExtra("addressData",textbookOrder.getAddressData());
                it.putExtra("orderId",textbookOrder.getId());
                startActivityForResult(it,CODE_CHANGE_ADDRESS);
            }
        });
        // Only installs the pay button's click handler; no request is sent until the button is
        // pressed.
        wxPayment(textbookOrder.getId());
    }

    @Override
    protected TextbookOrderPresenter createPresenter() {
        return new TextbookOrderPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.textbook_order_act;
    }

    @Override
    public void loadData(TextbookOrderModel order) {
        // Only replaces the held order; the labels filled in initView are not redrawn from it.
        this.textbookOrder=order;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled edit or a result without data leaves the current address as it is.
        if (requestCode==CODE_CHANGE_ADDRESS && resultCode== Activity.RESULT_OK){
            if (data!=null){

                TextbookOrderModel.Address resultAddress = (TextbookOrderModel.Address) data.getSerializableExtra("change_address");
                // The returned address replaces the old one without a check here. The pay button's
                // completeness check still guards payment.
                textbookOrder.setAddressData(resultAddress);
                addressBtnIcon.setVisibility(View.GONE);
                addressBtnText.setText("收货地址："+textbookOrder.getAddressData().getSpecificAddress());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends the ticks that would otherwise keep posting updates to this
        // activity's views after it is destroyed.
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaymentEventCallBack(final QcBankPaymentResPEvent event)
    {
        if (event == null)
        {
            return;
        }
       String msgContent="支付失败，请重新支付！";
        // Any code other than the three listed keeps the failure message set above.
        switch (event.getErrCore()){
            case -2:
                msgContent="您已经取消了本次支付！";
                break;
            case -4:
                msgContent="本次支付被拒绝，请重新支付！";
                break;
            case 0:
                msgContent="支付成功，可在我的教材中查看快递信息！";
                break;
        }

        final TextbookOrderActivity activity = this;
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(msgContent)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only code 0 moves on to the textbook list and closes this order screen.
                        // Other results just dismiss the dialog and leave the order open for
                        // another try.
                        if (event.getErrCore()==0){
                            Intent intent2 = new Intent();
                            intent2.setClass(activity, MyTextBookActivity.class);
                            startActivity(intent2);
                            finish();
                        }
                    }
                })
                .show();
    }
    /**
     * Sets up the pay button for the given order id. Each click checks the address first, then
     * runs a new background task for the payment request.
     */
    private void wxPayment(final int orderId)
    {

        bookOrderPaymentSendReq.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                Boolean  address=TextUtils.isEmpty(textbookOrder.getAddressData().getName());
                Boolean  address2= TextUtils.isEmpty(textbookOrder.getAddressData().getDistrictName());
                Boolean  address3= TextUtils.isEmpty(textbookOrder.getAddressData().getTel());
                Boolean  address4= TextUtils.isEmpty(textbookOrder.getAddressData().getSpecificAddress());
                 // All four address fields must be non-empty, matching the check in initView.
                 // Otherwise a toast asks for the address to be completed and nothing is sent.
                 if ((!TextUtils.isEmpty(textbookOrder.getAddressData().getName()))&&(!TextUtils.isEmpty(textbookOrder.getAddressData().getDistrictName())) &&(!TextUtils.isEmpty(textbookOrder.getAddressData().getTel()))&& (!TextUtils.isEmpty(textbookOrder.getAddressData().getSpecificAddress()))){
                     AsyncTask<Void, Void, Void> wxTask = new AsyncTask<Void, Void, Void>()
                     {
                         @Override
                         protected void onPreExecute() {

                         }

                         @Override
                         protected Void doInBackground(Void... params) {
                             // The form carries the order id and the fixed order type as strings.
                             String reqUrl = rootPath + "Payment/WxpayApp";
                             // 创建OKHttpClient对象
                             OkHttpClient mOkHttpClient = new OkHttpClient();
                             RequestBody formBody = new FormBody.Builder()
                                     .add("orderId", String.valueOf(orderId))
                                     .add("orderType",String.valueOf(orderType))
                                     .build();
                             // 创建一个Request
                             final Request request = new Request.Builder()
                                     .url(reqUrl)
                                     .post(formBody)
                                     .build();
                             final Call call = mOkHttpClient.newCall(request);
                             try {
                                 // Runs synchronously on the AsyncTask background thread. The body
                                 // is handed to onPostExecute through the responseRes field; on
                                 // IOException the field is cleared.
                                 Response response = call.execute();
                                 responseRes = response.body().string();
                             } catch (IOException e) {
                                 responseRes = null;
                                 e.printStackTrace();
                             }
                             return null;
                         }

                         @Override
                         protected void onPostExecute(Void result) {
                             final PayReq req = new PayReq();
                             // A null body means the request failed in doInBackground, so the user
                             // gets a network toast and nothing is parsed.
                             if (responseRes == null) {
                                 Toast.makeText(view.getContext(),"网络连接失败，请稍后重新尝试！",Toast.LENGTH_SHORT).show();
                                 return;
                             }
                             try {
                                 JSONObject json = new JSONObject(responseRes);
                                 // A code of 1 means the server sent a message instead of payment
                                 // data, so that message is shown and no payment starts. Any other
                                 // code is read below as payment data.
                                 if (Integer.parseInt(json.getString("code")) == 1) {
                                     AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                                     builder.setTitle("温馨提示")
                                             .setMessage(json.getString("msg"))
                                             .setPositiveButton("确定", null).show();
                                 } else {

                                     IWXAPI msgApi = WXAPIFactory.createWXAPI(view.getContext(), req.appId, true);
                                     // Payment goes ahead only when the WeChat client is
                                     // installed; otherwise a dialog reports that it was not
                                     // found.
                                     boolean isPaySupported = msgApi.isWXAppInstalled();
                                     if (isPaySupported) {
                                         // Each field is copied from the response JSON under its
                                         // key. A missing key throws JSONException and ends in the
                                         // catch below.
                                         req.appId = json.getString("appid");
                                         req.partnerId = json.getString("partnerid");
                                         req.prepayId = json.getString("prepayid");
                                         req.nonceStr = json.getString("noncestr");
                                         req.packageValue = json.getString("package");
                                         req.timeStamp = json.getString("timestamp");
                                         req.sign = json.getString("sign");
                                         // The app id taken from the response is registered with
                                         // the SDK before the request is sent.
                                         msgApi.registerApp(req.appId);
                                         msgApi.sendReq(req);
                                     } else {
                                         AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                                         builder.setTitle("支付失败")
                                                 .setMessage("未检测到微信客户端！")
                                                 .setPositiveButton("确定", null).show();
                                     }
                                 }

                             } catch (JSONException e) {
                                 // Malformed JSON or a missing field lands here. Only a toast is
                                 // shown, so the button can be pressed again to retry.
                                 e.printStackTrace();
                                 Toast.makeText(view.getContext(),"支付信息获取失败，请重新尝试！",Toast.LENGTH_SHORT).show();
                             }
                         }
                     };

                     // Each click builds and runs its own task instance, because an AsyncTask can
                     // be executed only once.
                     wxTask.execute();
                 }else {
                     Toast.makeText(view.getContext(),"收货地址信息不完整,请完善收货地址后重新尝试！",Toast.LENGTH_SHORT).show();
                 }
            }
        });

    }
}
