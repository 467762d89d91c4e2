/*
 * Serializable bean for one tour inside a pano course, holding its id, name, thumbnail, click
 * count and description.
 */
package com.exam.zfgo360.Guide.module.pano.bean;

import java.io.Serializable;

public class Tour implements Serializable {
    /**
     * TourAdapter sends this as the "panoId" extra when the tour is opened.
     */
    private int TourId;
    /**
     * Shown as the row title by TourAdapter and also passed to PanoActivity as "name".
     */
    private String Name;
    private String ThumbUrl;
    private int Clicks;
    private String Description;

    public int getTourId() {
        return TourId;
    }

    public void setTourId(int tourId) {
        TourId = tourId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        ThumbUrl = thumbUrl;
    }

    public int getClicks() {
        return Clicks;
    }

    public void setClicks(int clicks) {
        Clicks = clicks;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
