/*
 * Empty class carrying only the data-binding build-info annotation.
 */
package com.lorlarel.xuedawangxiao;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingConfig {
}
