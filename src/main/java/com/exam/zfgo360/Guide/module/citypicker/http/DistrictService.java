package com.exam.zfgo360.Guide.module.citypicker.http;

import com.exam.zfgo360.Guide.api.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Stores the user's home region on the server.
 */
public interface DistrictService {

    /**
     * Sets the region of the user the token belongs to.
     */
    @FormUrlEncoded
    @POST("/app/v2/UserCenter/setDistrict")
    Call<HttpResponse<Integer>> setDistrict(@Field("areaCode") String areaCode, @Field("token") String token);
}
