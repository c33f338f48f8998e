/*
 * Extends ConsultResponse with a type, a purpose, two permission flags and a nested UserResponse,
 * so a detail object can stand wherever a ConsultResponse is expected.
 */
package cn.zennolor.prosystem.data.response;

/**
 * One consult as its detail screen gets it: the list fields plus who asked and what the user may do.
 */
public class ConsultDetailResponse extends ConsultResponse {

    /**
     * This is the raw type String, separate from the inherited typeText.
     */
    private String type;
    private String purpose;
    /**
     * Both flags are primitive and read false until set.
     */
    private boolean canReply;
    private boolean canTransfer;
    /**
     * The nested UserResponse is Serializable, but neither this class nor ConsultResponse is.
     */
    private UserResponse user;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public boolean isCanReply() {
        return canReply;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public UserResponse getUser() {
        return user;
    }

    public void setUser(UserResponse user) {
        this.user = user;
    }
}
