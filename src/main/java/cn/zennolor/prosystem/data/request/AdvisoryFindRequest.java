/*
 * Paged advisory query: PageRequest supplies page and size, and this adds keyword, type, reply and
 * employee filters.
 */
package cn.zennolor.prosystem.data.request;

public class AdvisoryFindRequest extends PageRequest {

    private String keyword;
    private String type;
    /**
     * Boxed Boolean and Integer let these filters stay null, so an unset filter differs from false
     * or 0.
     */
    private Boolean reply;
    private Integer employeeId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getReply() {
        return reply;
    }

    public void setReply(Boolean reply) {
        this.reply = reply;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }
}
