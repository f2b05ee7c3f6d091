/*
 * Callback interface invoked with the reward a user has earned.
 */
package elrelix;

public interface RewardListener {
    void onUserEarnedReward(EarnedReward reward);
}
