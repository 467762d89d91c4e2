/*
 * Loads a course's ratings page by page into an IMoocCommentView. The presenter keeps the current
 * page between calls, so a fresh load resets it to 1 and a load-more asks for the next page.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocComment;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocCommentView;

import java.util.List;

public class MoocCommentPresenter extends BasePresenter<IMoocCommentView> {

    /**
     * Page last requested; it starts at 1 and is shared by every getData call on this instance.
     */
    private int page = 1;
    private int pageSize =10;

    private MoocService mMoocService;
    public MoocCommentPresenter(IMoocCommentView mView) {
        super(mView);
        mMoocService =  CommonHttpService.getInstance().create(MoocService.class);

    }

    /**
     * With isLoadMore the page moves forward before the request and results go to loadMoreData;
     * otherwise the page goes back to 1 and results replace the list through loadData.
     */
    public void getData(Context context, int courseId, boolean isLoadMore){
        if(isLoadMore){
            page++;
        }else{
            page = 1;
        }
        mMoocService
                .getMoocComment(courseId, page, pageSize)
                .enqueue(new HttpCallBack<List<MoocComment>>(context,true) {
                    @Override
                    public void onSuccess(List<MoocComment> data) {
                        if(isLoadMore){
                            mView.loadMoreData(data);
                        }else{
                            mView.loadData(data);
                        }

                    }

                    @Override
                    public void onFailMessage(String message, int type) {
                        // Undo the increment so a retry asks for the same page again: at page 3, a
                        // load-more moves to 4, a failure returns it to 3.
                        if(isLoadMore){
                            page--;
                        }
                        mView.loadError(message,type);
                    }
                });
    }
}
