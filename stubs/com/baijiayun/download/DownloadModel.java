// Stands in for a finished download of the vendor's download SDK (com.baijiayun.download): where the
// video file was saved.
package com.baijiayun.download;

import java.io.File;
import java.io.Serializable;

public class DownloadModel implements Serializable {

    public String targetFolder;
    public String targetName;

    public String getVideoFilePath() {
        return new File(targetFolder, targetName).getPath();
    }
}
