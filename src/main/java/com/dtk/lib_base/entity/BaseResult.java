package com.dtk.lib_base.entity;

/**
 * The server's answer envelope: code 0 is success, any other code comes with msg.
 */
public class BaseResult<T> {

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
