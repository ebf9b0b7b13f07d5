/*
 * Shows one teacher's profile page. initParams reads the teacher id from the launching intent, and
 * initView finds the views and ties the embedded video view to the player from
 * BjyBackGroupService. processLogic then asks the presenter to load the profile. Through the
 * TeacherView interface the presenter can read the id with getTeacherId and passes the result to
 * setTeacherInfo, which fills in the avatar, grade, subject, name and description, and loads the
 * intro video when a URL is present.
 */
package com.nj.baijiayun.module_course.ui.wx.teacher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.SectionItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.bumptech.glide.Glide;
import com.nj.baijiayun.basic.utils.StatusBarUtils;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.TeacherInfoBean;
import com.nj.baijiayun.sdk_player.service.BjyBackGroupService;
import com.nj.baijiayun.sdk_player.ui.FullCanBackPlayActivity;
import com.nj.baijiayun.sdk_player.utils.PlayerUtils;
import com.nj.baijiayun.sdk_player.widget.NjBjyVideoView;

import java.util.ArrayList;

/**
 * 名师详情
 */
public class TeacherDetailsActivity extends BaseAppActivity<TeacherPresenter> implements TeacherView {

    /**
     * Taken from the "teacherId" intent extra in initParams and returned unchanged by
     * getTeacherId; null when the extra is missing.
     */
    private String teacherId;
    private ImageView headerImage;
    private TextView gradeText;
    private TextView subjectText;
    /**
     * Only setTeacherInfo makes this view visible, and only after it has loaded a non-empty intro
     * video URL into it.
     */
    private NjBjyVideoView playerview;
    private TextView tvBasicInfo;
    private TextView tvTeacherName;
    private ImageView backImage;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_teacher_details;
    }

    @Override
    public void initAppStatusBar() {
        setTranslucentBar();
        StatusBarUtils.applyStatusBarStyle(this);
    }

    @Override
    protected void initParams() {
        super.initParams();
        teacherId = getIntent().getStringExtra("teacherId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();
        headerImage = findViewById(R.id.iv_header);
        gradeText = findViewById(R.id.tv_grade);
        subjectText = findViewById(R.id.tv_subject);
        playerview = findViewById(R.id.playerview);
        tvBasicInfo = findViewById(R.id.tv_basic_info);
        tvTeacherName = findViewById(R.id.tv_teacher_name);

        // The player comes from BjyBackGroupService, so it can still hold earlier playback; after
        // the custom event is dispatched, stop() halts it before this screen loads its own video.
        playerview.initPlayer(BjyBackGroupService.getPlayer(this));
        playerview.getComponentContainer().dispatchCustomEvent(-80020, null);
        playerview.getVideoPlayer().stop();
        PlayerUtils.bindVideoView(playerview);

        // Event -80006 opens FullCanBackPlayActivity and -80007 takes the same path as a back
        // press; every other event code is ignored.
        playerview.setComponentEventListener((eventCode, bundle) -> {
            if (eventCode == -80006) {
                startActivity(new Intent(getActivity(), FullCanBackPlayActivity.class));
            } else if (eventCode == -80007) {
                onBackPressedSupport();
            }

        });
        playerview.setVideoSizeCallBack(PlayerUtils::updateVideoSize);
        backImage = findViewById(R.id.iv_back);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Runs after initView has found the views, so the later setTeacherInfo callback has
        // targets to write into.
        mPresenter.loadTeacherInfo();
    }

    @Override
    protected void registerListener() {
        backImage.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean needMultipleStatus() {
        return false;
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public void setTeacherInfo(TeacherInfoBean teacherInfoBean) {
        Glide.with(this).load(teacherInfoBean.getTeacher_avatar()).circleCrop().into(headerImage);
        // String concatenation turns a null grade or subject into the text "null" inside the
        // markup.
        String grade = "<font color=#9B9C9B>授课年级：<font/>  <font color=#363837>" + teacherInfoBean
                .getGrade() + "<font/>";
        String subject = "<font color=#9B9C9B>授课科目：<font/>  <font color=#363837>" + teacherInfoBean.getSubject() + "<font/>";

        // API 24 and above use the flags overload of Html.fromHtml; older releases only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gradeText.setText(Html.fromHtml(grade, Html.FROM_HTML_MODE_LEGACY));
            subjectText.setText(Html.fromHtml(subject, Html.FROM_HTML_MODE_LEGACY));
        } else {
            gradeText.setText(Html.fromHtml(grade));
            subjectText.setText(Html.fromHtml(subject));
        }
        tvBasicInfo.setText(teacherInfoBean.getTeacher_details());
        tvTeacherName.setText(teacherInfoBean.getTeacher_name());
        // Without a video URL the player is never loaded and keeps its layout visibility. With
        // one, pause() runs right after setup so the clip waits for the user to start it.
        if (!TextUtils.isEmpty(teacherInfoBean.getTeacher_details_mp4())) {
            VideoItem videoItem = createVideoItem(teacherInfoBean.getTeacher_details_mp4(), "");
            playerview.setupOnlineVideoWithUrl(videoItem);
            playerview.pause();
            playerview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Wraps a bare URL into the VideoItem passed to setupOnlineVideoWithUrl. It holds one empty
     * definition entry, "high" as the default definition, and a PlayInfo whose high entry has a
     * single CDN with the same URL. reportInterval is 60 * 2 = 120 and partnerId is 0; the title
     * is whatever the caller passes, an empty string from setTeacherInfo.
     */
    private VideoItem createVideoItem(String video_url, String title) {
        VideoItem mVideoItem = new VideoItem();
        mVideoItem.url = video_url;

        ArrayList<VideoItem.DefinitionItem> definition_list = new ArrayList<>();
        definition_list.add(new VideoItem.DefinitionItem());
        mVideoItem.definition = definition_list;
        mVideoItem.vodDefaultDefinition = "high";

        VideoItem.PlayInfo playInfo = new VideoItem.PlayInfo();
        playInfo.high = new PlayItem();
        playInfo.high.cdnList = new CDNInfo[1];
        playInfo.high.cdnList[0] = new CDNInfo();
        playInfo.high.cdnList[0].url = video_url;
        mVideoItem.playInfo = playInfo;

        mVideoItem.reportInterval = 60 * 2;

        SectionItem videoInfo = new SectionItem();
        videoInfo.partnerId = 0;
        videoInfo.title = title;
        mVideoItem.videoInfo = videoInfo;
        return mVideoItem;
    }
}
