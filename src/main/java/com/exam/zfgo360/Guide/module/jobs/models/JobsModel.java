/*
 * Carries one job posting as returned by the job list, detail, recommendation and by-company
 * calls, with nearly every attribute held as display text rather than a parsed value. Only Name
 * has a setter, and DistrictFullName and Marriage are public, so the other private fields can only
 * be set by writing them directly through reflection. The getters hand back the stored values
 * without any conversion.
 */
package com.exam.zfgo360.Guide.module.jobs.models;

public class JobsModel {
    /**
     * Id : 1
     * UserId : 1
     * UserName : 请测试
     * CompanyId : 1
     * CompanyName :
     * Name : 翻译
     * AreaCode : 23,24,2401
     * DistrictName : 深圳福田
     * DistrictFullName : 广东深圳福田
     * Address :
     * Longitude :
     * Latitude :
     * Description : 请开始你的表演2
     * GuideCategory : 英语
     * JobNum : 十二人
     * Salary : 3千-4.5千/月
     * JobType : 临时工
     * Exp : 不限
     * JobReportTime : 马上到岗
     * JobAge : 20-30岁
     * Gender : 不限
     * Education : 初中
     * Marriage : False
     * Languages : 英语一级
     * Welfares : 免费住宿,包吃
     * ContactStat : False
     * ContactName : 请联系人电话
     * ContactPhone :
     * Email :
     * Sdate :
     * Edate :
     * Status : 1
     * IsHot : null
     * ViewCount : 0
     * UpdateTime :
     */

    private int Id;
    private int UserId;
    private String UserName;
    private int CompanyId;
    private String CompanyName;
    private String Name;
    /**
     * A comma-joined string of codes, as the sample shows; nothing here splits it.
     */
    private String AreaCode;
    private String DistrictName;
    /**
     * Public, unlike its neighbours, so it can be read or changed without going through the
     * getter.
     */
    public String DistrictFullName;
    private String Address;
    private String Longitude;
    private String Latitude;
    private String Description;
    private String GuideCategory;
    private String JobNum;
    /**
     * Salary, JobNum, JobAge and the other descriptive fields are free text, as in the sample, not
     * numbers.
     */
    private String Salary;
    private String JobType;
    private String Exp;
    private String JobReportTime;
    private String JobAge;
    private String Gender;
    private String Education;
    /**
     * Marriage is a String, and the sample holds "False" as text, so it must be compared as a
     * string rather than a boolean; it is also public.
     */
    public String Marriage;
    private String Languages;
    /**
     * Holds all benefits in one comma-separated string in the sample.
     */
    private String Welfares;
    /**
     * ContactStat and IsHot are boxed Booleans that can be null, as IsHot is in the sample.
     * Unboxing either one directly into a boolean throws a NullPointerException.
     */
    private Boolean ContactStat;
    private String ContactName;
    private String ContactPhone;
    private String Email;
    /**
     * Sdate, Edate and UpdateTime stay unparsed strings and may be empty.
     */
    private String Sdate;
    private String Edate;
    /**
     * Status and ViewCount read 0 when the reply omits them.
     */
    private int Status;
    private Boolean IsHot;
    private int ViewCount;
    private String UpdateTime;

    public int getId() {
        return Id;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getName() {
        return Name;
    }

    /**
     * The only setter, which lets code rename a posting after it has been built.
     */
    public void setName(String name) {
        Name = name;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getDistrictFullName() {
        return DistrictFullName;
    }

    public String getAddress() {
        return Address;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getDescription() {
        return Description;
    }

    public String getGuideCategory() {
        return GuideCategory;
    }

    public String getJobNum() {
        return JobNum;
    }

    public String getSalary() {
        return Salary;
    }

    public String getJobType() {
        return JobType;
    }

    public String getExp() {
        return Exp;
    }

    public String getJobReportTime() {
        return JobReportTime;
    }

    public String getJobAge() {
        return JobAge;
    }

    public String getGender() {
        return Gender;
    }

    public String getEducation() {
        return Education;
    }

    public String getMarriage() {
        return Marriage;
    }

    public String getLanguages() {
        return Languages;
    }

    public String getWelfares() {
        return Welfares;
    }

    public Boolean getContactStat() {
        return ContactStat;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public String getEmail() {
        return Email;
    }

    public String getSdate() {
        return Sdate;
    }

    public String getEdate() {
        return Edate;
    }

    public int getStatus() {
        return Status;
    }

    public Boolean getIsHot() {
        return IsHot;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }
}
