/*
 * Holds a type code and a list of files. The type can be set but has no getter here, so only the
 * files can be read back.
 */
package com.dordevan.daquan.bean;

import java.io.File;
import java.util.ArrayList;

/** Stored file history of one direction and type. */
public class FileHistoryBean {
    private int type;
    private ArrayList<File> files;

    public ArrayList<File> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setType(int type) {
        this.type = type;
    }
}
