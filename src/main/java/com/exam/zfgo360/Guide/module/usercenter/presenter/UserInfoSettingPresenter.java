/*
 * Changes the user's avatar and birthday. For the avatar, a bitmap is written to a temporary file
 * and uploaded as a multipart request together with the stored token and udid, and the file is
 * removed whichever way the upload ends. For the birthday, the current text of a TextView seeds a
 * date picker, and the picked date is sent to the server and echoed back to the view on success.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.TextView;

import com.common.library.utils.ImageUtil;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.module.usercenter.view.IUserInfoSettingView;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 修改用户个人信息业务逻辑实现
 * </pre>
 */

public class UserInfoSettingPresenter extends BasePresenter<IUserInfoSettingView> {
    private UsercenterService mUsercenterService;
    public UserInfoSettingPresenter(IUserInfoSettingView view) {
        super(view);
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
    }

    /**
     * The photo file is named after the current time in milliseconds and placed in the root of
     * external storage; if saving fails the method returns without any view callback.
     */
    public void saveHead(Context context, Bitmap bitmap){
        String path = ImageUtil.savePhoto(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
        if(path == null){
            return;
        }
        final File file = new File(path);
        // The file body is tagged multipart/form-data and sent under the part name fileAvatar,
        // keeping the file's own name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileHead =
                MultipartBody.Part.createFormData("fileAvatar", file.getName(), requestFile);

        // Missing preference values fall back to empty strings, which are still sent as parts.
        String token = (String) SPUtils.get(context, "token", "");
        String udid = (String) SPUtils.get(context, "udid", "");
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", convertToRequestBody(token));
        map.put("udid", convertToRequestBody(udid));

        mUsercenterService.changAvatar(fileHead,map).enqueue(new HttpCallBack<String>(context,false) {
            @Override
            public void onSuccess(String data) {
                mView.saveHeadSuccess(data);
                // The temporary file is deleted and a media scan of its path is broadcast so media
                // listings drop the removed photo; the failure branch repeats the same cleanup.
                if(file.exists()){
                    file.delete();
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                }

            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.saveHeadFail(msg);
                if(file.exists()){
                    file.delete();
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                }
            }
        });


    }

    /**
     * Wraps a plain string as a text/plain part so it travels as an ordinary form value in the
     * multipart request.
     */
    private RequestBody convertToRequestBody(String param){
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

    /**
     * The TextView must hold a date in yyyy/MM/dd form; if parsing fails the exception is printed
     * and no dialog opens.
     */
    public void saveBirthDay(Context context, TextView tv_brithDay){
        final StringBuffer time = new StringBuffer();
        String data = tv_brithDay.getText().toString();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy/MM/dd").parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int mYear = cal.get(Calendar.YEAR);
            int mMonth = cal.get(Calendar.MONTH);
            int mDay = cal.get(Calendar.DAY_OF_MONTH);
            Dialog date_dialog;
            date_dialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker dp, int year,
                                              int month, int dayOfMonth) {
                            // DatePicker months count from 0, hence the +1: picking year 1990,
                            // month 4, day 7 yields 1990/5/7, without zero padding.
                            time.append(year + "/" + (month+1) + "/" + dayOfMonth);
                            ChangeBirthDay(context,time.toString());
                        }
                    }, mYear, mMonth, mDay);
            date_dialog.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the view receives the string that was sent, not the server's reply.
     */
    private void ChangeBirthDay(Context context, final String time){
        mUsercenterService.changBirthDay(time).enqueue(new HttpCallBack<String>(context,false) {
            @Override
            public void onSuccess(String data) {
                mView.saveBirthDaySuccess(time);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.saveHeadFail(msg);
            }
        });
    }
}
