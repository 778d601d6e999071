/* Stand-in for AgentWeb (not served by any registry): how links to other apps are treated. */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DISALLOW
    }
}
