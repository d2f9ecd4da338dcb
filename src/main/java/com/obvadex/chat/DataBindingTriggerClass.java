/*
 * Empty class whose only content is the BindingBuildInfo annotation on it.
 */
package com.obvadex.chat;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
