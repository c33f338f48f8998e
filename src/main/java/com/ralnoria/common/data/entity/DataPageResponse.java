package com.ralnoria.common.data.entity;

/**
 * 分页数据: {"content": T, "totalPages": n}
 */
public class DataPageResponse<T> {

    private T content;
    private int totalPages;

    public T getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
