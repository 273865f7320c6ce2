/*
 * Holds one file name, set once by the constructor and only read after that.
 */
package com.dordevan.daquan.bean;

/**
 * A file offered by the sender, listed by name in /getAllFiles.
 */
public class FileBeanForUser {
    private String name;

    public FileBeanForUser(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
