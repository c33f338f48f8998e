/*
 * Filter and paging body that HttpApi.resourceFind posts to api/resource/find. It extends
 * PageRequest with a name, a type, three lists of Long tag ids and a list of sort entries. Each
 * field is a plain property with a getter and setter and is null until set.
 */
package cn.zennolor.prosystem.data.request;

import java.util.List;

public class SourceFindRequest extends PageRequest {
    private String name;
    private String type;
    private List<Long> activityTagList;
    private List<Long> machineTagList;
    private List<Long> industryTagList;
    /**
     * Kept as a String, unlike the boolean flag in MsgNoticeRequest, and read and written through
     * getPublic and setPublic.
     */
    private String isPublic;
    private List<SortsRequest> sorts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Long> getActivityTagList() {
        return activityTagList;
    }

    public void setActivityTagList(List<Long> activityTagList) {
        this.activityTagList = activityTagList;
    }

    public List<Long> getMachineTagList() {
        return machineTagList;
    }

    public void setMachineTagList(List<Long> machineTagList) {
        this.machineTagList = machineTagList;
    }

    public List<Long> getIndustryTagList() {
        return industryTagList;
    }

    public void setIndustryTagList(List<Long> industryTagList) {
        this.industryTagList = industryTagList;
    }

    public String getPublic() {
        return isPublic;
    }

    public void setPublic(String aPublic) {
        isPublic = aPublic;
    }

    public List<SortsRequest> getSorts() {
        return sorts;
    }

    public void setSorts(List<SortsRequest> sorts) {
        this.sorts = sorts;
    }
}
