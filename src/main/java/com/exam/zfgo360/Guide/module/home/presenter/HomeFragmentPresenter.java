/*
 * Presenter for the home fragment: each get method fires one asynchronous request through
 * HomeService or CarouselImageService and hands the result to the matching IHomeFragmentView
 * callback. Both services are created once in the constructor from the shared CommonHttpService
 * instance and reused by every request. The methods do not depend on each other, so the view may
 * call them in any order; getGridView alone builds its data locally. Banner, news, course,
 * question bank and book failures go to loadError, panorama failures to loadPano(null), and live
 * notice, course check and nav bar failures are dropped.
 */
package com.exam.zfgo360.Guide.module.home.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.carouselimage.http.CarouselImageService;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.home.bean.NavBarModel;
import com.exam.zfgo360.Guide.module.home.http.HomeService;
import com.exam.zfgo360.Guide.module.home.view.IHomeFragmentView;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView> {


    private HomeService mHomeService;
    private CarouselImageService mCarouselImageService;
    private int mPage = 0;

    /**
     * mView is inherited from BasePresenter, which receives iView here; every callback below
     * writes to it.
     */
    public HomeFragmentPresenter(IHomeFragmentView iView) {
        super(iView);
        mHomeService = CommonHttpService.getInstance().create(HomeService.class);
        mCarouselImageService = CommonHttpService.getInstance().create(CarouselImageService.class);
    }

    /**
     * Banner images come from the separate carousel service rather than HomeService, but errors
     * share loadError with the other lists.
     */
    public void getBannerData(Context context) {
        mCarouselImageService.getHomeBannerImages().enqueue(new HttpCallBack<List<CarouselImageModel>>(context, true) {
            @Override
            public void onSuccess(List<CarouselImageModel> data) {
                mView.loadBanner(data);
            }

            @Override
            public void onFailMessage(String error, int code) {
                mView.loadError(error, code);
            }
        });
    }

    /**
     * Builds the four fixed entries without a network call. names[i] pairs with imgs[i], so both
     * arrays and the loop bound 4 must change together. Each map holds "name" as a String and
     * "img" as a drawable resource id.
     */
    public void getGridView() {
        String[] names = {"专家授课", "题库通关", "实景训练", "导游招聘"};
        int[] imgs = {R.mipmap.home_btn_course, R.mipmap.home_btn_library, R.mipmap.home_btn_panorama, R.mipmap.home_btn_job};
        List<Map<String, Object>> list = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", names[i]);
            map.put("img", imgs[i]);
            list.add(map);
        }
        mView.loadGridView(list);
    }

    public void getNotice(Context context) {
        mHomeService.getHotNews().enqueue(new HttpCallBack<List<CmsArticleModel>>(context, true) {
            @Override
            public void onSuccess(List<CmsArticleModel> data) {
                mView.loadHotNews(data);
            }

            @Override
            public void onFailMessage(String error, int code) {
                mView.loadError(error, code);
            }
        });
    }

    /**
     * top is forwarded unchanged as the query parameter of the same name; unlike getPano, this
     * method leaves the value to the caller.
     */
    public void getHotCourse(Context context, int top) {
        mHomeService.getHotMoocList(top).enqueue(new HttpCallBack<List<Mooc>>(context, true) {
            @Override
            public void onSuccess(List<Mooc> data) {
                mView.loadHotCourse(data);
            }

            @Override
            public void onFailMessage(String error, int code) {
                mView.loadError(error, code);
            }
        });
    }

    public void getQcBank(Context context) {
        // Sends an empty areaCode rather than one taken from the caller, so the request is the
        // same on every call.
        mHomeService.getQcBankList("").enqueue(new HttpCallBack<List<QuestionBankModel>>(context, true) {
            @Override
            public void onSuccess(List<QuestionBankModel> data) {
                mView.loadQcBank(data);
            }

            @Override
            public void onFailMessage(String error, int code) {
                mView.loadError(error, code);
            }
        });
    }

    public void getBook(Context context) {
        // Requests only the first page, four items, with an empty keyName.
        mHomeService.getBookList(1, 4, "").enqueue(new HttpCallBack<List<Textbook>>(context, true) {

            @Override
            public void onSuccess(List<Textbook> data) {
                mView.loadTextBook(data);
            }

            @Override
            public void onFailMessage(String error, int code) {
                mView.loadError(error, code);
            }
        });
    }

    public void getPano(Context context) {
        // Asks with top fixed at 4 instead of letting the caller choose.
        mHomeService.GetPanoList(4).enqueue(new HttpCallBack<List<PanoCourse>>(context, true) {
            @Override
            public void onSuccess(List<PanoCourse> data) {
                mView.loadPano(data);
            }

            @Override
            public void onFailMessage(String error, int code) {
                // On failure the view gets null instead of an error message, so loadPano must
                // accept a null list.
                mView.loadPano(null);
            }
        });
    }

    public void getLiveNotice(Context context) {
        mHomeService.GetLiveNotice().enqueue(new HttpCallBack<List<MoocLesson>>(context, true) {
            @Override
            public void onSuccess(List<MoocLesson> data) {
                mView.loadLiveNotice(data);
            }

            @Override
            public void onFailMessage(String error, int code) {

            }
        });
    }

    /**
     * lesson must be non-null because its course id is read before the request is built; the same
     * object is passed back with the answer so the view knows which lesson the Boolean refers to.
     */
    public void isOpenCourse(Context context, MoocLesson lesson) {
        mHomeService.IsOpenCourse(lesson.getCourseId()).enqueue(new HttpCallBack<Boolean>(context, true) {
            @Override
            public void onSuccess(Boolean data) {
                mView.isOpenCourse(data, lesson);
            }

            @Override
            public void onFailMessage(String error, int code) {

            }
        });
    }

    public void getNavBar(Context context) {
        mHomeService.GetNavBar().enqueue(new HttpCallBack<NavBarModel>(context, true) {
            @Override
            public void onSuccess(NavBarModel data) {
                mView.LoadNavBar(data);
            }

            @Override
            public void onFailMessage(String error, int code) {

            }
        });
    }
}
