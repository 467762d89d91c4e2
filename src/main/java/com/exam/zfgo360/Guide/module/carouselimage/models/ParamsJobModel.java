/*
 * Holds the job and company ids that a ModuleId 8 carousel item passes to JobInfoActivity as the
 * jobId and companyId extras.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class ParamsJobModel {
    public int JobId;
    public  int  CompanyId;
    public int getJobId() {
        return JobId;
    }

    public void setJobId(int jobId) {
        JobId = jobId;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

}
