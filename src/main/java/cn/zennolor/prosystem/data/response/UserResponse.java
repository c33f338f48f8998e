/*
 * Describes one user: id, type, phone, name, company, a city list, wechat, email, a completion
 * flag, and a nested ThirdAccountMapBean of three flags. The class and its nested bean are both
 * Serializable, and ConsultDetailResponse holds one of these.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;
import java.util.List;

public class UserResponse implements Serializable {

    /**
     * Primitive long, so an unset id reads 0 rather than null.
     */
    private long id;
    private String type;
    private String phone;
    private String name;
    private String company;
    /**
     * City is a list of strings, not a single value; the setter keeps the given list reference.
     */
    private List<String> city;
    private String wechat;
    private String email;
    /**
     * Primitive boolean, false until set.
     */
    private boolean complete;
    private ThirdAccountMapBean thirdAccountMap;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public ThirdAccountMapBean getThirdAccountMap() {
        return thirdAccountMap;
    }

    public void setThirdAccountMap(ThirdAccountMapBean thirdAccountMap) {
        this.thirdAccountMap = thirdAccountMap;
    }

    /**
     * Static nested Serializable holder of three boolean flags (wx, qq and weibo), each false
     * until set. They are independent, so any combination may be true.
     */
    public static class ThirdAccountMapBean implements Serializable {

        private boolean wx;
        private boolean qq;
        private boolean weibo;

        public boolean isWx() {
            return wx;
        }

        public void setWx(boolean wx) {
            this.wx = wx;
        }

        public boolean isQq() {
            return qq;
        }

        public void setQq(boolean qq) {
            this.qq = qq;
        }

        public boolean isWeibo() {
            return weibo;
        }

        public void setWeibo(boolean weibo) {
            this.weibo = weibo;
        }
    }
}
