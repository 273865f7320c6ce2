/*
 * Holds one mutable number, the user's current money, behind a plain getter and setter.
 */
package com.dordevan.daquan.bean;

/** The user's wallet: the money earned so far towards the 100 yuan withdrawal. */
public class UserInfo {
    private double currentMoney;

    public double getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(double currentMoney) {
        this.currentMoney = currentMoney;
    }
}
