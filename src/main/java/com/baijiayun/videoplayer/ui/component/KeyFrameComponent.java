/*
 * Shows a side panel of key-frame entries for playback that appears only in landscape and slides
 * open or shut when its bookmark image is tapped. The entries arrive in custom event -80040 as a
 * serialized KeyFrameModel: updateAdapter creates a KeyFrameAdapter when none is set, and getList
 * supplies its data. Tapping an entry turns its HH:mm:ss offset into whole seconds, and after a
 * 300 ms debounce mSeekEventRunnable requests a seek. The slide animations are built only after
 * layout, from the container's measured width. The click handler and the animator listeners share
 * isOpened and isAnimating, so taps cannot overlap a running slide.
 */
package com.baijiayun.videoplayer.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.playback.util.DisplayUtils;
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameBean;
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.utils.drawable.DrawableBuilder;
import com.baijiayun.videoplayer.ui.widget.adapter.BaseAdapter;
import com.baijiayun.videoplayer.ui.widget.adapter.KeyFrameAdapter;

import java.util.List;

public class KeyFrameComponent extends BaseComponent {

    /**
     * Both stay null until initAnimation runs from the post in updateShowState, because the slide
     * distance needs a laid-out container.
     */
    private AnimatorSet closeAnimatorSet;
    private AnimatorSet openAnimatorSet;

    /**
     * Starts true, so the first icon shown is rightIcon and the first tap closes the panel; only
     * the animation end callbacks change it afterwards.
     */
    private boolean isOpened = true;

    private ImageView bookmarkIv;
    private RecyclerView keyframeRecycler;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private FrameLayout recyclerContainer;

    /**
     * True from the start to the end of either slide; the click handler ignores taps while it is
     * set.
     */
    private boolean isAnimating;

    /**
     * isLandscape must be set before initView, because initView's call to updateShowState reads
     * it, and the icons must exist before initView picks one of them.
     */
    public KeyFrameComponent(Context context, boolean isLandscape) {
        super(context);
        this.isLandscape = isLandscape;
        initBookMarkDrawable(context);
        initView(context);
    }

    /**
     * Only code -80040 yields a list, read from the model stored under "key_frame_model"; every
     * other code returns null, and onCustomEvent then hides the component.
     */
    private List<? extends KeyFrameBean> getList(int code, Bundle bundle) {
        switch (code) {
            case -80040:
                KeyFrameModel model = (KeyFrameModel) bundle.getSerializable("key_frame_model");
                return model.list;
            default:
                break;
        }

        return null;
    }

    /**
     * Set by updateAdapter on the first -80040 event; until then the "int_data" forwarding in
     * onComponentEvent and onPlayerEvent is skipped.
     */
    private BaseAdapter adapter;

    private void initAnimation() {
        isAnimating = false;

        // The measured width of the list container is the slide distance: with a 200 px container,
        // closing moves the whole view from translationX 0 to 200 over 300 ms at constant speed,
        // and opening reverses this.
        int offset = recyclerContainer.getMeasuredWidth();
        closeAnimatorSet = new AnimatorSet();
        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(getView(), "translationX", 0, offset);
        closeAnimatorSet.setDuration(300).play(closeAnimator);
        closeAnimatorSet.setInterpolator(new LinearInterpolator());
        closeAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                // The container is made visible at the start of either slide, so the list is drawn
                // while it moves in or out.
                recyclerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE hides the list but keeps its space, unlike GONE, and the icon switches
                // to leftIcon so the next tap opens the panel.
                recyclerContainer.setVisibility(View.INVISIBLE);
                bookmarkIv.setImageDrawable(leftIcon);
                isAnimating = false;
                isOpened = false;
            }
        });

        openAnimatorSet = new AnimatorSet();
        ObjectAnimator openAnimator = ObjectAnimator.ofFloat(getView(), "translationX", offset, 0);
        openAnimatorSet.setDuration(300).play(openAnimator);
        openAnimatorSet.setInterpolator(new LinearInterpolator());
        openAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                recyclerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bookmarkIv.setImageDrawable(rightIcon);
                isAnimating = false;
                isOpened = true;
            }
        });

    }

    private void initBookMarkDrawable(Context context) {
        // rightIcon is the same image rotated 180 degrees, so the two icons face opposite ways;
        // the bitmap is cut to the drawable's intrinsic size as it is rotated.
        leftIcon = ContextCompat.getDrawable(context, R.drawable.bjy_pb_icon_player_back);
        Matrix matrix = new Matrix();
        matrix.postRotate(180);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bjy_pb_icon_player_back);
        rightIcon = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(bitmap, 0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight(), matrix, true));
    }

    private void initView(Context context) {
        bookmarkIv = (ImageView) findViewById(R.id.keyframe_bookmark);
        recyclerContainer = (FrameLayout) findViewById(R.id.keyframe_recycler_container);
        keyframeRecycler = (RecyclerView) findViewById(R.id.keyframe_recycler);
        keyframeRecycler.setLayoutManager(new LinearLayoutManager(context));

        // 4 dp converted to pixels, used as the corner radius of the bookmark background.
        int radius = DisplayUtils.dip2px(context, 4);

        bookmarkIv.setBackground(new DrawableBuilder()
                .solidColor(Color.parseColor("#cc313847"))
                .cornerRadii(radius, 0, 0, radius)
                .build());
        if (isOpened) {
            bookmarkIv.setImageDrawable(rightIcon);
        } else {
            bookmarkIv.setImageDrawable(leftIcon);
        }
        recyclerContainer.setBackgroundColor(Color.parseColor("#cc313847"));
        // Each branch first cancels the opposite animation and snaps translationX to the start of
        // the one it runs, so a slide always begins from a fixed position; the open branch uses
        // the container's current width, e.g. 200 px, as the shut position.
        bookmarkIv.setOnClickListener(v -> {
            if (isAnimating) {
                return;
            }

            if (isOpened) {
                openAnimatorSet.cancel();
                getView().setTranslationX(0);
                closeAnimatorSet.start();
            } else {
                closeAnimatorSet.cancel();
                getView().setTranslationX(recyclerContainer.getWidth());
                openAnimatorSet.start();
            }
        });
        // Outside landscape this hides the view at once, and no animations are built.
        updateShowState(true);
    }

    private void updateAdapter(int code) {
        switch (code) {
            case -80040:
                // The adapter is replaced only when none is set or its class is not exactly
                // KeyFrameAdapter, so repeated -80040 events keep the existing adapter and
                // onCustomEvent only resets its data.
                BaseAdapter adapter = (BaseAdapter) keyframeRecycler.getAdapter();
                if (adapter == null || adapter.getClass() != KeyFrameAdapter.class) {
                    KeyFrameAdapter keyFrameAdapter = new KeyFrameAdapter(getContext(), getStateGetter().getDuration(), item -> {
                        // Offsets are whole seconds, so the ceiling is exact: "00:01:05" gives
                        // 65000 ms and a seek target of 65.
                        mSeekProgress = (int) Math.ceil(timeToMillis(item.timeOffset) / 1000.0);
                        // debounce: only the last selection within 300 ms triggers a seek
                        keyframeRecycler.removeCallbacks(mSeekEventRunnable);
                        keyframeRecycler.postDelayed(mSeekEventRunnable, 300);
                        return null;
                    });
                    keyframeRecycler.setAdapter(keyFrameAdapter);
                    keyFrameAdapter.bindRecycler(keyframeRecycler);
                    this.adapter = keyFrameAdapter;
                }
                break;
            default:
                break;
        }
    }

    // parses an "HH:mm:ss" offset into milliseconds
    public long timeToMillis(String time) {
        String[] split = time.split(":");

        // Each part is parsed as an int and multiplied by a long constant, so the sum is computed
        // in long: "01:02:03" gives 3600000 + 120000 + 3000 = 3723000. Fewer than three parts
        // throws ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException,
        // and parts after the third are ignored.
        return Integer.parseInt(split[0]) * (60 * 60 * 1000L) + Integer.parseInt(split[1]) * (60 * 1000L) + Integer.parseInt(split[2]) * 1000L;
    }

    private void updateShowState(boolean show) {
        // The view is shown only when both landscape and show hold; any other combination sets it
        // GONE.
        if (isLandscape && show) {
            getView().setVisibility(View.VISIBLE);
            if (openAnimatorSet == null || closeAnimatorSet == null) {
                // Posting defers initAnimation until the container has been measured, so the slide
                // width is not zero; once both sets exist, no further posts are made.
                recyclerContainer.post(() -> {
                    initAnimation();
                });
            }
        } else {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onComponentEvent(int eventCode, Bundle bundle) {
        super.onComponentEvent(eventCode, bundle);
        // -80034 shows or hides the panel from "bool_data"; -80002 passes "int_data" to the
        // adapter's update.
        switch (eventCode) {
            case -80034:
                updateShowState(bundle.getBoolean("bool_data"));
                break;
            case -80002:
                if (adapter != null) {
                    adapter.update(bundle.getInt("int_data"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected View onCreateComponentView(Context context) {
        // Inflated without a parent, so no layout params come from a container here.
        return View.inflate(context, R.layout.bjy_pb_layout_keyframe_component, null);
    }

    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
        super.onCustomEvent(eventCode, bundle);
        switch (eventCode) {
            case -80040:
                updateAdapter(eventCode);
                List<? extends KeyFrameBean> list = getList(eventCode, bundle);
                // Checks the recycler's adapter rather than the field; when there is no adapter or
                // no list, the whole component is hidden.
                if (keyframeRecycler.getAdapter() != null && list != null) {
                    adapter.setData(list);
                } else {
                    getView().setVisibility(View.GONE);
                }
                break;
            // -80006 re-runs updateShowState(true), which also builds the animations if they are
            // still missing.
            case -80006:
                updateShowState(true);
                break;
        }
    }

    @Override
    protected void setKey() {
        key = "keyframe_sign_component";
    }

    /**
     * Seek target in seconds, set by the item callback; -1 means nothing has been selected, and
     * the runnable then does nothing.
     */
    private int mSeekProgress = -1;
    private Runnable mSeekEventRunnable = () -> {
        if (mSeekProgress < 0) {
            return;
        }

        // A pooled bundle carries the seconds under "int_data" to requestSeek; the runnable runs
        // on the recycler's message queue after the 300 ms delay.
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", mSeekProgress);
        requestSeek(bundle);
    };

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        super.onPlayerEvent(eventCode, bundle);
        switch (eventCode) {
            // -99019 forwards "int_data" to the adapter in the same way as component event -80002.
            case -99019:
                if (adapter != null){
                    adapter.update(bundle.getInt("int_data"));
                }
                break;
        }
    }
}
