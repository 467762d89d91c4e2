package com.exam.zfgo360.Guide.module.citypicker.model;

import java.io.Serializable;

/**
 * A region of the local database's City table: its name, short name and area code.
 */
public class City implements Serializable {

    private String Name;

    private String ShortName;

    private String AreaCode;

    public City() {
    }

    public City(String name, String shortName, String areaCode) {
        Name = name;
        ShortName = shortName;
        AreaCode = areaCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getAreaCode() {
        return AreaCode;
    }
}
