/*
 * Two plain public flags, both false until whoever posts the event sets them.
 */
package com.dordevan.daquan.bean;

/** EventBus event for a click; clickFromAdd marks a click on an ad. */
public class EB_ClickEvent {
    public boolean clickEvent;
    public boolean clickFromAdd;
}
