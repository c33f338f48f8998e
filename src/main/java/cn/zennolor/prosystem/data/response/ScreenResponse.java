/*
 * Groups three lists of TypeResponse entries, under machine, activity and industry, in one
 * serializable bean. The lists are stored and returned by reference with no copying, and each
 * stays null until its setter runs.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;
import java.util.List;

public class ScreenResponse implements Serializable {

    private List<TypeResponse> machine;
    private List<TypeResponse> activity;
    private List<TypeResponse> industry;

    public List<TypeResponse> getMachine() {
        return machine;
    }

    public void setMachine(List<TypeResponse> machine) {
        this.machine = machine;
    }

    public List<TypeResponse> getActivity() {
        return activity;
    }

    public void setActivity(List<TypeResponse> activity) {
        this.activity = activity;
    }

    public List<TypeResponse> getIndustry() {
        return industry;
    }

    public void setIndustry(List<TypeResponse> industry) {
        this.industry = industry;
    }
}
