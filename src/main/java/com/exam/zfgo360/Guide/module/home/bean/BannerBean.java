/*
 * Holds one carousel entry as an int image id, an image URL and a string form of the id. The
 * two-argument constructor leaves ImageUrl null. toString labels the output "BannerImageModel" and
 * prints only ImageId and ImageIdString, never ImageUrl.
 */
package com.exam.zfgo360.Guide.module.home.bean;

/**
 * 轮播图数据
 */

public class BannerBean {
   private int ImageId;
   private String ImageUrl;
   private String ImageIdString;

    public BannerBean() {
    }

    public BannerBean(int imageId, String imageIdString) {
        ImageId = imageId;
        ImageIdString = imageIdString;
    }

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageId) {
        ImageId = imageId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getImageIdString() {
        return ImageIdString;
    }

    public void setImageIdString(String imageIdString) {
        ImageIdString = imageIdString;
    }

    @Override
    public String toString() {
        return "BannerImageModel{" +
                "ImageId=" + ImageId +
                ", ImageIdString='" + ImageIdString + '\'' +
                '}';
    }
}
