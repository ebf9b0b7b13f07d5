// Stands in for a key frame of the vendor's player SDK (com.baijiayun.videoplayer.bean.keyframe).
package com.baijiayun.videoplayer.bean.keyframe;

import java.io.Serializable;

public class KeyFrameBean implements Serializable {
}
