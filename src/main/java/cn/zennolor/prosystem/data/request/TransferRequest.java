/*
 * Pairs an id with an employee id, both boxed Longs that stay null until set. AdvisoryFindRequest
 * types its employeeId as Integer instead.
 */
package cn.zennolor.prosystem.data.request;

public class TransferRequest {

    private Long id;
    private Long employeeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }
}
