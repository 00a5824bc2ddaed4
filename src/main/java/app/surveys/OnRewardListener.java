package app.surveys;

/**
 * Callback with one no-argument method, onReward; no reward amount reaches the listener.
 */
public interface OnRewardListener {
    void onReward();
}
