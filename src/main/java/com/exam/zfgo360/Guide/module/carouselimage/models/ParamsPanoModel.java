/*
 * Holds the id that a ModuleId 4 carousel item passes to PanoCourseDetailActivity under the
 * courseId extra.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class ParamsPanoModel {
        public int PanoId;

        public int getPanoId() {
            return PanoId;
        }

        public void setPanoId(int panoId) {
            PanoId = panoId;
        }

}
