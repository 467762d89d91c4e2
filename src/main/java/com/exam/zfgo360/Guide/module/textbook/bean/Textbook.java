/*
 * Carries one textbook's listing data (id, name, summary, cover image URL, price, content, status
 * text and sales count) with plain getters and setters. It is Serializable, so a whole instance
 * can be put in an Android Bundle, which TextbookDetailsCommentFragment reads back under the key
 * "textbook".
 */
package com.exam.zfgo360.Guide.module.textbook.bean;

import java.io.Serializable;

public class Textbook implements Serializable {
    /**
     * Id, Name and Summary are public while the remaining fields are private; either way the
     * accessors read and write the same field.
     */
    public int Id;
    private String TitleImageUrl;
    public String Name;
    public String Summary;
    private double Price;
    private String Content;
    private String Status;
    private int SalesCount;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitleImageUrl() {
        return TitleImageUrl;
    }

    public void setTitleImageUrl(String titleImageUrl) {
        TitleImageUrl = titleImageUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getSalesCount() {
        return SalesCount;
    }

    public void setSalesCount(int salesCount) {
        SalesCount = salesCount;
    }
}
