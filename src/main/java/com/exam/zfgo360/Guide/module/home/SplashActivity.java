/*
 * Launch screen that decides where each start goes. A stored flag under the key "true" marks first
 * use, which shows a consent dialog that closes only by choosing; agreeing clears the flag and
 * runs initView again. After that, a false "start" flag opens GuideActivity. Otherwise a
 * two-second countdown opens HomeActivity with the advert extra set. The countdown end and the
 * skip tap both go through toMainActivity, whose isIn flag lets the hand-off happen once.
 */
package com.exam.zfgo360.Guide.module.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.WebViewActivity;
import com.exam.zfgo360.Guide.utils.DeviceUtils;
import com.exam.zfgo360.Guide.utils.SPUtils;

public class SplashActivity extends AppCompatActivity {


    /**
     * Becomes true after the first hand-off, so a second caller returns early, such as a skip tap
     * racing the timer's onFinish.
     */
    private boolean isIn = false;

    private CountDownTimer mCountDownTimer;

    /**
     * 延迟时间
     */
    private int delayTime = 2000;

    private static Handler mHandler;

    ImageView mIvPic;
    TextView mTvJump;

    ImageView mIvDefultPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_splash_act);
        ButterKnife.bind(this);
        // The device id is stored on every launch before any branching, so it is saved even when
        // the user declines.
        SPUtils.put(this, "udid", DeviceUtils.getUniqueId(this));
        this.initView();
    }

    public void initView() {
        // The default of true means a missing key counts as first use.
        boolean firstIn = (boolean) SPUtils.get(this, "true", true);
        //判断用户是否第一次使用
        if (firstIn) {
            //第一次使用程序
            startDialog();
            return;
        } else {
            // A missing "start" key reads false and leads to GuideActivity; this class never
            // writes that key.
            boolean main = (boolean) SPUtils.get(this, "start", false);
            //判断程序是否启动过
            if (!main) {
                //没有启动过显示引导页
                Intent intent = new Intent();
                intent.setClass(this, GuideActivity.class);
                startActivity(intent);
                finish();
            } else {
                this.jumpToMain();
            }
        }
    }

    private void startDialog() {
        //创建dialog
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .create();
        alertDialog.show();
        // Not cancelable, so the back key cannot skip the choice; only the two buttons close the
        // dialog.
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            // The layout is set after show() so it replaces the default AlertDialog content
            // instead of being overwritten by it.
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tvContent = window.findViewById(R.id.tv_content);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            //隐私权限设置
            String privacyStr = "欢迎使用导游助考宝APP。\n" +
                    "导游助考宝重视用户的个人隐私保护事宜，为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款。\n" +
                    "特向你说明如下:\n" +
                    "1、为向您提供导游知识学习的相关基本功能，我们会收集、使用您的必要信息。\n" +
                    "2、基于您的明示授权，我们可能会获取您的位置信息(推荐当地的相关考试内容)、相册功能（为了节省您的流量在本地缓存部分图片）等;我们将以弹窗的形式提示您是否开启授权，您有权拒绝或取消授权。\n" +
                    "3、我们会采取业界先进的安全措施保护您的信息安全。\n" +
                    "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的个人信息。\n" +
                    "5、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。";
            SpannableString ssTitle = new SpannableString(privacyStr);

            ClickableSpan clickableSpanSecond = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(window.getContext(), WebViewActivity.class);
                    intent.putExtra("url", "/pages/privacy.html");
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The default link styling is applied first, then the color becomes primary
                    // and the underline is dropped.
                    super.updateDrawState(ds);
                    // 去掉下划线
                    ds.setColor(getResources().getColor(R.color.color_primary));
                    ds.setUnderlineText(false);
                }
            };
            // Spans are attached at fixed character offsets into privacyStr, so editing the text
            // shifts what each clickable range covers.
            ssTitle.setSpan(clickableSpanSecond, 65, 71, 0);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(window.getContext(), WebViewActivity.class);
                    intent.putExtra("url", "/pages/service_terms.html");
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 去掉下划线
                    ds.setColor(getResources().getColor(R.color.color_primary));
                    ds.setUnderlineText(false);
                }
            };
            ssTitle.setSpan(clickableSpan, 72, 78, 0);
            builder.append(ssTitle);
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(builder, TextView.BufferType.SPANNABLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining keeps the first-use flag true and finishes this screen, so the
                    // dialog appears again on the next launch.
                    SPUtils.put(SplashActivity.this, "true", true);
                    alertDialog.cancel();
                    finish();
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing clears the flag, so calling initView again takes the non-first-use
                    // branch at once.
                    SPUtils.put(SplashActivity.this, "true", false);
                    alertDialog.cancel();
                    initView();
                }
            });
        }


    }

    private void jumpToMain() {
        //延迟跳转
        if (android.os.Build.VERSION.SDK_INT >= 19) {//判断SDK版本是不是4.4或者高于4.4
            // API 19 and 20 get a translucent status bar; on 21 and up that flag is cleared and
            // replaced by a transparent bar with content laid out behind it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // With 2000 ms and 1000 ms ticks, onTick shows whole seconds left by truncating division,
        // so 1500 ms left shows 1s; onFinish hands off.
        mCountDownTimer = new CountDownTimer(delayTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvJump.setText("跳过 " + millisUntilFinished / 1000L + "s");
            }

            @Override
            public void onFinish() {
                toMainActivity();

            }
        }.start();


    }

    private void toMainActivity() {

        if (isIn) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        // Tells HomeActivity to fetch and show the advert dialog.
        intent.putExtra("showAdvert", true);
        startActivity(intent);
        // The transition must follow startActivity to apply to this launch.
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
        isIn = true;
    }

    /**
     * The binding calls this when the skip text is tapped, so the countdown can end early.
     */
    public void onClick() {
        toMainActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting HomeActivity after this screen is gone; the null
        // check covers paths that never started the timer, such as the consent dialog or the
        // GuideActivity branch.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        finish();
    }

}
