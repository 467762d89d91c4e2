/*
 * Callbacks HomeFragmentPresenter uses to push each home screen section into the fragment, plus
 * loadError for failed requests.
 */
package com.exam.zfgo360.Guide.module.home.view;

import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.home.bean.NavBarModel;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;

import java.util.List;
import java.util.Map;

public interface IHomeFragmentView {
    void loadBanner(List<CarouselImageModel> data);

    void loadGridView(List<Map<String, Object>> map);

    void loadHotNews(List<CmsArticleModel> data);

    void loadHotCourse(List<Mooc> data);

    void loadQcBank(List<QuestionBankModel> data);

    void loadTextBook(List<Textbook> data);

    void loadError(String error, int code);

    /**
     * May receive null when the panorama request fails, in place of a loadError call.
     */
    void loadPano(List<PanoCourse> data);

    void loadLiveNotice(List<MoocLesson> data);

    /**
     * Receives the server's answer together with the lesson it was asked about; data is a boxed
     * Boolean.
     */
    void isOpenCourse(Boolean data, MoocLesson lesson);

    void LoadNavBar(NavBarModel data);
}
