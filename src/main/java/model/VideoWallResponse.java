package model;

/**
 * The video wall and the chances left, in the same shape as a game's answer.
 */
public final class VideoWallResponse extends FunGameResponse {
}
