/*
 * Holds one banner image's numeric id, the same id as text, and its URL, with plain getters and
 * setters.
 */
package com.exam.zfgo360.Guide.module.jobs.models;

public class  BannerImageModel {
    /**
     * ImageId : 1
     * ImageIdString : 1
     */

    private int ImageId;
    private String ImageIdString;
    private String ImageUrl;

    /**
     * Leaves ImageId at 0 and both strings null.
     */
    public BannerImageModel(){}

    /**
     * Sets only the two ids, so ImageUrl stays null until setImageUrl is called.
     */
    public BannerImageModel(int ImageId,String ImageIdString){
        this.ImageId=ImageId;
        this.ImageIdString=ImageIdString;
    }

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int ImageId) {
        this.ImageId = ImageId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageIdString() {
        return ImageIdString;
    }

    public void setImageIdString(String ImageIdString) {
        this.ImageIdString = ImageIdString;
    }

    /**
     * Prints both ids but leaves out ImageUrl.
     */
    @Override
    public String toString() {
        return "BannerImageModel{" +
                "ImageId=" + ImageId +
                ", ImageIdString='" + ImageIdString + '\'' +
                '}';
    }
}
