/*
 * Three lists of tag strings (activity, machine and industry), nested in ArticleResponse. It is
 * Serializable so the article can serialize.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;
import java.util.List;

public class TagMapResponse implements Serializable {

    /**
     * Each list is null until set, and each setter keeps the list reference it is given.
     */
    private List<String> activity;
    private List<String> machine;
    private List<String> industry;

    public List<String> getActivity() {
        return activity;
    }

    public void setActivity(List<String> activity) {
        this.activity = activity;
    }

    public List<String> getMachine() {
        return machine;
    }

    public void setMachine(List<String> machine) {
        this.machine = machine;
    }

    public List<String> getIndustry() {
        return industry;
    }

    public void setIndustry(List<String> industry) {
        this.industry = industry;
    }
}
