// Stands in for an emoticon of the vendor's playback SDK (com.baijiayun.playback.bean.models.imodels);
// the comment screens know it by type only.
package com.baijiayun.playback.bean.models.imodels;

public interface IExpressionModel {
}
