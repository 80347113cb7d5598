// Stand-in for the GroMore ad SDK (not served): the reward handed to onRewardVerify.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
