/*
 * Plain Serializable record of one app: its name, version and package name, plus two longs, time
 * and size. The units of time and size are not fixed here. Every field is null or 0 until set, and
 * AppInfoAdapter shows only the name and version.
 */
package com.dordevan.daquan.bean;

import java.io.Serializable;

/**
 * An installed app as it is offered and sent: only its metadata travels, not the APK.
 */
public class MyAppInfo implements Serializable {
    private String name;
    private String version;
    private String packageName;
    private long time;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
