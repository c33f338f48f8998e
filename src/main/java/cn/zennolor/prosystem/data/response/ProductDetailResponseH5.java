/*
 * Holds a list of ImageListBean entries, each with a single thumb String.
 */
package cn.zennolor.prosystem.data.response;

import java.util.List;

public class ProductDetailResponseH5 {

    private List<ImageListBean> imageList;

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Static nested class, so it can be built without an outer instance; thumb is its only field.
     */
    public static class ImageListBean {

        private String thumb;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
