package org.devio.takephoto.model;

import java.util.List;

/**
 * Result of one photo or gallery pick.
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
