/*
 * Stand-in for jsbridge's BridgeHandler (com.github.lzyzsd:JsBridge is served by no registry here).
 * A handler that a screen registers under a name; the page calls it with its data.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
