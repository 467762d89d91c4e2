/*
 * Groups a course with its lessons and teachers as one serializable object. The getters return the
 * stored Mooc and list references directly, with no copying, so changes made through a returned
 * list are seen by this object.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;
import java.util.List;

public class MoocDetails implements Serializable {
    private Mooc Mooc;
    private List<MoocLesson> ListMoocLesson;
    private List<Teacher> ListTeacher;

    public Mooc getMooc() {
        return Mooc;
    }

    public void setMooc(Mooc mooc) {
        Mooc = mooc;
    }

    /**
     * The accessor names, getMoocLessonList and getTeacherList, differ from the field names
     * ListMoocLesson and ListTeacher. Tools that map by field and tools that map by property
     * therefore use different keys.
     */
    public List<MoocLesson> getMoocLessonList() {
        return ListMoocLesson;
    }

    public void setMoocLessonList(List<MoocLesson> mMoocLessonList) {
    }

    public List<Teacher> getTeacherList() {
        return ListTeacher;
    }

    public void setTeacherList(List<Teacher> teacherList) {
    }

}
