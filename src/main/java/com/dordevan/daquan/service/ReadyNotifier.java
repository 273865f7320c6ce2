/*
 * Runnable that sends one request to the send service's client URL at "/ready" with null params
 * and ignores what comes back.
 */
package com.dordevan.daquan.service;

import com.dordevan.daquan.utils.LocalFileServer;

public class ReadyNotifier implements Runnable {


    public final SendService service;

    public ReadyNotifier(SendService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LocalFileServer.request(service.clientUrl + "/ready", null);
    }
}
