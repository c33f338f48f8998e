package com.ralnoria.common.exception;

/**
 * 服务端返回的失败(code不是"000000")
 */
public class AppException extends RuntimeException {

    private final String code;
    private final String msg;

    public AppException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
