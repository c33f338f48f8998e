/*
 * Adds an advisory id filter to the page and size inherited from PageRequest; the id stays null
 * until set.
 */
package cn.zennolor.prosystem.data.request;

public class AdvisoryContentFindRequest extends PageRequest {

    private Long advisoryId;

    public Long getAdvisoryId() {
        return advisoryId;
    }

    public void setAdvisoryId(Long advisoryId) {
        this.advisoryId = advisoryId;
    }
}
