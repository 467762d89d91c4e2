/*
 * Holds one ordered book row: order id, book name, quantity, and the shipping state given by an
 * integer status, a carrier name and a tracking number. Each public field also has a plain getter
 * and setter, so callers may use either form; nothing is validated or derived.
 */
package com.exam.zfgo360.Guide.module.textbook.bean;

public class MyBookModel {
    public int OrderId;
    public String BookName;
    /**
     * Integer code; this class attaches no meaning to its values.
     */
    public int ExpressStatus;
    public String ExpressCompany;
    public String TrackingNumber;
    public int Qty;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public int getExpressStatus() {
        return ExpressStatus;
    }

    public void setExpressStatus(int expressStatus) {
        ExpressStatus = expressStatus;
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
}
