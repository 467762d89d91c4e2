/*
 * Declares the Retrofit endpoints for pano courses and orders: a paged course list, one course's
 * detail, a paged order list filtered by a status code, and order creation. Each returns a Call
 * whose body is wrapped in HttpResponse, and the presenters enqueue it with HttpCallBack.
 */
package com.exam.zfgo360.Guide.module.pano.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PanoService {
    @GET("/app/v2/pano/list")
    Call<HttpResponse<List<PanoCourse>>> GetPanoCourseList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/app/v2/pano/detail")
    Call<HttpResponse<PanoCourse>> GetPanoCourse(@Query("courseId") int courseId);

    @GET("/app/v2/pano/orderList")
    Call<HttpResponse<List<PanoOrder>>> getPanoOrderList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("Status") int Status);

    /**
     * courseId travels as a query parameter even on this POST, so the request carries no body.
     */
    @POST("/app/v2/pano/createorder")
    Call<HttpResponse<PanoOrder>> CreateOrder(@Query("courseId") int courseId);
}
