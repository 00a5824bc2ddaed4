package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.onesignal.OSLogger;
import com.onesignal.OSSharedPreferences;
import com.onesignal.OneSignalDb;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import influence.InfluenceChannel;
import kotlin.jvm.internal.Intrinsics;
import outcome.Influence;
import outcome.OutcomeResult;
import outcome.OutcomeSourceBody;

/**
 * Serves two roles through the same three Object fields. As a Glide transcoder it routes a
 * BitmapDrawable to a bitmap transcoder and a GifDrawable to a GIF transcoder. As an outcome
 * helper it reads a preference flag and builds OutcomeResult values from JSON id lists. The
 * constructor used decides what the fields hold, so the transcode and outcome methods each work
 * only with their matching constructor.
 */
public final class DrawableTranscoder implements ResourceTranscoder {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object drawableTranscoder;

    /**
     * Transcoding form: the bitmap pool, the transcoder for bitmaps, and the transcoder used for
     * GIF drawables.
     */
    public DrawableTranscoder(Object bitmapPool, Object bitmapTranscoder, Object drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }

    // The same three slots also hold the outcome logger, database helper and preferences
    public DrawableTranscoder(OSLogger logger, OneSignalDb dbHelper, OSSharedPreferences preferenceHelper) {
        // Each helper is checked for null at construction, and a missing one throws with the
        // parameter's name.
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferences");
        this.bitmapPool = logger;
        this.bitmapTranscoder = dbHelper;
        this.drawableTranscoder = preferenceHelper;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // Wraps the drawable's bitmap in a pooled BitmapResource before handing it to the
            // bitmap transcoder.
            return ((ResourceTranscoder) this.bitmapTranscoder).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.drawableTranscoder).transcode(toTranscode, options);
        }
        // A drawable of any other type gives null rather than an exception.
        return null;
    }

    public final boolean isOutcomeEnabled() {
        // Reads the preferences held in the third slot, so this is valid only after the outcome
        // constructor.
        OSSharedPreferences preferences = (OSSharedPreferences) this.drawableTranscoder;
        preferences.getClass();
        String preferencesName = preferences.getPreferencesName();
        preferences.getClass();
        // Returns false when PREFS_OS_OUTCOMES_V2 has never been written.
        return preferences.getBool(preferencesName, "PREFS_OS_OUTCOMES_V2", false);
    }

    public static OutcomeResult createOutcomeResult(InfluenceChannel outcomeSource, OutcomeSourceBody directIasList, OutcomeSourceBody indirectIasList, String outcomeJson) throws JSONException {
        // Ordinal 0 fills the direct body and ordinal 1 the indirect body; any other source
        // returns null. outcomeJson must be a JSON array string, or JSONException propagates.
        int ordinal = outcomeSource.ordinal();
        if (ordinal == 0) {
            directIasList.primaryIds = new JSONArray(outcomeJson);
            return new OutcomeResult(directIasList, null);
        }
        if (ordinal != 1) {
            return null;
        }
        indirectIasList.primaryIds = new JSONArray(outcomeJson);
        return new OutcomeResult(null, indirectIasList);
    }

    public static void addInfluences(ArrayList influences, JSONArray ids, int type) {
        if (ids != null) {
            int length = ids.length();
            // An entry that cannot be read as a string is printed and skipped, so the remaining
            // ids are still added; a null array adds nothing.
            for (int i = 0; i < length; i++) {
                try {
                    String id = ids.getString(i);
                    Intrinsics.checkNotNullExpressionValue(id, "influenceId");
                    influences.add(new Influence(id, type));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void applyOutcomeJson(InfluenceChannel outcomeSource, OutcomeSourceBody directIasList, OutcomeSourceBody indirectIasList, String outcomeJson, OutcomeResult outcomeResult) throws JSONException {
        // Sets the secondary ids on the body matching the source's ordinal and attaches that body
        // to an existing result. A null result only updates the body, and any other ordinal does
        // nothing.
        int ordinal = outcomeSource.ordinal();
        if (ordinal == 0) {
            directIasList.secondaryIds = new JSONArray(outcomeJson);
            if (outcomeResult != null) {
                outcomeResult.direct = directIasList;
                return;
            }
            return;
        }
        if (ordinal == 1) {
            indirectIasList.secondaryIds = new JSONArray(outcomeJson);
            if (outcomeResult != null) {
                outcomeResult.indirect = indirectIasList;
            }
        }
    }
}
