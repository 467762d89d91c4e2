/*
 * Drives CmsDetailPresenter's getData against the stub server, with the test class itself as the
 * ICmsDetailView, so the presenter's callbacks land in three fields. Each test starts one request
 * and waits until loadData or loadError has filled a field. It then checks which one fired:
 * article 1 arrives as a model with an id and a title, while article 987654 arrives as an error
 * message with code -1.
 */
package com.exam.zfgo360.Guide.api;

import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.cms.presenter.CmsDetailPresenter;
import com.exam.zfgo360.Guide.module.cms.view.ICmsDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A first-commit presenter's request through CommonHttpService and HttpCallBack against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallBackTest implements ICmsDetailView {
    /**
     * Reading Stub.SERVER forces Stub's class initialisation, so the stub server is listening
     * before the presenter sends anything.
     */
    private final Object server = Stub.SERVER;
    private CmsArticleModel article;
    private String error;
    /**
     * Boxed so that it stays null until loadError runs; the failure test unboxes it only after the
     * await.
     */
    private Integer errorCode;

    @Override
    public void loadData(CmsArticleModel response) {
        article = response;
    }

    @Override
    public void loadError(String errorMsg, int code) {
        error = errorMsg;
        errorCode = code;
    }

    @Override
    public void ToastShowError(String ToastMsg) {
    }

    @Test
    public void successUnwrapsTheEnvelope() {
        new CmsDetailPresenter(this).getData(RuntimeEnvironment.getApplication(), 1);
        // Waiting on either field means a failure also ends the wait, so the asserts report which
        // callback fired instead of timing out.
        Stub.await(() -> article != null || error != null);
        assertNull(error);
        assertEquals(1, article.getId());
        assertNotNull(article.getTitle());
    }

    @Test
    public void serverFailureGivesItsMessageAndCodeMinusOne() {
        new CmsDetailPresenter(this).getData(RuntimeEnvironment.getApplication(), 987654);
        Stub.await(() -> article != null || error != null);
        assertNull(article);
        assertEquals(-1, (int) errorCode);
        assertNotNull(error);
    }
}
