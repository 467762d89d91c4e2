/*
 * Holds one carousel entry: the image address, the ModuleId that CarouselImageClickTarget switches
 * on, and one parameter object per kind of target. Every field is public and is also reachable
 * through a getter and setter that touch the same field.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class CarouselImageModel {
    public String ImageUrl;

    /**
     * Values handled in CarouselImageClickTarget: 0 ParamsHrefLink, 1 ParamsQc, 2 ParamsMooc, 3
     * ParamsBook, 4 ParamsPano, 8 ParamsJob, 9 ParamsNews. Other values open nothing.
     */
    public int ModuleId;

    public ParamsHrefLinkModel getParamsHrefLink() {
        return ParamsHrefLink;
    }

    public void setParamsHrefLink(ParamsHrefLinkModel paramsHrefLink) {
        ParamsHrefLink = paramsHrefLink;
    }

    /**
     * Only the object matching ModuleId is read when the item is tapped, so the others can stay
     * null.
     */
    public ParamsHrefLinkModel ParamsHrefLink;

    public ParamsQcModel getParamsQc() {
        return ParamsQc;
    }

    public void setParamsQc(ParamsQcModel paramsQc) {
        ParamsQc = paramsQc;
    }

    public ParamsQcModel  ParamsQc;

    public ParamsMoocModel getParamsMooc() {
        return ParamsMooc;
    }

    public void setParamsMooc(ParamsMoocModel paramsMooc) {
        ParamsMooc = paramsMooc;
    }

    public  ParamsMoocModel ParamsMooc;

    public ParamsBookModel getParamsBook() {
        return ParamsBook;
    }

    public void setParamsBook(ParamsBookModel paramsBook) {
        ParamsBook = paramsBook;
    }

    public  ParamsBookModel ParamsBook;


    public ParamsPanoModel getParamsPano() {
        return ParamsPano;
    }

    public void setParamsPano(ParamsPanoModel paramsPano) {
        ParamsPano = paramsPano;
    }

    public  ParamsPanoModel ParamsPano;

    public ParamsJobModel getParamsJob() {
        return ParamsJob;
    }

    public void setParamsJob(ParamsJobModel paramsJob) {
        ParamsJob = paramsJob;
    }

    public  ParamsJobModel ParamsJob;

    public ParamsNewsModel getParamsNews() {
        return ParamsNews;
    }

    public void setParamsNews(ParamsNewsModel paramsNews) {
        ParamsNews = paramsNews;
    }

    public ParamsNewsModel ParamsNews;


    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int moduleId) {
        this.ModuleId = moduleId;
    }

}
