/*
 * Declares no methods; it only types the view that DescribeFragmentPresenter attaches.
 */
package com.exam.zfgo360.Guide.module.pano.view;

public interface ICourseDescribeView {
}
