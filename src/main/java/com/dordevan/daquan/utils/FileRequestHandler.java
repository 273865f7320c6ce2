/*
 * Answers every request on the AndroidAsync HTTP server with a single file. The path is built from
 * LocalFileServer's directory and fileName on each request, so changing those fields affects later
 * requests. The request path and parameters are never examined.
 */
package com.dordevan.daquan.utils;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.File;

public class FileRequestHandler implements HttpServerRequestCallback {
    public final LocalFileServer config;

    public FileRequestHandler(LocalFileServer config) {
        this.config = config;
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        File file = new File(config.directory + File.separator + config.fileName);
        response.sendFile(file);

    }

}
