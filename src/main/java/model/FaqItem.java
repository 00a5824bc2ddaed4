/*
 * Gson fills question and answer as text; either is null when its key is missing.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A question and its answer.
 */
public final class FaqItem {

    @SerializedName("question")
    public String question;

    @SerializedName("answer")
    public String answer;

    public final String getQuestion() {
        return this.question;
    }

    public final String getAnswer() {
        return this.answer;
    }
}
