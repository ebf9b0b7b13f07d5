// Stands in for the player state of the vendor's player SDK (com.baijiayun.videoplayer.player).
package com.baijiayun.videoplayer.player;

public enum PlayerStatus {
    STATE_IDLE,
    STATE_PREPARED,
    STATE_STARTED,
    STATE_PAUSED,
    STATE_STOPPED,
    STATE_PLAYBACK_COMPLETED,
    STATE_ERROR
}
