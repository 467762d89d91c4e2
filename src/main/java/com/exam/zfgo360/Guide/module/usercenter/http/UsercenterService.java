package com.exam.zfgo360.Guide.module.usercenter.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.usercenter.bean.Message;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * <pre>
 *     desc   : 提供外部调用的方法接口
 * </pre>
 */

public interface UsercenterService {
    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("AppV2/Authenticate/GetPhoneVeriCode")
    Call<HttpResponse<String>> sendCode(@Field("phone") String phone);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("AppV2/Account/ChangePhoneBinding")
    Call<HttpResponse<String>> phoneBinding(@FieldMap Map<String, String> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("AppV2/Account/ChangePassword")
    Call<HttpResponse<String>> ChangePassword(@FieldMap Map<String, String> params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("AppV2/Authenticate/Authentication")
    Call<HttpResponse<String>> getPhoneVeriCode(@Field("contactInfo") String contactInfo);

    /**
     * 获取我的全景列表
     */
    @GET("/app/v2/UserCenter/mypano")
    Call<HttpResponse<List<PanoCourse>>> getMyPanoList(@Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * 获取App信息
     */
    @GET("/app/v2/usercenter/appinfo")
    Call<HttpResponse<String>> getAppinfo();

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("AppV2/UserCenter/GetPhoneCode")
    Call<HttpResponse<String>> getPhoneCode(@Field("phone") String phone,
                                            @Field("userId") int userId);

    /**
     * 获取邮箱验证码
     */
    @FormUrlEncoded
    @POST("AppV2/UserCenter/GetEmailCode")
    Call<HttpResponse<String>> getEmailCode(@Field("email") String email,
                                            @Field("userId") int userId);

    /**
     * 获取消息列表
     * @param loadpage
     */
    @GET("AppV2/UserCenter/MessageList")
    Call<HttpResponse<ArrayList<Message>>> getMessageList(@Query("loadpage") int loadpage);

    /**
     * 删除消息
     * @param ids
     */
    @FormUrlEncoded
    @POST("AppV2/UserCenter/DeleteMessage")
    Call<HttpResponse<String>> deleteMessage(@Field("ids[]") List<Integer> ids);

    /**
     * 退出登录
     * @param udid
     * @param token
     */
    @FormUrlEncoded
    @POST("AppV2/Authenticate/Logout")
    Call<HttpResponse<String>> loginOut(@Field("udid") String udid, @Field("token") String token);

    /**
     * 获取用户信息
     * @param token
     */
    @FormUrlEncoded
    @POST("AppV2/UserCenter/GetUserInfo")
    Call<HttpResponse<User>> getUserData(@Field("userToken") String token);

    /**
     * 修改头像
     * @param imgs
     * @param map
     */
    @Multipart
    @POST("AppV2/Account/SaveAvatar")
    Call<HttpResponse<String>> changAvatar(@Part MultipartBody.Part imgs, @PartMap Map<String, RequestBody> map);

    /**
     * 修改真实姓名
     * @param realName
     */
    @FormUrlEncoded
    @POST("AppV2/Account/EditRealName")
    Call<HttpResponse<String>> changeRealName(@Field("realName") String realName);

    /**
     * 修改出生日期
     * @param birthDay
     */
    @FormUrlEncoded
    @POST("AppV2/Account/EditBirthDay")
    Call<HttpResponse<String>> changBirthDay(@Field("birthDay") String birthDay);

    /**
     * 修改性别
     * @param genderId
     */
    @FormUrlEncoded
    @POST("AppV2/Account/EditGender")
    Call<HttpResponse<String>> changeSex(@Field("genderId") int genderId);

    /**
     * 注销账号
     * @param code
     * @param phone
     * @param email
     * @param userId
     */
    @FormUrlEncoded
    @POST("AppV2/UserCenter/DestroyAccount")
    Call<HttpResponse<String>> destroyAccount(@Field("code") String code,
                                              @Field("phone") String phone,
                                              @Field("email") String email,
                                              @Field("userId") int userId);

}
