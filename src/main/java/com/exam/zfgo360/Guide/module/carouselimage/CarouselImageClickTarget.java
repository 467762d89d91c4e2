/*
 * Turns a tapped carousel item into navigation: ModuleId picks a detail screen, the ids from the
 * matching parameter object go into the Intent as extras, and the screen is started from the
 * caller's context. Only the parameter object for that ModuleId is read, so it must be non-null or
 * the getter chain throws a NullPointerException.
 */
package com.exam.zfgo360.Guide.module.carouselimage;

import android.content.Context;
import android.content.Intent;

import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.cms.activity.CmsDetailActivity;
import com.exam.zfgo360.Guide.module.jobs.JobInfoActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.pano.activity.PanoCourseDetailActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankDetailActivity;
import com.exam.zfgo360.Guide.module.textbook.activity.TextbookDetailsActivity;

public class CarouselImageClickTarget {

    public void Target(Context context, CarouselImageModel carouselImageModel) {
        int ModuleId = carouselImageModel.getModuleId();
        // Values without a case, such as 5, 6 or 7, start nothing and the method returns quietly.
        switch (ModuleId){
            case 0:
                // ModuleId 0 opens HrefLinkActivity in this package with the link address and
                // title under the linkUrl and title extras.
                Intent link = new Intent(context, HrefLinkActivity.class);
                link.putExtra("linkUrl",carouselImageModel.getParamsHrefLink().getLinkUrl());
                link.putExtra("title",carouselImageModel.getParamsHrefLink().getTitle());
                context.startActivity(link);
                return;
            case 1 :
                Intent qc = new Intent(context, QcBankDetailActivity.class);
                qc.putExtra("qcCourseId",carouselImageModel.getParamsQc().getQcCourseId());
                context.startActivity(qc);
                return;
            case 2 :
                Intent mooc = new Intent(context, MoocDetailsActivity.class);
                mooc.putExtra("moocId",carouselImageModel.getParamsMooc().getMoocId());
                context.startActivity(mooc);
                return;
            case 3 :
                Intent book = new Intent(context, TextbookDetailsActivity.class);
                // The book id goes out under the key textbookId, not under a name matching the
                // getter.
                book.putExtra("textbookId",carouselImageModel.getParamsBook().getBookId());
                context.startActivity(book);
                return;
            case 4 :
                Intent pano = new Intent(context, PanoCourseDetailActivity.class);
                // The pano id is sent under the key courseId.
                pano.putExtra("courseId",carouselImageModel.getParamsPano().getPanoId());
                context.startActivity(pano);
                return;
            case 8 :
                Intent jobs = new Intent(context, JobInfoActivity.class);
                // Jobs need two extras, the job id and its company id.
                jobs.putExtra("jobId",carouselImageModel.getParamsJob().getJobId());
                jobs.putExtra("companyId",carouselImageModel.getParamsJob().getCompanyId());
                context.startActivity(jobs);
                return;
            case 9 :
                Intent cms = new Intent(context, CmsDetailActivity.class);
                cms.putExtra("articleId",carouselImageModel.getParamsNews().getArticleId());
                context.startActivity(cms);
                return;
        }

    }

}
