package com.baijiayun.liveuibase.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import kotlin.Unit;

/**
 * A live room screen. It enters the room its intent names ({@link #EXTRA_ENTER_ROOM_MODEL}) through
 * the SDK and keeps the room in its {@link RouterViewModel}, which {@link LiveRoomViewModel} feeds;
 * both live as long as the screen, through rotations.
 */
public class LiveRoomBaseActivity extends AppCompatActivity {
    public static final String EXTRA_ENTER_ROOM_MODEL = "enter_room_model";

    protected RouterViewModel routerViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routerViewModel = new ViewModelProvider(this, new BaseViewModelFactory<>(RouterViewModel::new))
                .get(RouterViewModel.class);
        if (!routerViewModel.isLiveRoomInitialized()) {
            LPSignEnterRoomModel model = (LPSignEnterRoomModel) getIntent().getSerializableExtra(EXTRA_ENTER_ROOM_MODEL);
            routerViewModel.setLiveRoom(LiveSDK.enterRoom(model));
            new ViewModelProvider(this, new BaseViewModelFactory<>(() -> new LiveRoomViewModel(routerViewModel)))
                    .get(LiveRoomViewModel.class).subscribe();
        }
    }

    /** Call once the room's panels are added: they start following the room. */
    protected void navigateToMain() {
        routerViewModel.getActionNavigateToMain().setValue(true);
        routerViewModel.getActionRequestActiveUser().setValue(Unit.INSTANCE);
    }
}
