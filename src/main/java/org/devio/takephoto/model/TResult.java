package org.devio.takephoto.model;

import java.util.List;

/**
 * 一次拍照或选图的结果
 */
public class TResult {
    private List<TImage> images;

    public TResult(List<TImage> images) {
        this.images = images;
    }

    public List<TImage> getImages() {
        return images;
    }
}
