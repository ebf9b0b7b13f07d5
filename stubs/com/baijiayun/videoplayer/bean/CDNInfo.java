// Stands in for a CDN address in the vendor's player SDK (com.baijiayun.videoplayer.bean).
package com.baijiayun.videoplayer.bean;

public class CDNInfo {
    public String url;
}
