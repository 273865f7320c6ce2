/*
 * One-method listener; whoever implements it decides what claiming a reward does.
 */
package com.dordevan.daquan.interceptors;

/** Called when the user claims a reward. */
public interface RewardCallback {
    void onClaim();
}
