/*
 * Declares the Retrofit endpoints of the authentication flow. Each method posts a form-encoded
 * body to a path relative to the base URL and returns a Call wrapping an HttpResponse envelope,
 * holding LoginResult for login and String otherwise.
 */
package com.exam.zfgo360.Guide.module.login.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.login.bean.LoginResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * The map's keys and values become the form fields as given, so callers must supply the field
     * names the endpoint expects.
     */
    @FormUrlEncoded
    @POST("AppV2/Authenticate/Login")
    Call<HttpResponse<LoginResult>> login( @FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("AppV2/Authenticate/Authentication")
    Call<HttpResponse<String>> sendCode(@Field("contactInfo") String contactInfo);

    @FormUrlEncoded
    @POST("AppV2/Authenticate/ResetPassword")
    Call<HttpResponse<String>> resetPassword( @FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("AppV2/Authenticate/GetPhoneVeriCode")
    Call<HttpResponse<String>> getPhoneVeriCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("AppV2/Authenticate/AppRegisteAccount")
    Call<HttpResponse<String>> register(@FieldMap Map<String,String> map);
}
