package model;

/**
 * The result of collecting a game reward: status "201" on success and the new coin balance.
 */
public final class FunRewardsResponse extends StatusResponse {
}
