package com.baijiayun.videoplayer.ui.activity;

/**
 * The playback room's router, handed to the room's presenters.
 */
public interface PBRoomRouterListener {
}
