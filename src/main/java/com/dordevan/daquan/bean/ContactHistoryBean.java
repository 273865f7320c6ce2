/*
 * Holds one list of contacts behind a getter and a setter. The list is kept as given and is null
 * until set.
 */
package com.dordevan.daquan.bean;

import java.util.ArrayList;

/** Stored contact history of one direction. */
public class ContactHistoryBean {
    private ArrayList<ContactInfo> contactInfos;

    public ArrayList<ContactInfo> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(ArrayList<ContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }
}
