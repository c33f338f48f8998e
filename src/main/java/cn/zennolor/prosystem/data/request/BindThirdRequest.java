/*
 * Adds nothing to LoginThirdRequest; it reuses that class's type, open and token fields under its
 * own name.
 */
package cn.zennolor.prosystem.data.request;

public class BindThirdRequest extends LoginThirdRequest {
}
