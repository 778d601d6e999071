/*
 * Stand-in for jsbridge's CallBackFunction (com.github.lzyzsd:JsBridge is served by no registry here).
 * The answer from one side of the bridge to the other.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
