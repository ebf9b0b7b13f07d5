// Stands in for one definition's playing info in the vendor's player SDK (com.baijiayun.videoplayer.bean).
package com.baijiayun.videoplayer.bean;

public class PlayItem {
    public CDNInfo[] cdnList;
}
