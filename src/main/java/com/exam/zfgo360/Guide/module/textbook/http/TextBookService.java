/*
 * Retrofit interface for the textbook endpoints: the paged book list, book detail, order creation,
 * the user's books, the order list by status, and saving an order's address. Each method returns a
 * Call of the HttpResponse wrapper, which the presenters enqueue with an HttpCallBack. Paths that
 * start with "/" resolve from the host root of the base URL, while the others resolve relative to
 * the base URL's path, so the two forms reach the same place only when the base URL has no path.
 */
package com.exam.zfgo360.Guide.module.textbook.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.textbook.bean.MyBookModel;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * createOrder sends bookId and qty as query parameters even though it is a POST. saveAddress is
 * form-encoded, so its five values travel in the request body.
 */
public interface TextBookService {
    /**
     * 获取数据列表
     */
    @GET("app/v2/book/list")
    Call<HttpResponse<List<Textbook>>> getData(@Query("page") int page, @Query("pageSize") int pageSize,
                                               @Query("keyName") String keyName);

    /**
     * 获取课本详情
     */
    @GET("/app/v2/book/bookdetail")
    Call<HttpResponse<Textbook>> getDetailData(@Query("id") int id);


    /**
     * 教材订单提交
     *
     * @param bookId 教材 id
     * @param qty    数量
     * @return 创建的订单
     */
    @POST("/app/v2/book/createOrder")
    Call<HttpResponse<TextbookOrderModel>> createOrder(@Query("bookId") int bookId, @Query("qty") int qty);

    /**
     * 获取我的课本列表
     */
    @GET("/app/v2/book/myBook")
    Call<HttpResponse<List<MyBookModel>>> getMyBook();

    /**
     * 获取教材订单列表
     *
     * @param Status -1：全部，0：待付款，1：已付款
     */
    @GET("app/v2/book/orderlist")
    Call<HttpResponse<List<TextbookOrderModel>>> getOrderListData(@Query("page") int page, @Query("pageSize") int pageSize,
                                                                  @Query("Status") int Status);

    /**
     * 保存教材地址
     */
    @FormUrlEncoded
    @POST("/app/v2/book/editorder")
    Call<HttpResponse<Boolean>> saveAddress(@Field("OrderId") int OrderId,
                                            @Field("Name") String Name,
                                            @Field("Tel") String Tel,
                                            @Field("DistrictName") String DistrictName,
                                            @Field("SpecificAddress") String SpecificAddress);


}
