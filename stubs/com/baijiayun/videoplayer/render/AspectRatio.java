// Stands in for the picture scaling modes of the vendor's player SDK (com.baijiayun.videoplayer.render).
package com.baijiayun.videoplayer.render;

public enum AspectRatio {
    /** The whole picture inside the view, at its own aspect ratio. */
    AspectRatio_FIT_PARENT
}
