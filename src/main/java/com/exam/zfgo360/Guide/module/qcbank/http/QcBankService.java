/*
 * Declares the Retrofit calls the question-bank screens use: browsing, joining and ordering
 * courses, chapter and question lists, favourites, marks and notes, saving answers, and the exam
 * flow of fetching a paper, saving answers and reading the result. Every method returns an
 * unexecuted Call whose reply body is parsed as an HttpResponse wrapping the listed payload type,
 * and callers such as the presenters here enqueue it. Most arguments travel as URL query
 * parameters, even on POST calls. The three save methods taking a model send it as the JSON
 * request body, and one form-encoded call sends its values as fields.
 */
package com.exam.zfgo360.Guide.module.qcbank.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankChapterListModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonChapterListBankModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonCourseListItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankDetailModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamListItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestResultModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExerciseModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveAnswerModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveAnswerPaperModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveQuestionAnswerModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves each one against the root of the base URL's host
 * and drops any path the base URL carries. Paged lists take page and pageSize. The order list's
 * status goes out under the capitalised name Status. The note text in submitNote rides in the
 * query string, so it is URL-encoded there rather than sent as a body.
 */
public interface QcBankService {
    // 获取题库列表
    @GET("/app/v2/qc/course/qclist")
    Call<HttpResponse<List<QuestionBankModel>>> getQcBankList(@Query("areaCode") String areaCode, @Query("page") int page, @Query("pageSize") int pageSize);

    // 获取我的题库
    @GET("/app/v2/qc/course/mycourselist")
    Call<HttpResponse<List<QuestionBankModel>>> getMyCourseList();

    // 题库信息
    @GET("/app/v2/qc/course/qcinfo")
    Call<HttpResponse<QcBankDetailModel>> getQcBankInfo(@Query("courseId") int courseId);

    // 加入课程
    @POST("/app/v2/qc/course/joincourse")
    Call<HttpResponse<String>> joinCourse(@Query("courseId") int courseId);

    // 创建订单
    @POST("/app/v2/qc/course/courseorder")
    Call<HttpResponse<QcBankOrderModel>> createOrder(@Query("courseId") int courseId);

    // 获取章节列表
    @GET("/app/v2/qc/course/detail")
    Call<HttpResponse<QcBankChapterListModel>> getChapterList(@Query("courseId") int courseId);

    // 获取订单列表
    @GET("/app/v2/qc/orderList")
    Call<HttpResponse<List<QcBankOrderModel>>> getQcOrderList(@Query("page") int page, @Query("pageSize") int pageSize,
                                                              @Query("Status") int status);

    // 收藏+取消收藏
    @POST("/app/v2/qc/course/favorite")
    Call<HttpResponse<Integer>> FavoriteToggle(@Query("questionId") int questionId);

    // 标记试题
    @GET("/app/v2/testpaper/changemarkstatus")
    Call<HttpResponse<Integer>> changeMarkStatus(@Query("questionId") int questionId);

    // 获取 笔记
    @GET("/app/v2/qc/course/moreNote")
    Call<HttpResponse<List<QcBankQuestionNoteItemModel>>> getMoreNoteList(@Query("questionId") int questionId, @Query("page") int page, @Query("pageSize") int pageSize);

    // 提交笔记
    @POST("/app/v2/qc/course/editnote")
    Call<HttpResponse<List<QcBankQuestionNoteItemModel>>> submitNote(@Query("questionId") int questionId, @Query("content") String content);

    // keng爹模块
    // 获取章节列表---keng爹
    @GET("/app/v2/qc/course/commonmychapter")
    Call<HttpResponse<List<QcBankCommonChapterListBankModel>>> getCommonMyChapterList(@Query("courseId") int courseId, @Query("typeId") int typeId);

    // 获取题目列表---keng爹
    @GET("/app/v2/qc/course/commonmyquestion")
    Call<HttpResponse<List<QcBankQuestionItemModel>>> getCommonMyQuestionList(@Query("chapterId") int chapterId,
                                                                               @Query("typeId") int typeId,
                                                                               @Query("page") int page, @Query("pageSize") int pageSize);

    // 获取题库 课程列表
    @GET("/app/v2/qc/course/commonmycourselist")
    Call<HttpResponse<List<QcBankCommonCourseListItemModel>>> getCommonMyCourseList(@Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    // 用户答题提交
    @POST("/app/v2/qc/course/save")
    Call<HttpResponse<Boolean>> SaveAnswer(@Body SaveAnswerModel model);

    @FormUrlEncoded
    @POST("/app/v2/qc/course/commonsaveanswer")
    Call<HttpResponse<Boolean>> CommonSaveAnswer(@Field("QuesId") int QuesId, @Field("Result") List<Integer> result);

    // 开始考试---获取题目
    @GET("/app/v2/testpaper/answerpaperstart")
    Call<HttpResponse<QcBankExamTestModel>> getExamQuestionList(@Query("paperId")int paperId);

    // 获取题库考试列表
    @GET("/app/v2/testpaper/testpaperlist")
    Call<HttpResponse<List<QcBankExamListItemModel>>> getQcBankExamList(@Query("courseId")int courseId, @Query("page")int page, @Query("pageSize")int pageSize);

    // 保存试卷---获取试卷ID
    @POST("/app/v2/testpaper/saveanswerpaper")
    Call<HttpResponse<Integer>> saveAnswerPaper(@Body SaveAnswerPaperModel model);

    // 保存单个题
    @POST("/app/v2/testpaper/savequestionanswer")
    Call<HttpResponse<Integer>> saveQuestionAnswer(@Body SaveQuestionAnswerModel model);

    // 查看考试结果
    @POST("/app/v2/testpaper/testpaperresult")
    Call<HttpResponse<QcBankExamTestResultModel>> getExaminationResult(@Query("answerPaperId") int answerPaperId);

    // 获取题目
    @GET("/app/v2/qc/course/questions")
    Call<HttpResponse<QcBankExerciseModel>> getQcBankQuestionList(@Query("chapterId") int chapterId, @Query("quesType") int quesType,
                                                                  @Query("type") int type, @Query("count") int count);
}
