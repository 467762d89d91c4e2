package com.exam.zfgo360.Guide.module.jobs.models;

/**
 * A job-name suggestion from GetJobNameList, or a saved search-history entry; Gson fills Name.
 */
public class SearchModel {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
