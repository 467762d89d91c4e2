package com.exam.zfgo360.Guide.module.cms.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for articles. Both paths start with "/", so they resolve from the host root
 * whatever path the base URL carries.
 */
public interface CmsService {
    /**
     * 获取文章列表
     *
     * @param page     当前页
     * @param pageSize 每页大小
     * @return CMS列表返回值
     */
    @GET("/app/v2/news/list")
    Call<HttpResponse<List<CmsArticleModel>>> getCmsList(@Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获取CMS详情
     *
     * @param articleId 文章ID
     * @return 文章详情
     */
    @GET("/app/v2/news/detail")
    Call<HttpResponse<CmsArticleModel>> getCmsDetail(@Query("articleId") int articleId);
}
