/*
 * Describes one textbook order as a flat record: who placed it, which book and how many, amounts,
 * payment details, carrier and tracking number, timestamps held as strings, and the nested
 * delivery Address. Every field is public and also has a plain getter and setter. No method
 * computes or checks anything, so the values are whatever the code filling the object put there.
 * The class and its Address are both Serializable, so an order and its address can go through Java
 * serialization as one object.
 */
package com.exam.zfgo360.Guide.module.textbook.bean;

import java.io.Serializable;

public class TextbookOrderModel implements Serializable {

    public int Id;
    public int BookId;
    public String Title;
    public int AccountId;
    public String LoginName;
    public String OrderNo;
    /**
     * Status is a bare integer code; no constants or checks in this class define its allowed
     * values.
     */
    public int Status;
    /**
     * OrderAmount and PayAmount are separate doubles; nothing here keeps them equal or derives one
     * from the other.
     */
    public double OrderAmount;
    public double PayAmount;
    public String Payment;
    /**
     * PayTime, Expiration and CreateTime are kept as strings, not parsed dates, so any formatting
     * or comparison is left to callers.
     */
    public String PayTime;
    public String TradeSn;
    public String Expiration;
    public String ExpressCompany;
    public String TrackingNumber;
    public int Qty;
    public String Remark;
    public String CreateTime;
    /**
     * A reference field, so it is null until set; getAddressData returns it as is, and readers
     * must check it before reaching into the address.
     */
    public Address AddressData;
    /**
     * Plain int with no unit stated in this class; nothing here counts it down or ties it to
     * Expiration.
     */
    public int SurplusTime;
    public String BookImageUrl;
    public double BookPrice;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getBookId() {
        return BookId;
    }

    public void setBookId(int bookId) {
        BookId = bookId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getAccountId() {
        return AccountId;
    }

    public void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        OrderAmount = orderAmount;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double payAmount) {
        PayAmount = payAmount;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getTradeSn() {
        return TradeSn;
    }

    public void setTradeSn(String tradeSn) {
        TradeSn = tradeSn;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        ExpressCompany = expressCompany;
    }

    public String getTrackingNumber() {
        return TrackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        TrackingNumber = trackingNumber;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public Address getAddressData() {
        return AddressData;
    }

    public void setAddressData(Address addressData) {
        AddressData = addressData;
    }

    public int getSurplusTime() {
        return SurplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        SurplusTime = surplusTime;
    }

    public String getBookImageUrl() {
        return BookImageUrl;
    }

    public void setBookImageUrl(String bookImageUrl) {
        BookImageUrl = bookImageUrl;
    }

    public double getBookPrice() {
        return BookPrice;
    }

    public void setBookPrice(double bookPrice) {
        BookPrice = bookPrice;
    }

    /**
     * Address is an inner (non-static) class, so each instance is tied to an enclosing
     * TextbookOrderModel and can only be created through one, as in order.new Address().
     * Serializing an Address also writes that enclosing order, which works because the order is
     * Serializable too. It repeats TextbookAddressModel's name, phone, district name and detail
     * but has no district id.
     */
    public class Address implements Serializable {

        public String Name;
        public String Tel;
        public String DistrictName;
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
}
