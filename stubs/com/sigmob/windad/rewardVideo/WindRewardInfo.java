// Stand-in for the outside ad SDK com.sigmob.windad: it serves no ads.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
