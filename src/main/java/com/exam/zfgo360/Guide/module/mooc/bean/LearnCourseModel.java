/*
 * Pairs one Mooc course with one MoocLesson as a serializable holder. Either part may be null
 * until its setter is called.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;

public class LearnCourseModel implements Serializable {

	private Mooc Course;

	private MoocLesson Lesson; 

	public Mooc getCourse() {
		return Course;
	}

	public void setCourse(Mooc course) {
		Course = course;
	}

	public MoocLesson getLesson() {
		return Lesson;
	}

	public void setLesson(MoocLesson lesson) {
		Lesson = lesson;
	}

}
