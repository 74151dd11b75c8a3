package com.dramevik.aware.model;

/**
 * The server's trace and uri of one response, paired with the page that asked for it.
 */
public class TrackInfo {

    public final String trace;
    public final String uri;
    public final String method;

    private TrackInfo(String trace, String uri, String method) {
        this.trace = trace;
        this.uri = uri;
        this.method = method;
    }

    public static TrackInfo obtain(String trace, String uri, String method) {
        return new TrackInfo(trace, uri, method);
    }
}
