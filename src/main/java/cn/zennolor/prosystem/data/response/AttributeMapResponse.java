/*
 * Holds five string attributes as a plain serializable bean with one getter and one setter per
 * field. Nothing is validated or converted, so each field stays null until its setter is called
 * and returns exactly what was last set.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;

public class AttributeMapResponse implements Serializable {

    /**
     * The accessor names repeat these non-ASCII field names exactly, so renaming a field means
     * renaming its getter and setter with it.
     */
    private String 分辨率;
    private String 价格;
    private String 对比度;
    private String 流明段;
    private String 类别;

    public String get分辨率() {
        return 分辨率;
    }

    public void set分辨率(String 分辨率) {
        this.分辨率 = 分辨率;
    }

    public String get价格() {
        return 价格;
    }

    public void set价格(String 价格) {
        this.价格 = 价格;
    }

    public String get对比度() {
        return 对比度;
    }

    public void set对比度(String 对比度) {
        this.对比度 = 对比度;
    }

    public String get流明段() {
        return 流明段;
    }

    public void set流明段(String 流明段) {
        this.流明段 = 流明段;
    }

    public String get类别() {
        return 类别;
    }

    public void set类别(String 类别) {
        this.类别 = 类别;
    }
}
