/* Stand-in for AgentWeb (not served by any registry): loads pages in the AgentWeb's WebView. */
package com.just.agentweb;

public interface IUrlLoader {
    void reload();
}
