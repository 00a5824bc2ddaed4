/*
 * Ordinals follow declaration order, DIRECT 0 through DISABLED 3.
 */
package influence;

/**
 * How an outcome was influenced: DIRECT fills the direct source body, INDIRECT the indirect one.
 */
public enum InfluenceChannel {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED
}
