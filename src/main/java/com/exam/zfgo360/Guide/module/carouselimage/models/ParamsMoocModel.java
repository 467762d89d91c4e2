/*
 * Holds the id that a ModuleId 2 carousel item passes as the moocId extra.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class ParamsMoocModel {
    public int MoocId;

    public int getMoocId() {
        return MoocId;
    }

    public void setMoocId(int moocId) {
        MoocId = moocId;
    }
}
