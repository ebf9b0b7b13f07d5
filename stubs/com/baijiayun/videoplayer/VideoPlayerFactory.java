// Stands in for the player factory of the vendor's player SDK (com.baijiayun.videoplayer): builds the
// stand-in VideoPlayer.
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

public class VideoPlayerFactory {

    public static class Builder {

        boolean supportBackgroundAudio;
        boolean supportLooping;
        boolean supportBreakPointPlay;
        Context context;
        Lifecycle lifecycle;
        String userId;

        /** Keeps playing while the screen of setLifecycle is in the background. */
        public Builder setSupportBackgroundAudio(boolean support) {
            supportBackgroundAudio = support;
            return this;
        }

        /** Starts the video again when it ends. */
        public Builder setSupportLooping(boolean support) {
            supportLooping = support;
            return this;
        }

        /** Starts a video where it was left last time; needs a context to remember it. */
        public Builder setSupportBreakPointPlay(boolean support) {
            supportBreakPointPlay = support;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean support, Context context) {
            supportBreakPointPlay = support;
            return setContext(context);
        }

        /** Who watches: break points are kept per user. */
        public Builder setUserInfo(String userName, String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        /** The screen the player belongs to: it pauses with the screen and is released with it. */
        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {
            return new VideoPlayer(this);
        }
    }
}
