package server;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the app's web page from the assets under www/Assets on localhost only.
 */
public class LocalServer extends NanoHTTPD {
    public Context context;
    /**
     * Must be set before the first request, since serve opens every file through it.
     */
    public AssetManager assets;

    public LocalServer(int port) {
        super("127.0.0.1", port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        // A path ending in a slash, such as "/" or "/docs/", is served as the index.html inside
        // it.
        if (path.endsWith("/")) {
            path += "index.html";
        }
        try {
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path), assets.open("www/Assets" + path));
        } catch (IOException e) {
            // Any IOException from opening the asset, such as a missing file, becomes a plain-text
            // 404 naming the path.
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + path);
        }
    }
}
