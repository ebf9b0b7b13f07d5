/*
 * Shows a month calendar for the logged-in user, marking days that have classes and listing the
 * courses below it. On startup, processLogic sends the current time in seconds to the presenter as
 * selectedDate, and setCalendar later passes that same value to getCourseList. The presenter
 * answers through setCalendar, which sets the day markers and asks for a fresh course page, and
 * then setListData, which fills the list shared with CourseAdapter. Row buttons either go through
 * the CourseActionListener, which the presenter answers with setToken or setBackToken, or navigate
 * directly by ARouter path. Clicks on previews, course rows and replays also send analytics events
 * through UmengHelper.
 */
package com.nj.baijiayun.module_main.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtils;
import com.nj.baijiayun.basic.utils.StatusBarUtils;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.bean.WheelBean;
import com.nj.baijiayun.module_common.constant.SpConstants;
import com.nj.baijiayun.module_common.widget.dialog.CustomCommonBottomDialog;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.CalendarBean;
import com.nj.baijiayun.module_main.bean.CourseBean;
import com.nj.baijiayun.module_main.mvp.contract.CalendarContract;
import com.nj.baijiayun.module_public.bean.BackTokenBean;
import com.nj.baijiayun.module_public.bean.TokenBean;
import com.nj.baijiayun.module_common.helper.RefreshHelper;
import com.nj.baijiayun.module_public.manager.UserManager;
import com.nj.baijiayun.module_public.helper.ClickUtil;
import com.nj.baijiayun.module_public.helper.videoplay.LiveRoomLauncher;
import com.nj.baijiayun.module_public.widget.TagSpan;
import com.nj.baijiayun.refresh.smartrv.NxRefreshLayout;
import com.umeng.analytics.UmengHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/calendar")
public class CalendarActivity extends BaseAppActivity<CalendarContract.CalendarPresenter>
        implements CalendarContract.CalendarView {
    /**
     * Epoch seconds as a decimal string, sent to both getCalendar and getCourseList; it stays
     * empty if the user was not logged in at startup.
     */
    String selectedDate = "";
    @Inject
    CalendarContract.CalendarPresenter calendarPresenter;
    ScheduleLayout scheduleLayout;

    /**
     * The same list instance is handed to CourseAdapter, so setListData changes it in place and
     * then notifies the adapter instead of replacing it.
     */
    List<CourseBean> courseList;

    private ScheduleRecyclerView scheduleRecyclerView;
    private CourseAdapter courseAdapter;

    TextView dateTitle;
    ImageView nextMonthButton, lastMonthButton;
    private NxRefreshLayout refreshLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    private ImageView backButton;
    TextView todayText;


    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_calendar;
    }

    @Override
    public void initAppStatusBar() {
        // Makes the status bar translucent and hides the toolbar before StatusBarUtils styles the
        // bar, so the layout draws its own header.
        setTranslucentBar();
        hideToolBar();
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        scheduleLayout = findViewById(R.id.slSchedule);
        refreshLayout = findViewById(R.id.refreshLayout);
        RefreshHelper.initRefreshLayout(getActivity(), refreshLayout);

        courseList = new ArrayList<>();
        // The list sits inside ScheduleLayout, which supplies its own RecyclerView, so the
        // manager, animator and adapter are attached to that view.
        scheduleRecyclerView = scheduleLayout.getSchedulerRecyclerView();


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        scheduleRecyclerView.setLayoutManager(manager);
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turns off change animations, so notifyDataSetChanged rebinds rows in place without a
        // crossfade.
        itemAnimator.setSupportsChangeAnimations(false);
        scheduleRecyclerView.setItemAnimator(itemAnimator);

        courseAdapter = new CourseAdapter(getActivity(), courseList);
        scheduleRecyclerView.setAdapter(courseAdapter);

        dateTitle = findViewById(R.id.tv_select_day);
        nextMonthButton = findViewById(R.id.iv_next_month);
        lastMonthButton = findViewById(R.id.iv_last_month);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added; a MONTH of 0 prints as month 1 after
        // the year.
        dateTitle.setText(String.format("%d年%d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        noDataImage = findViewById(R.id.iv_no_data);
        noDataText = findViewById(R.id.tv_no_data);
        backButton = findViewById(R.id.iv_back);
        todayText = findViewById(R.id.tv_today);
    }

    @Override
    public void loadFinish(boolean success) {
        // Ends the pull-to-refresh or load-more indicator, passing on whether the request
        // succeeded.
        RefreshHelper.finishLoad(success, refreshLayout);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // With no logged-in user nothing is requested, and the calendar and list stay empty.
        if (UserManager.getInstance().isLogin()) {
            // current time in seconds
            selectedDate = String.valueOf(System.currentTimeMillis() / 1000);
            if (!TextUtils.isEmpty(selectedDate)) {
                mPresenter.getCalendar(selectedDate);
            }
        }
    }

    @Override
    public void registerListener() {
        backButton.setOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // The month arrows only move the embedded month calendar; any reload after that goes
        // through the handlers registered below.
        nextMonthButton.setOnClickListener(v -> scheduleLayout.getMonthCalendar().nextMonth());
        lastMonthButton.setOnClickListener(v -> scheduleLayout.getMonthCalendar().lastMonth());

        // Set after the adapter exists in initView, so this method depends on initView having run
        // first.
        courseAdapter.setListener(new CourseActionHandler(this));
        scheduleLayout.setWeekMonthChangeListener(new WeekMonthChangeHandler(this));
        scheduleLayout.setOnCalendarClickListener(new CalendarClickHandler(this));

    }

    @Override
    public void dataSuccess(List data, boolean hasNext) {
    }

    @Override
    public void setCalendar(CalendarBean data) {
        // Old markers are cleared first, so days from an earlier response do not stay marked.
        scheduleLayout.clearTaskHints();
        List<Integer> list = new ArrayList<>();

        for (String date : data.getTime_list()) {
            String[] split = date.split("-");
            // Each entry is split on "-" and only the third part is kept as a day of the month; an
            // entry whose third part is "07" adds the number 7. An entry with fewer than three
            // parts throws.
            list.add(Integer.valueOf(split[2]));
        }
        scheduleLayout.addTaskHints(list);
        //刷新数据
        mPresenter.getCourseList(selectedDate, true);
    }

    @Override
    public void setListData(List<CourseBean> data, boolean isRefresh) {
        // Only a refresh updates the empty-state views and clears old rows; a later page just
        // appends, so an empty later page leaves the views as they were.
        if (isRefresh) {
            if (data.size() == 0) {
                noDataImage.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.VISIBLE);
            } else {
                noDataImage.setVisibility(View.GONE);
                noDataText.setVisibility(View.GONE);
            }

            courseList.clear();
        }
        courseList.addAll(data);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setToken(TokenBean token) {
        // Room type comes as a string and is parsed to an int, so a non-numeric value throws
        // NumberFormatException before the room opens.
        LiveRoomLauncher.getInstance().enterRoom(this, Integer.parseInt(token.getRoom_type()), token.getUser_name(),
                token.getRoom_id(), token.getUser_avatar(), token.getUser_role(),
                String.valueOf(token.getUser_number()), token.getSign());
    }

    /**
     * Positions are adapter indexes taken at bind time; the activity resolves them against
     * courseList.
     */
    interface CourseActionListener {
        void onViewReplay(int position);

        void onStartClass(int position);
    }

    /**
     * Inner, non-static adapter, so row clicks can call the activity's trackReplayClick.
     */
    class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

        private Context context;
        private List<CourseBean> courses;
        private CourseActionListener listener;

        public CourseAdapter(Context context, List<CourseBean> courses) {
            this.context = context;
            this.courses = courses;
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        @Override
        @NonNull
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View layoutView = LayoutInflater.from(context).inflate(R.layout.main_item_calendar_course, viewGroup, false);
            return new CourseViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull CourseViewHolder viewHolder, int position) {
            CourseBean course = courses.get(position);
            viewHolder.statusText.setText(course.getCourseStatusName());
            // Only a course in progress gets the highlighted background and orange text; every
            // other status uses the muted style.
            if (course.getCourse_status() == CourseBean.STATUS_GOING_ON) {
                viewHolder.statusText.setBackgroundResource(R.drawable.public_bg_studay_course_status_beginning);
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.main_FE6C0D));
            } else {
                viewHolder.statusText.setBackgroundResource(R.drawable.public_bg_studay_course_status);
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.main_A1A1A8));
            }
            viewHolder.teacherText.setText("授课：" + course.getTeacher_name());
            // Course type "1", "2" or "3" picks an icon; other values set no icon here.
            switch (course.getCourse_type()) {
                case "1":
                    viewHolder.typeIcon.setBackgroundResource(R.drawable.main_icon_studay_yiduiyi);
                    break;
                case "2":
                    viewHolder.typeIcon.setBackgroundResource(R.drawable.main_icon_studay_banzu);
                    break;
                case "3":
                    viewHolder.typeIcon.setBackgroundResource(R.drawable.main_icon_studay_zhiboke);
                    break;
            }

            String subject = course.getCourse_subject();
            // The subject is put before the topic, and the TagSpan covers exactly the subject's
            // characters, from 0 to subject.length(), so it shows as a styled tag ahead of the
            // plain topic.
            SpannableStringBuilder builder = new SpannableStringBuilder(subject + course.getCourse_topic());
            TagSpan tagSpan = new TagSpan(context, "");
            tagSpan.setText(course.getCourse_subject())
                    .setTextColor(R.color.black)
                    .setBold(true)
                    .setBackgroundColor(R.color.white).build();
            builder.setSpan(tagSpan, 0, subject.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.titleText.setText(builder);


            viewHolder.timeText.setText(course.getCourse_slot() + "  |  " + course.getCls_duration() + "分钟");
            // The status checks run in order and show at most the buttons of the first match; a
            // course matching none hides both buttons.
            if (course.isNotStart()) {
                viewHolder.writeButton.setText("预习资料");
                viewHolder.writeButton.setVisibility(View.VISIBLE);
                viewHolder.redButton.setVisibility(View.GONE);
                viewHolder.writeButton.setOnClickListener(v -> {
                    // ClickUtil.isFastClick filters rapid repeat taps, so one tap does not open
                    // two screens or log two events.
                    if (!ClickUtil.isFastClick()) {
                        ARouter.getInstance().build("/course/xd_detail_info")
                                .withInt("courseId", course.getCourse_id())
                                .withString("courseType", course.getCourse_type()).navigation();
                        viewPreviewMaterials();
                    }
                });
            } else if (course.isGoingOn()) {
                viewHolder.redButton.setText("开始上课");
                viewHolder.redButton.setVisibility(View.VISIBLE);
                viewHolder.writeButton.setVisibility(View.GONE);
                viewHolder.redButton.setOnClickListener(v -> {
                    if (!ClickUtil.isFastClick()) {
                        // With a listener the activity starts the class; without one the tap falls
                        // back to opening the course detail page.
                        if (listener != null) {
                            listener.onStartClass(position);
                        } else {
                            ARouter.getInstance().build("/course/xd_detail_info")
                                    .withInt("courseId", course.getCourse_id())
                                    .withString("courseType", course.getCourse_type()).navigation();
                        }
                    }
                });

            } else if (course.isEnd()) {
                viewHolder.writeButton.setText("查看回放");
                viewHolder.redButton.setText("评价老师");
                // Replay is offered only when transcoding_status is exactly "1"; the evaluate
                // button shows for any ended course.
                if (TextUtils.equals(course.getTranscoding_status(), "1")) {
                    viewHolder.writeButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.writeButton.setVisibility(View.GONE);
                }
                viewHolder.redButton.setVisibility(View.VISIBLE);
                viewHolder.writeButton.setOnClickListener(v -> {
                    if (!ClickUtil.isFastClick()) {
                        // Without a listener the replay tap does nothing, and no analytics event
                        // is sent.
                        if (listener != null) {
                            listener.onViewReplay(position);
                            trackReplayClick(course);
                        }
                    }
                });
                viewHolder.redButton.setOnClickListener(v -> {
                    if (!ClickUtil.isFastClick()) {
                        // The evaluate route takes courseId as a string, while the detail route
                        // above takes it as an int.
                        ARouter.getInstance().build("/course/evaluate")
                                .withString("courseId", String.valueOf(course.getCourse_id()))
                                .withString("courseType", course.getCourse_type()).navigation();
                    }
                });
            } else {
                viewHolder.redButton.setVisibility(View.GONE);
                viewHolder.writeButton.setVisibility(View.GONE);
            }


            // Tapping anywhere on the row logs a study-course event and then opens the course
            // detail page.
            viewHolder.dayCourseLayout.setOnClickListener(v -> {
                if (!ClickUtil.isFastClick()) {
                    viewStudyCourse();
                    ARouter.getInstance().build("/course/xd_detail_info")
                            .withInt("courseId", course.getCourse_id())
                            .withString("courseType", course.getCourse_type()).navigation();
                }
            });


        }

        public void setListener(CourseActionListener listener) {
            this.listener = listener;
        }

        class CourseViewHolder extends RecyclerView.ViewHolder {
            private TextView teacherText, timeText, titleText, statusText, writeButton, redButton;
            private RelativeLayout dayCourseLayout;
            private ImageView typeIcon;

            public CourseViewHolder(@NonNull View itemView) {
                super(itemView);
                dayCourseLayout = itemView.findViewById(R.id.rl_day_course);
                statusText = itemView.findViewById(R.id.tv_course_status);
                teacherText = itemView.findViewById(R.id.tv_teacher);
                titleText = itemView.findViewById(R.id.tv_course_title);
                timeText = itemView.findViewById(R.id.tv_course_time);
                writeButton = itemView.findViewById(R.id.tv_course_write_bt);
                redButton = itemView.findViewById(R.id.tv_course_red_bt);
                typeIcon = itemView.findViewById(R.id.iv_course_type);
            }
        }

    }

    @Override
    public void setBackToken(BackTokenBean data, String userName) {
        List<String> classInData = data.getClass_in_data();

        // Several replay sources lead to a chooser dialog; with none, the single playback room in
        // room_id is used.
        if (classInData != null && classInData.size() > 0) {
            showReplayChoices(classInData, userName);
        } else {
            // An empty room_id means no replay exists, so a toast is shown and no room is opened.
            if (TextUtils.isEmpty(data.getRoom_id())) {
                showToastMsg("暂无回放");
                return;
            }
            LiveRoomLauncher.getInstance().enterPlaybackRoom(this, data.getToken(), data.getRoom_id(), userName,
                    String.valueOf(UserManager.getInstance().getUserId()));
        }
    }

    /**
     * Holds the most recent replay chooser; each call to showReplayChoices replaces it with a new
     * dialog.
     */
    CustomCommonBottomDialog bottomDialog;

    private void showReplayChoices(List<String> classInData, String userName) {
        List<WheelBean> dataResource = new ArrayList<>();
        for (int i = 0; i < classInData.size(); i++) {
            // Each source keeps its value and gets a one-based label, so two sources show as "视频1"
            // and "视频2".
            dataResource.add(new WheelBean(classInData.get(i), "视频" + (i + 1)));
        }

        bottomDialog = new CustomCommonBottomDialog(getActivity());
        // The wheel starts on the first source, index 0.
        bottomDialog.setData(dataResource, 0);
        bottomDialog.show();
        bottomDialog.setConfirmListener(new ReplayConfirmListener(this, userName));


    }

    final void trackReplayClick(CourseBean bean){
        HashMap<String, Object> params = new HashMap<>();
        // Grade is read from shared preferences and falls back to an empty string when it was
        // never saved.
        params.put("replay_grade", SharedPrefsUtils.getString(CalendarActivity.this, SpConstants.SP_NAME, SpConstants.KEY_GRADE, ""));
        params.put("replay_type",bean.getCourseTypeName());
        params.put("replay_subject",bean.getCourse_subject());
        params.put("replay_name",bean.getCourse_topic());
        params.put("replay_userid",UserManager.getInstance().getUserId());
        UmengHelper.getInstance().onEventObject(CalendarActivity.this, "replay_click", params);
    }

    /**
     * Static, so the analytics call uses the application context from AppUtils rather than an
     * activity.
     */
    static void viewStudyCourse() {
        trackStudyCourse();
    }

    static void viewPreviewMaterials() {
        trackPreviewMaterials();
    }

    private static void trackPreviewMaterials() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("previewmaterials_userid", UserManager.getInstance().getUserId());
        UmengHelper.getInstance().onEventObject(AppUtils.getContext(), "previewmaterials_click", params);
    }

    private static void trackStudyCourse() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("viewcourse_userid", UserManager.getInstance().getUserId());
        UmengHelper.getInstance().onEventObject(AppUtils.getContext(), "studycourse_click", params);
    }


}
