/*
 * Receives either a list of the user's books or an error message with a code.
 */
package com.exam.zfgo360.Guide.module.textbook.view;

import com.exam.zfgo360.Guide.module.textbook.bean.MyBookModel;

import java.util.List;

public interface IMyTextBookView {
    void loadData(List<MyBookModel> data);

    void loadError(String msg, int code);

}
