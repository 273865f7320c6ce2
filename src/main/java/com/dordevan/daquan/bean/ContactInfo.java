/*
 * A contact's name plus its phone numbers. It is Serializable, so a whole contact can be written
 * out or passed along in one piece.
 */
package com.dordevan.daquan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One contact: its display name and every phone number stored under that name.
 */
public class ContactInfo implements Serializable {
    private String name;
    /**
     * Starts as an empty list, so a new contact can take numbers straight away.
     */
    private ArrayList<String> numbers = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getNumbers() {
        return numbers;
    }

    /**
     * Replaces the list itself. Keep it non-null, because ContactAdapter joins it on every bind.
     */
    public void setNumbers(ArrayList<String> numbers) {
        this.numbers = numbers;
    }
}
