package com.ralnoria.common.data.entity;

/**
 * Paged data: {"content": T, "totalPages": n}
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
