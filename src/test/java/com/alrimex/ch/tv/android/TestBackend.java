package com.alrimex.ch.tv.android;

import backend.BackendServer;

import java.io.IOException;

/**
 * One backend stand-in on a free port for the whole test run, the app pointed at it: the app keeps its
 * REST clients and services once a process, so every test must reach the same address.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("backend.url", server.rootUrl());
        }
        return server;
    }
}
