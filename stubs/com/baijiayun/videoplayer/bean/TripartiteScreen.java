// Stands in for a video's "tripartite screen" data of the vendor's player SDK
// (com.baijiayun.videoplayer.bean): the PPT the teacher showed and, for each page shown, when and its
// outline text.
package com.baijiayun.videoplayer.bean;

import java.util.ArrayList;
import java.util.List;

public class TripartiteScreen {

    public Txt txt = new Txt();
    public Ppt ppt = new Ppt();

    public static class Txt {
        /** The pages in the order they were shown. */
        public List<Content> content = new ArrayList<>();
    }

    public static class Content {
        /** Second of the video the page was shown at. */
        public int time;
        /** Page number in the PPT. */
        public int page;
        /** The page's outline text. */
        public String text;
    }

    /** The PPT's page images are {baseUrl}/{fid}_{sn}_{page}.png. */
    public static class Ppt {
        public Url url = new Url();
        public String fid;
        public String sn;
    }

    public static class Url {
        public String baseUrl;
    }
}
