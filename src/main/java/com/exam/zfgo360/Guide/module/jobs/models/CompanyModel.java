/*
 * Read-only record of one company's profile as returned by the company detail call: category, type
 * and staff-size ids with their display names, plus location, contacts, description and founding
 * data. It has no setters or constructors, so its private fields can only be filled by code that
 * writes fields reflectively, such as a JSON converter that matches the capitalised field names to
 * the reply's keys.
 */
package com.exam.zfgo360.Guide.module.jobs.models;

public class CompanyModel {


    /**
     * Id : 1
     * UserId : 1
     * Name :
     * GuideCategoryId : 0
     * GuideCategoryName : null
     * CompanyTypeId : 0
     * CompanyTypeName : null
     * EmployeeNumId : 0
     * EmployeeNumName : null
     * AreaCode : null
     * DistrictName : null
     * Address : null
     * ContactName : null
     * ContactPhone : null
     * ContactTel : null
     * Description : null
     * FoundedOn : null
     * RegisteredCapital : 0
     * WebSite :
     * Latitude :
     * Longitude :
     */

    private int Id;
    private int UserId;
    private String Name;
    /**
     * Each id-and-name pair such as this one arrives as two separate values. The int id reads 0
     * and the name null when the reply leaves them out, as in the sample above.
     */
    private int GuideCategoryId;
    private String GuideCategoryName;
    private int CompanyTypeId;
    private String CompanyTypeName;
    private int EmployeeNumId;
    private String EmployeeNumName;
    private String AreaCode;
    private String DistrictName;
    private String Address;
    private String ContactName;
    private String ContactPhone;
    private String ContactTel;
    private String Description;
    private String FoundedOn;
    /**
     * A whole number with no unit attached here; an absent value reads as 0.
     */
    private int RegisteredCapital;
    private String WebSite;
    /**
     * Latitude and Longitude are kept as strings and may be empty, as in the sample; nothing in
     * this class parses them.
     */
    private String Latitude;
    private String Longitude;

    public int getId() {
        return Id;
    }

    public int getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }

    public int getGuideCategoryId() {
        return GuideCategoryId;
    }

    public String getGuideCategoryName() {
        return GuideCategoryName;
    }

    public int getCompanyTypeId() {
        return CompanyTypeId;
    }

    public String getCompanyTypeName() {
        return CompanyTypeName;
    }

    public int getEmployeeNumId() {
        return EmployeeNumId;
    }

    public String getEmployeeNumName() {
        return EmployeeNumName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getAddress() {
        return Address;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public String getDescription() {
        return Description;
    }

    public String getFoundedOn() {
        return FoundedOn;
    }

    public int getRegisteredCapital() {
        return RegisteredCapital;
    }

    public String getWebSite() {
        return WebSite;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }
}
