/*
 * Holds the course id that a ModuleId 1 carousel item passes to QcBankDetailActivity as the
 * qcCourseId extra.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class ParamsQcModel {
        public int QcCourseId;

        public int getQcCourseId() {
            return QcCourseId;
        }

        public void setQcCourseId(int qcCourseId) {
            QcCourseId = qcCourseId;
        }


}
