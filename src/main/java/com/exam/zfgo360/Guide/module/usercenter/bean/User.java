/*
 * Holds a user's account profile: login and real names, gender, birthday, contact details, binding
 * values, avatar path and area code. It can be created empty and filled through setters, or
 * created all at once with the full constructor. toString prints only a subset of the fields.
 */
package com.exam.zfgo360.Guide.module.usercenter.bean;

public class User {
    private String AreaCode;
    private int Id;
    private String LoginName;
    private String RealName;
    private String Gender;
    private String BirthDay;
    private String Emalil;
    private String EmailBind;
    private String Phone;
    private String PhoneBind;
    private String AvatarUrl;
    private boolean DestSelected;
    private String AccountType;
    private String QQ;
    private String AvalibleDeposit;
    private String Email;
    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    /**
     * Leaves every field at its Java default: strings are null, Id is 0 and DestSelected is false.
     */
    public User() {
    }

    /**
     * The parameter order differs from the field order: avatarUrl comes sixth and areaCode
     * eleventh, so callers must follow this list and not the field declarations.
     */
    public User(int id, String accountType, String loginName, String realName, String gender, String avatarUrl,
                String emalil, String emailBind, String phone, String phoneBind, String areaCode, boolean destSelected,
                String birthDay,
                String QQ, String avalibleDeposit, String email) {
        this.Id = id;
        this.LoginName = loginName;
        this.RealName = realName;
        this.Gender = gender;
        this.Emalil = emalil;
        this.EmailBind = emailBind;
        this.Phone = phone;
        this.PhoneBind = phoneBind;
        this.AvatarUrl = avatarUrl;
        this.AreaCode = areaCode;
        this.DestSelected = destSelected;
        this.BirthDay = birthDay;
        this.QQ = QQ;
        this.AvalibleDeposit = avalibleDeposit;
        this.Email = email;

    }

    /**
     * Prints Id, the names, gender, birthday, Emalil, phone and avatar path; Gender and Emalil are
     * printed without quotes, and a null field prints as null. For example, Id 7 and LoginName a
     * give {Id=7, LoginName='a', ...}.
     */
    @Override
    public String toString() {
        return "{" +
                "Id=" + Id +
                ", LoginName='" + LoginName + '\'' +
                ", RealName='" + RealName + '\'' +
                ", Gender=" + Gender +
                ", BirthDay='" + BirthDay + '\'' +
                ", Emalil=" + Emalil +
                ", Phone='" + Phone + '\'' +
                ", AvatarUrl='" + AvatarUrl + '\'' +
                '}';
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    /**
     * Emalil and Email are separate fields with their own accessors, so setting one leaves the
     * other unchanged.
     */
    public String getEmalil() {
        return Emalil;
    }

    public void setEmalil(String emalil) {
        Emalil = emalil;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String geAvatarUrl() {
        return AvatarUrl;
    }


    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public boolean getDestSelected() {
        return DestSelected;
    }

    public void setDestSelected(boolean destSelected) {
        DestSelected = destSelected;
    }

    public String getEmailBind() {
        return EmailBind;
    }

    public void setEmailBind(String emailBind) {
        this.EmailBind = emailBind;
    }

    public String getPhoneBind() {
        return PhoneBind;
    }

    public void setPhoneBind(String phoneBind) {
        this.PhoneBind = phoneBind;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }
}
