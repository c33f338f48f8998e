package org.devio.takephoto.model;

/**
 * 选中的一张图片：原图路径和压缩后路径（不压缩时两者相同）
 */
public class TImage {
    private String originalPath;
    private String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
