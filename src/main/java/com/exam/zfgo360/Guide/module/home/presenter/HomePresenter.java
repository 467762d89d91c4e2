/*
 * Presenter for the home screen that only passes its view to BasePresenter and issues no requests.
 */
package com.exam.zfgo360.Guide.module.home.presenter;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.home.view.IHomeView;

public class HomePresenter extends BasePresenter<IHomeView> {

    private int mPage = 0;

    public HomePresenter(IHomeView iView) {
        super(iView);


    }

}
