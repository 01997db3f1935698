package com.cn.valtabex.yomi

import stubserver.Store
import stubserver.StubServer

/** Starts the server stand-in (stubs/server) once per test JVM; tests read what it holds through [store]. */
object TestServer {
    /**
     * Per class loader: set only by start() in this sandbox.
     */
    private var server: StubServer? = null

    val store: Store get() = start().store

    @Synchronized
    fun start(): StubServer {
        // Repeated calls in one sandbox return the same server.
        server?.let { return it }
        // A server started from another Robolectric sandbox (another class loader) holds the port: stop it first.
        val props = System.getProperties()
        (props["stubserver.running"] as? AutoCloseable)?.close()
        val s = StubServer.start()
        // Wrapped in AutoCloseable because another sandbox cannot cast to this loader's StubServer
        // class.
        props["stubserver.running"] = AutoCloseable { s.stop() }
        server = s
        return s
    }

    /** A server with the seed's state only, for a test that must not see what earlier tests stored. */
    @Synchronized
    fun fresh(): StubServer {
        stop()
        return start()
    }

    /** Runs [block] while the running server, if any, holds its replies back. */
    fun <T> held(block: () -> T): T = server?.let { synchronized(it.store) { block() } } ?: block()

    /** No server at all (whichever sandbox started it): every host the app probes goes unanswered. */
    @Synchronized
    fun stop() {
        (System.getProperties().remove("stubserver.running") as? AutoCloseable)?.close()
        server = null
    }
}
