/* Stand-in for AgentWeb (not served by any registry): the screen's life cycle, handed to the WebView. */
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
