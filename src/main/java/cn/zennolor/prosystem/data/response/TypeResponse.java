/*
 * Serializable id and name pair. The id is a primitive long, so an unset id reads 0, not null as
 * in TransferResponse.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;

public class TypeResponse implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
