/* Stand-in for Umeng share (not served by any registry): the share board's looks. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    private int backgroundColor;

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
