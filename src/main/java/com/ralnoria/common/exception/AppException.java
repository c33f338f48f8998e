package com.ralnoria.common.exception;

/**
 * Failure returned by the server (code is not "000000").
 */
public class AppException extends RuntimeException {

    private final String code;

    public AppException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }
}
