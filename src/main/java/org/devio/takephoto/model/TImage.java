package org.devio.takephoto.model;

/**
 * 选中的一张图片：压缩后的路径（不压缩时即原图）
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
