package com.exam.zfgo360.Guide.api;

/**
 * The server's envelope around every answer: code 0 with data, or another code with msg.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
