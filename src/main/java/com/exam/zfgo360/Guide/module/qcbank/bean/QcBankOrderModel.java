/*
 * Describes one course order: course id, cover and name, prices as doubles, time fields as
 * strings, a remaining-time integer, a status code and purchase fields. Fields are public with
 * plain accessors. OrderNo has a getter but no setter, so it is written only through the public
 * field. getOrderInfoMap turns four fields into a label-to-text map.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * There is no serialVersionUID, so Java serialization computes one from the class shape, and
 * adding or changing fields changes that value.
 */
public class QcBankOrderModel implements Serializable {

    public int OrderId;
    public int CourseId;
    public String CourseCover;
    public String CourseName;
    public double CoursePrice;
    public String OrderNo;
    public double OrderTotalPrice;
    public String CreateTime;
    public String PayTime;
    public int SurplusTime;
    public int OrderStatus;

    public int buyCount;
    /**
     * The boolean accessors are isCharge and setCharge, without the Is prefix of the field.
     */
    public boolean IsCharge;
    public int OpenCourse;
    public String ValidTime;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseCover() {
        return CourseCover;
    }

    public void setCourseCover(String courseCover) {
        CourseCover = courseCover;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public double getCoursePrice() {
        return CoursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        CoursePrice = coursePrice;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public double getOrderTotalPrice() {
        return OrderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        OrderTotalPrice = orderTotalPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public int getSurplusTime() {
        return SurplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        SurplusTime = surplusTime;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public boolean isCharge() {
        return IsCharge;
    }

    public void setCharge(boolean charge) {
        IsCharge = charge;
    }

    public int getOpenCourse() {
        return OpenCourse;
    }

    public void setOpenCourse(int openCourse) {
        OpenCourse = openCourse;
    }

    public String getValidTime() {
        return ValidTime;
    }

    public void setValidTime(String validTime) {
        ValidTime = validTime;
    }

    /**
     * Builds a new HashMap on each call, so iterating it does not follow the put order. Null
     * OrderNo or time fields are stored as null values. Double.toString renders 30 as 30.0 and
     * 12.5 as 12.5. For the pay-time entry, OrderTotalPrice 30.0 with OrderStatus 1 gives PayTime,
     * and with any other status it gives the unpaid text. OrderTotalPrice 0, or a negative price,
     * gives the free-course text whatever the status, because only a value above 0 reaches the
     * status check.
     */
    public Map<String, String> getOrderInfoMap() {
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("订单编号", OrderNo);
        orderMap.put("下单时间", CreateTime);
        orderMap.put("总价", Double.toString(OrderTotalPrice));
        // paid orders show the pay time, unpaid ones a notice, free courses a label
        orderMap.put("付款时间", OrderTotalPrice > 0 ? OrderStatus == 1 ? PayTime : "未付款" : "免费课程");
        return orderMap;
    }

}
