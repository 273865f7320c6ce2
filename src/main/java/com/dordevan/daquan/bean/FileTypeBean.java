/*
 * Type and name are fixed when the tab is built, while size and the chosen-item list change as
 * items are loaded and picked. FileTypeForHistoryAdapter shows the chosen count when chooseIndexs
 * is non-null, and the size otherwise.
 */
package com.dordevan.daquan.bean;

import java.util.List;

/**
 * One category tab: its type code (0 images, 1 videos, 2 documents, 3 music, 4 apps, 5 contacts),
 * its name, how many items it holds and which of them are chosen.
 */
public class FileTypeBean {
    private final int type;
    private final String name;
    private int size;
    /**
     * A raw list that is null until set. Null and empty read differently in the tab text.
     */
    private List chooseIndexs;

    public FileTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List getChooseIndexs() {
        return chooseIndexs;
    }

    public void setChooseIndexs(List chooseIndexs) {
        this.chooseIndexs = chooseIndexs;
    }
}
