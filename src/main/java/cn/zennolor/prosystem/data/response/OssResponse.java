/*
 * Empty Serializable class with no fields, so an instance carries no data.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;

public class OssResponse implements Serializable {

}
