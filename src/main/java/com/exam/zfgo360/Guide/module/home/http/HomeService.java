/*
 * Declares the Retrofit endpoints behind the home screen: nav bar info, live notices, recommended
 * courses, news, question banks, textbooks and panorama courses, plus a check on whether a course
 * is open. Each method returns an unexecuted Call wrapped in HttpResponse for the caller to
 * enqueue. Annotated arguments become query parameters.
 */
package com.exam.zfgo360.Guide.module.home.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.home.bean.NavBarModel;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeService {

    @GET("/app/v2/UserCenter/getbarinfo")
    Call<HttpResponse<NavBarModel>> GetNavBar();


    @GET("/app/v2/mooc/livenotice")
    Call<HttpResponse<List<MoocLesson>>> GetLiveNotice();

    /**
     * 获取推荐的课程列表
     */
    @GET("app/v2/mooc/rcmdmooclist")
    Call<HttpResponse<List<Mooc>>> getHotMoocList(@Query("top") int top);

    /**
     * 获取热门资讯
     */
    @GET("app/v2/news/rcmdlist")
    Call<HttpResponse<List<CmsArticleModel>>> getHotNews();

    /**
     * 获取推荐的题库
     */
    @GET("/app/v2/qc/course/rcmds")
    Call<HttpResponse<List<QuestionBankModel>>> getQcBankList(@Query("areaCode") String areaCode);

    /**
     * 获取推荐的教材
     */
    @GET("app/v2/book/list")
    Call<HttpResponse<List<Textbook>>> getBookList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("keyName") String text);

    /**
     * 获取推荐的全景课程
     */
    @GET("/app/v2/pano/rcmdlist")
    Call<HttpResponse<List<PanoCourse>>> GetPanoList(@Query("top") int top);

    /**
     * 判断课程是否开通
     */
    @GET("/app/v2/mooc/IsOpenCourse")
    Call<HttpResponse<Boolean>> IsOpenCourse(@Query("courseId") int courseId);
}
