/*
 * Holds one express order for UserCenterMyExpressAdapter: its name, numeric status, courier
 * company and tracking number. The fields are public as well as having getters and setters, so
 * code can change them directly.
 */
package com.exam.zfgo360.Guide.module.usercenter.bean;

public class UserCenterMyExpressItemModel {
    public String getOrderName() {
        return OrderName;
    }

    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public String OrderName;

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    /**
     * Defaults to 0, which the adapter shows as awaiting shipment with dashes in place of the
     * courier details.
     */
    public int OrderStatus;
    public String ExpressNum;

    public String getExpressNum() {
        return ExpressNum;
    }

    public void setExpressNum(String expressNum) {
        ExpressNum = expressNum;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public String ExpressCompanyName;

}
