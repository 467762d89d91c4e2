/*
 * Holds one course order for display. It carries ids, course cover, name and price, the order
 * number, total, creation and payment times, remaining time, status, buy count, a charge flag, an
 * open-course flag and a validity text. The fields are public, so callers can read and write them
 * directly as well as through the accessors. getOrderInfoMap turns the order details into labelled
 * strings, choosing the payment-time text from the total and the status.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MoocOrderModel implements Serializable {

    public int OrderId;
    public int CourseId;
    public String CourseCover;
    public String CourseName;
    public double CoursePrice;
    /**
     * OrderNo has a getter but no setter. It can still be filled through the public field.
     */
    public String OrderNo;
    public double OrderTotalPrice;
    public String CreateTime;
    public String PayTime;
    /**
     * SurplusTime is an int with no unit fixed here. It is stored and returned unchanged.
     */
    public int SurplusTime;
    public int OrderStatus;
    public int buyCount;     //购买课程数
    public boolean IsCharge;//是否付费
    public int OpenCourse;//是否开通课程
    public String ValidTime; //课程有效期

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        this.OrderId = orderId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }

    public String getCourseCover() {
        return CourseCover;
    }

    public void setCourseCover(String courseCover) {
        this.CourseCover = courseCover;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        this.CourseName = courseName;
    }

    public double getCoursePrice() {
        return CoursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.CoursePrice = coursePrice;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public double getOrderTotalPrice() {
        return OrderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.OrderTotalPrice = orderTotalPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        this.PayTime = payTime;
    }

    public int getSurplusTime() {
        return SurplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.SurplusTime = surplusTime;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.OrderStatus = orderStatus;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * The accessor pair is isCharge and setCharge, so the bean property is charge, not IsCharge.
     */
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
     * Builds a new HashMap on each call, keyed by Chinese labels for order number, order time,
     * total price and payment time. HashMap does not keep insertion order, so code that shows the
     * entries in a set order must sort or look up the keys itself. Null OrderNo or CreateTime
     * values are stored as null entries.
     */
    public Map<String, String> getOrderInfoMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("订单编号", OrderNo);
        map.put("下单时间", CreateTime);
        // Double.toString gives forms such as 99.0 or 0.0, not a currency format.
        map.put("总价", Double.toString(OrderTotalPrice));
        // If the total is not above zero, the free-course label is used whatever the status.
        // Otherwise, status 1 gives PayTime, and any other status gives the unpaid label. For
        // example, a total of 0.0 gives the free label, a total of 99.0 with status 1 gives
        // PayTime, and a total of 99.0 with status 0 gives the unpaid label.
        map.put("付款时间", (OrderTotalPrice > 0) ? (OrderStatus == 1 ? PayTime : "未付款") : "免费课程");
        return map;
    }
}
