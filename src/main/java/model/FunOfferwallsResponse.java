/*
 * Gson maps the backend's offerwall list into these fields. The data array becomes a list of
 * Offerwall objects. Each carries display text, an image, and the type and api_key that pick which
 * wall opens. Any key missing from the JSON leaves its field null.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The offerwalls the backend lists.
 */
public final class FunOfferwallsResponse {

    /**
     * Null when the reply has no data key; callers read it through getData.
     */
    @SerializedName("data")
    public List<Offerwall> data;

    public final List<Offerwall> getData() {
        return this.data;
    }

    /** One offerwall: its kind (offerwall, survey_profile, survey_wall, survey_ads) and its key. */
    public static final class Offerwall {

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        @SerializedName("image")
        public String image;

        @SerializedName("type")
        public String type;

        @SerializedName("api_key")
        public String apiKey;

        public final String getTitle() {
            return this.title;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getType() {
            return this.type;
        }

        public final String getApiKey() {
            return this.apiKey;
        }
    }
}
