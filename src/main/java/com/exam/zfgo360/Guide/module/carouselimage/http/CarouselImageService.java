/*
 * Retrofit interface for carousel lists. Each method returns an unexecuted Call that wraps a list
 * of CarouselImageModel in HttpResponse.
 */
package com.exam.zfgo360.Guide.module.carouselimage.http;

import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CarouselImageService {


    @GET("/app/v2/carousel/homecarousel")
    public Call<HttpResponse<List<CarouselImageModel>>> getHomeBannerImages();

    @GET("/app/v2/carousel/jobscarousel")
    public Call<HttpResponse<List<CarouselImageModel>>> getJobHomeBannerImages();

    @GET("/app/v2/carousel/panoscarousel")
    public Call<HttpResponse<List<CarouselImageModel>>> getPanoHomeBannerImages();

    /**
     * position is sent as a query parameter, so getCarousel(2) requests
     * /app/v2/carousel/carousel?position=2.
     */
    @GET("/app/v2/carousel/carousel")
    public Call<HttpResponse<List<CarouselImageModel>>> getCarousel(@Query("position") int position);

}
