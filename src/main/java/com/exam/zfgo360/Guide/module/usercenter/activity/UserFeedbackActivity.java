/*
 * Collects feedback text and, on submit, hands it to a mail app through an ACTION_SENDTO mailto:
 * intent with the subject 意见反馈. The app itself sends nothing. The text stays in the field after
 * the mail app opens.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;

/**
 * 意见反馈: the app has no feedback endpoint, so the written feedback is handed to the user's mail
 * app.
 */
public class UserFeedbackActivity extends BaseActivity {
    EditText content;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_feedback_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("意见反馈");
        content = findViewById(R.id.feedback_content);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input of only spaces counts as empty and stops with a
                // toast.
                String text = content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入反馈内容");
                    return;
                }
                // The mailto: URI carries no address, so the recipient is left to the user.
                // ACTION_SENDTO limits the handlers to apps that accept mailto.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
                mail.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    startActivity(mail);
                } catch (ActivityNotFoundException e) {
                    showToast("未找到邮件应用");
                }
            }
        });
    }
}
