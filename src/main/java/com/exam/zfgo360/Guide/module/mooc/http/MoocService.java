package com.exam.zfgo360.Guide.module.mooc.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.mooc.bean.BjyMediaUrl;
import com.exam.zfgo360.Guide.module.mooc.bean.EnterLiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LearnCourseModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveReplayModel;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocComment;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocDetails;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MoocService {

    /**
     * 网课列表
     * @param page 当前页
     * @param pageSize 每页条数
     */
    @GET("/app/v2/mooc/mooclist")
    Call<HttpResponse<List<Mooc>>> getMoocList(@Query("page")int page, @Query("pageSize") int pageSize);

    /**
     * 网课详情
     * @param id 网课ID
     */
    @GET("/app/v2/mooc/coursedetail")
    Call<HttpResponse<MoocDetails>> getMoocDetails(@Query("id")int id);

    /**
     * 创建订单
     * @param moocId
     * 网课ID
     */
    @POST("/app/v2/mooc/CreateOrder")
    Call<HttpResponse<MoocOrderModel>> createOrder(@Query("moocId")int moocId);

    /**
     * 加入课程
     * @param courseId 网课ID
     */
    @POST("/app/v2/mooc/openfreecourse")
    Call<HttpResponse<Integer>> joinCourse(@Query("courseId") int courseId);

    /**
     * 我的课
     * @param loadpage
     * 当前页，从1开始
     * @param pageSize
     * 每页条数
     */
    @GET("/app/v2/mooc/myCourse")
    Call<HttpResponse<List<Mooc>>> myMoocList(@Query("loadpage")int loadpage, @Query("pageSize")int pageSize);

    /**
     * 我的课程分章
     * @param courseId
     *课程ID
     */
    @GET("/app/v2/mooc/LessonList")
    Call<HttpResponse<List<MoocLesson>>> getMoocLessonList(@Query("courseId")int courseId);


    /**
     * 课程评价
     * @param courseId
     * 课程ID
     * @param page
     * 当前页，从1开始
     * @param pageSize
     * 每页条数
     */
    @GET("/app/v2/mooc/CourseRatingList")
    Call<HttpResponse<List<MoocComment>>> getMoocComment(@Query("courseId")int courseId, @Query("page")int page , @Query("pageSize")int pageSize );

    /**
     * 我的订单列表
     * @param page
     *当前页
     * @param pageSize
     *每页条数
     * @param Status
     *状态
     */
    @GET("/app/v2/mooc/orderlist")
    Call<HttpResponse<List<MoocOrderModel>>> myMoocOrderList( @Query("page") int page, @Query("pageSize") int pageSize, @Query("Status") int Status);

    /**
     * 获取用户课程信息
     * @param courseId 课程ID
     */
    @GET("/app/v2/Mooc/userCourse")
    Call<HttpResponse<LearnCourseModel>> getUserCourse(@Query("courseId") int courseId);

    /**
     * 提交播放进度
     * @param UserId 用户ID
     * @param LessonId 课时ID
     * @param Watch 播放进度
     * @param LearnState 学习状态
     */
    @FormUrlEncoded
    @POST("/app/v2/Mooc/progress")
    Call<HttpResponse<Integer>> sendProgress(@Field("UserId") int UserId, @Field("LessonId") int LessonId,@Field("Watch") int Watch,@Field("LearnState") int LearnState);

    /**
     * 获取课时信息
     * @param lessonId 课时ID
     */
    @GET("/app/v2/Mooc/lessoninfo")
    Call<HttpResponse<MoocLesson>> GetLessonInfo(@Query("lessonId") int lessonId);

    /**
     * 获取直播信息
     * @param lessonId 课时ID
     */
    @GET("/app/v2/Mooc/liveinfo")
    Call<HttpResponse<LiveModel>> getLiveInfo(@Query("lessonId") int lessonId);


    /**
     * 获取回放视频地址
     * @param liveId
     * 直播课直播ID
     */
    @GET("/app/v2/Mooc/replay")
    Call<HttpResponse<LiveReplayModel>> GetLiveReplay(@Query("liveId") int liveId);



    /**
     * 兄弟课时
     * @param lessonId 课时ID
     */
    @GET("/app/v2/Mooc/brotherlesson")
    Call<HttpResponse<List<MoocLesson>>> getMoocBrotherLesson(@Query("lessonId")int lessonId);

    /**
     * 相关课程信息
     * @param lessonId 课时ID
     */
    @Headers("Cache-Control: public, max-age=300")
    @GET("/app/v2/Mooc/relevant")
    Call<HttpResponse<List<Mooc>>> getMoocRelevantCourseList(@Query("lessonId")int lessonId);


    /**
     * 获取进入直播间状态
     * @param liveId 直播课直播ID
     */
    @GET("/app/v2/Mooc/enterlive")
    Call<HttpResponse<EnterLiveModel>> GetEnterLiveStatus(@Query("liveId") int liveId);

    /**
     * 判断是否是开放课程
     * @param courseId
     * 课程ID
     */
    @GET("/app/v2/mooc/IsOpenCourse")
    Call<HttpResponse<Boolean>> IsOpenCourse(@Query("courseId") int courseId);

    /**
     * 获取播放地址
     * @param lessonId 课时ID
     */
    @GET("/app/v2/Mooc/getPlayerUrl")
    Call<HttpResponse<BjyMediaUrl>> GetPlayUrl(@Query("lessonId") int lessonId);
}
