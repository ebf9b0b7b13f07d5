// Stands in for the vendor's playback servers: the videos (with their PPT pages, outline, key frames,
// quizzes and comments) and the playback rooms, held in memory, seeded from playback-seed.json beside
// this file. Requests that write change what later ones read.
package com.baijiayun.playback.dataloader;

import com.baijiayun.network.request.VideoQuizAnswerModel;
import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.videoplayer.bean.SectionItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.bean.VideoQuizBean;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlaybackStore {

    private static PlaybackStore instance;

    static class Video {
        long videoId;
        String token;
        VideoItem item;
        List<VideoQuizBean> quizzes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Room {
        long roomId;
        String token;
        VideoItem item;
    }

    static class Comment extends LPCommentDataModel.LPCommentItemModel {
        Set<String> likers = new HashSet<>();
    }

    private List<Video> videos = new ArrayList<>();
    private List<Room> rooms = new ArrayList<>();
    /** Options picked, by quiz id and user number. */
    private final Map<String, List<Integer>> answers = new HashMap<>();
    private int nextCommentId = 1000;
    /** While true the servers can't be reached: every comment request fails. */
    public transient volatile boolean offline;

    public static synchronized PlaybackStore get() {
        if (instance == null) {
            try (InputStream in = PlaybackStore.class.getResourceAsStream("playback-seed.json")) {
                instance = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), PlaybackStore.class);
            } catch (Exception e) {
                throw new IllegalStateException("playback-seed.json is not on the class path", e);
            }
            for (Video video : instance.videos) {
                withSection(video.item);
            }
            for (Room room : instance.rooms) {
                withSection(room.item);
            }
        }
        return instance;
    }

    private static void withSection(VideoItem item) {
        if (item.videoInfo == null) {
            item.videoInfo = new SectionItem();
            item.videoInfo.title = item.videoTitle;
        }
    }

    /** The video, or null when there is none with this id or the token is not its token. */
    public synchronized VideoItem video(long videoId, String token) {
        Video video = find(videoId);
        return video != null && video.token.equals(token) ? video.item : null;
    }

    /** The room's recording, or null when there is no such room or the token is not its token. */
    public synchronized VideoItem room(long roomId, String token) {
        for (Room room : rooms) {
            if (room.roomId == roomId && room.token.equals(token)) {
                return room.item;
            }
        }
        return null;
    }

    private Video find(long videoId) {
        for (Video video : videos) {
            if (video.videoId == videoId) {
                return video;
            }
        }
        return null;
    }

    /** The video that "Bearer token" opens; throws for an unknown video or a wrong token. */
    private Video authorized(String auth, String videoId) {
        if (offline) {
            throw new IllegalStateException("网络连接失败");
        }
        Video video;
        try {
            video = find(Long.parseLong(videoId));
        } catch (NumberFormatException e) {
            video = null;
        }
        if (video == null) {
            throw new IllegalArgumentException("视频不存在");
        }
        if (!("Bearer " + video.token).equals(auth)) {
            throw new IllegalArgumentException("token 无效");
        }
        return video;
    }

    synchronized LPCommentDataModel comments(String auth, String videoId, int page, int pageSize) {
        Video video = authorized(auth, videoId);
        LPCommentDataModel data = new LPCommentDataModel();
        data.total = video.comments.size();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < Math.min(from + pageSize, video.comments.size()); i++) {
            Comment comment = video.comments.get(i);
            LPCommentDataModel.LPCommentItemModel item = new LPCommentDataModel.LPCommentItemModel();
            item.id = comment.id;
            item.userName = comment.userName;
            item.avatar = comment.avatar;
            item.content = comment.content;
            item.createTime = comment.createTime;
            item.likeCount = comment.likeCount;
            item.isLike = comment.likers.contains(auth);
            data.comments.add(item);
        }
        return data;
    }

    synchronized boolean addComment(String auth, String videoId, String content, String avatar) {
        Video video = authorized(auth, videoId);
        if (content == null || content.trim().isEmpty()) {
            throw new IllegalArgumentException("评论内容不能为空");
        }
        Comment comment = new Comment();
        comment.id = "c" + nextCommentId++;
        comment.content = content;
        comment.avatar = avatar;
        comment.createTime = System.currentTimeMillis();
        video.comments.add(0, comment);
        return true;
    }

    synchronized boolean like(String auth, String videoId, String commentId, boolean like) {
        Comment comment = comment(authorized(auth, videoId), commentId);
        if (like ? comment.likers.add(auth) : comment.likers.remove(auth)) {
            comment.likeCount += like ? 1 : -1;
        }
        return true;
    }

    synchronized boolean delete(String auth, String videoId, String commentId) {
        Video video = authorized(auth, videoId);
        return video.comments.remove(comment(video, commentId));
    }

    private static Comment comment(Video video, String commentId) {
        for (Comment comment : video.comments) {
            if (comment.id.equals(commentId)) {
                return comment;
            }
        }
        throw new IllegalArgumentException("评论不存在");
    }

    /** The video's quizzes this user has not answered yet, in time order as seeded. */
    synchronized List<VideoQuizBean> quizzes(String token, String videoId, String userNumber) {
        Video video = authorized("Bearer " + token, videoId);
        List<VideoQuizBean> open = new ArrayList<>();
        for (VideoQuizBean quiz : video.quizzes) {
            if (!answers.containsKey(quiz.id + "/" + userNumber)) {
                open.add(quiz);
            }
        }
        return open;
    }

    synchronized boolean answer(String videoId, VideoQuizAnswerModel model) {
        Video video = authorized("Bearer " + model.token, videoId);
        for (VideoQuizBean quiz : video.quizzes) {
            if (quiz.id.equals(model.quizId)) {
                answers.put(quiz.id + "/" + model.userNumber, new ArrayList<>(model.answers));
                return true;
            }
        }
        throw new IllegalArgumentException("测验不存在");
    }
}
