// Stand-in for the triple-screen live room screen of the vendor's live UI (vendor SDK, not served):
// the main video area, the speaker list and, in a graphic-live room, the graphic-live panel.
package com.baijiayun.live.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.liveuibase.base.LiveRoomBaseActivity;
import com.baijiayun.liveuibase.graphiclive.GraphicLiveFragment;
import com.baijiayun.liveuibase.panel.MainVideoFragment;

public class LiveRoomTripleActivity extends LiveRoomBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_room_triple);
        boolean graphicLive = routerViewModel.getLiveRoom().getLiveEEVM().getGraphicConfig().status == 1;
        findViewById(R.id.live_room_graphic_live).setVisibility(graphicLive ? View.VISIBLE : View.GONE);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.live_room_main_video, MainVideoFragment.Companion.newInstance())
                    .add(R.id.live_room_speak_list, new SpeakFragment());
            if (graphicLive) {
                transaction.add(R.id.live_room_graphic_live, new GraphicLiveFragment());
            }
            transaction.commitNow();
        }
        navigateToMain();
    }
}
