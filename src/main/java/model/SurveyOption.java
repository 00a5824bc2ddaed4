/*
 * Unlike the other models, it has no JSON key names; the constructor sets its three final fields
 * once.
 */
package model;

/**
 * One answer of a profile question: its label, its icon and the code stored as the answer.
 */
public final class SurveyOption {
    public final String label;
    public final int icon;
    public final String code;

    public SurveyOption(String label, int icon, String code) {
        this.label = label;
        this.icon = icon;
        this.code = code;
    }
}
