/*
 * Declares the Retrofit endpoints for the job section: six parameterless lookups that each return
 * a list of strings, a filtered job list driven by a query map, keyword suggestions, recommended
 * jobs, and single-item fetches for a job, a company, its photos and its other jobs. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it. Every reply is
 * typed as HttpResponse wrapped around the payload.
 */
package com.exam.zfgo360.Guide.module.jobs.httpinterface;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.jobs.models.CompanyModel;
import com.exam.zfgo360.Guide.module.jobs.models.JobsModel;
import com.exam.zfgo360.Guide.module.jobs.models.SearchModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface JobApiStore {
    /**
     * 热门城市列表
     */
    @GET("AppV2/ZhaoPin/HotCityList")
    @Headers("Cache-Control: public, max-age=300")
    Call<HttpResponse<List<String>>> HotCityList();

    /**
     * 导游分类列表
     * @return
     */
    @GET("AppV2/ZhaoPin/GuideCatList")
    @Headers("Cache-Control: public, max-age=300")
    Call<HttpResponse<List<String>>> GuideCatList();

    /**
     * 福利待遇列表
     * @return
     */
    @GET("AppV2/ZhaoPin/WelfareList")
    @Headers("Cache-Control: public, max-age=300")
    Call<HttpResponse<List<String>>> GetWelfareList();

    /**
     * 薪资列表
     * @return
     */
    @GET("AppV2/ZhaoPin/SalaryList")
    @Headers("Cache-Control: public, max-age=300")
    Call<HttpResponse<List<String>>> SalaryList();

    /**
     * 获取经验列表
     * @return
     */
    @GET("AppV2/ZhaoPin/ExpList")
    @Headers("Cache-Control: public, max-age=300")
    Call<HttpResponse<List<String>>> GetExpList();

    /**
     * 获取学历列表
     * @return
     */
    @GET("AppV2/ZhaoPin/EduList")
    @Headers("Cache-Control: public, max-age=300")
    Call<HttpResponse<List<String>>> GetEduList();

    /**
     * 获取职位列表
     * @param paramsMap
     * @return
     */
    @GET("AppV2/ZhaoPin/GetHomeJobList")
    Call<HttpResponse<ArrayList<JobsModel>>> GetJobList(@QueryMap Map<String, String> paramsMap);

    /**
     * 获取职位详情
     * @param Id
     * @return
     */
    @GET("AppV2/ZhaoPin/JobDetail")
    Call<HttpResponse<JobsModel>> GetJobInfo(@Query("id") int Id);

    /**
     * 联想关键字
     * @param name
     * @return
     */
    @GET("AppV2/ZhaoPin/GetJobNameList")
    Call<HttpResponse<List<SearchModel>>> GetJobNameList(@Query("name") String name);

    /**
     * 推荐岗位
     */
    @GET("AppV2/ZhaoPin/GetRecommendJobList")
    Call<HttpResponse<List<JobsModel>>> GetRecommendJobList();

    /**
     * 获取公司详情
     * @param companyId
     * @return
     */
    @GET("AppV2/ZhaoPin/CompanyDetail")
    Call<HttpResponse<CompanyModel>> CompanyDetail(@Query("id") int companyId);

    /**
     * 获取公司企业环境照片
     * @param companyId
     * @return
     */
    @GET("AppV2/ZhaoPin/CompanyImageList")
    Call<HttpResponse<List<String>>> CompanyImageList(@Query("companyId") int companyId);

    /**
     * 获取该公司其他招聘职位
     * @param companyId
     * @return
     */
    @GET("AppV2/ZhaoPin/GetJobByCompanyId")
    Call<HttpResponse<List<JobsModel>>> GetJobByCompanyList(@Query("companyId") int companyId);

}
