package org.devio.takephoto.model;

/**
 * One selected image: the compressed path (the original when not compressed).
 */
public class TImage {
    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
