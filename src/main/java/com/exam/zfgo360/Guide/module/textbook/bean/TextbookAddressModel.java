/*
 * Holds a delivery address: recipient name, phone, district name and id, and the street-level
 * detail, each as a string with a plain getter and setter.
 */
package com.exam.zfgo360.Guide.module.textbook.bean;

public class TextbookAddressModel {
    public String Name;
    public String Tel;
    public String DistrictName;
    /**
     * Kept as a String alongside the readable DistrictName; nothing here ties the two together, so
     * callers must set both consistently.
     */
    public String DistrictId;
    public String SpecificAddress;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getSpecificAddress() {
        return SpecificAddress;
    }

    public void setSpecificAddress(String specificAddress) {
        SpecificAddress = specificAddress;
    }
}
