package com.ralnoria.common.data.entity;

/**
 * Envelope returned by the server: {"code": "...", "msg": "...", "data": ...}
 */
public class DataResponse<T> {

    public static final String SUCCESS = "000000";

    public String code;
    public String msg;
    public T data;
}
