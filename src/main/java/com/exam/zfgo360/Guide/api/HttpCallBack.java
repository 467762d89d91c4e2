package com.exam.zfgo360.Guide.api;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the server's envelope: its data goes to onSuccess; a failure goes to onFailMessage with
 * the server's message and code -1, or, when the server could not be reached or answered no
 * envelope, with a network message and the HTTP status (0 without one).
 */
public abstract class HttpCallBack<T> implements Callback<HttpResponse<T>> {
    public static final int SERVER_FAILURE = -1;
    protected Context mContext;
    protected boolean showError;

    public HttpCallBack(Context context, boolean showError) {
        this.mContext = context;
        this.showError = showError;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailMessage(String message, int code);

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        HttpResponse<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailMessage("服务器繁忙，请稍后重试", response.code());
        } else if (body.getCode() != 0) {
            onFailMessage(body.getMsg(), SERVER_FAILURE);
        } else {
            onSuccess(body.getData());
        }
    }

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable t) {
        onFailMessage("网络连接失败，请检查网络", 0);
    }
}
