package com.dordevan.daquan.utils;

import com.koushikdutta.async.http.server.h;

import java.io.File;

public class FileRequestHandler implements h {
    public final LocalFileServer config;

    public FileRequestHandler(LocalFileServer config) {
        this.config = config;
    }

    @Override
    public void a(com.koushikdutta.async.http.server.b request, com.koushikdutta.async.http.server.d response) {
        // The path is rebuilt on each request, so changes to config.directory or config.fileName
        // take effect on the next request.
        File file = new File(config.directory + File.separator + config.fileName);
        com.koushikdutta.async.http.server.e res = (com.koushikdutta.async.http.server.e) response;
        res.n(file);

    }

}
