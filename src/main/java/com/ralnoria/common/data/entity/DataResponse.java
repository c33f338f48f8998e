package com.ralnoria.common.data.entity;

/**
 * 服务端返回的信封: {"code": "...", "msg": "...", "data": ...}
 */
public class DataResponse<T> {

    public static final String SUCCESS = "000000";

    public String code;
    public String msg;
    public T data;
}
