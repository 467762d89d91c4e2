/*
 * Empty view contract for HomePresenter; it declares no callbacks.
 */
package com.exam.zfgo360.Guide.module.home.view;

public interface IHomeView {
}
