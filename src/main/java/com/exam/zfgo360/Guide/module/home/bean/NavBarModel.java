/*
 * Plain holder for a short display name and a message total, exposed through getters and setters.
 */
package com.exam.zfgo360.Guide.module.home.bean;

public class NavBarModel {

     private String ShortName;

     /**
      * An int field, so it reads 0 until setMessageTotal is called.
      */
     private int MessageTotal;

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public int getMessageTotal() {
        return MessageTotal;
    }

    public void setMessageTotal(int messageTotal) {
        MessageTotal = messageTotal;
    }
}
