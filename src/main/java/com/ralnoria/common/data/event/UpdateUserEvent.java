/*
 * Empty marker class; subscribers select it by parameter type.
 */
package com.ralnoria.common.data.event;

public class UpdateUserEvent {
}
