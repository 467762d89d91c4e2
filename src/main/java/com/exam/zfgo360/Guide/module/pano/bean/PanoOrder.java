/*
 * Serializable bean for one purchase order of a pano course. PanoOrderListAdapter reads its fields
 * to render a row and hands the whole object to PanoOrderAcitvity when the user pays.
 * getOrderInfoMap turns the number, creation time, total and payment state into labelled strings
 * for display. OrderStatus and OrderTotalPrice together decide how an order is shown in both
 * places.
 */
package com.exam.zfgo360.Guide.module.pano.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields are public and also have accessors, so code can set them either directly or through the
 * setters.
 */
public class PanoOrder implements Serializable {
    public int OrderId;
    public int CourseId;
    public String CourseCover;
    public String CourseName;
    public double  CoursePrice;
    public String OrderNo;
    /**
     * A total of 0 is treated as a free order by both the list adapter and getOrderInfoMap.
     */
    public double  OrderTotalPrice;
    public String CreateTime;
    public String PayTime;
    public int buyCount;
    public int SurplusTime;
    public boolean IsCharge;
    public String ValidTime;

    /**
     * Read as 0 for unpaid and 1 for paid by the list adapter and by getOrderInfoMap.
     */
    public int OrderStatus;
    public int OpenCourse;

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

    public double  getCoursePrice() {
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
     * The result is a HashMap, so iterating over it does not return the entries in the order they
     * were put.
     */
    public Map<String,String> getOrderInfoMap(){
        /**
         * {@link Map} of strings
         * key:订单编号
         * value:编号id
         * <p>
         *      key:下单时间
         *      value:String 时间
         * <p>
         *      key:总价
         *      value: String 总价
         * <p>
         *      key:付款时间
         *      value:String 时间 / 免费课程
         */
        Map<String,String> orderInfoMap = new HashMap<String,String>();
        orderInfoMap.put("订单编号",this.OrderNo);
        orderInfoMap.put("下单时间", this.CreateTime);
        // Double.toString gives the total with at least one decimal place, so 20 becomes "20.0"
        // and 12.5 stays "12.5".
        orderInfoMap.put("总价", Double.toString(this.OrderTotalPrice));
        double price = this.OrderTotalPrice;
        // With a total above 0 and status 1 the pay time is used; with a total above 0 and any
        // other status it reads "未付款"; a total of 0 or below reads "免费课程". A paid order with no
        // PayTime stores null.
        String payTime = price > 0 ? (this.OrderStatus == 1 ? this.PayTime: "未付款") : "免费课程";
        orderInfoMap.put("付款时间",payTime);

        return orderInfoMap;
    }
}
