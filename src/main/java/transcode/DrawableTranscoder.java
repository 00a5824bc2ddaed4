package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.onesignal.m0_2;
import com.onesignal.u3_2;
import com.onesignal.w3_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import bitmap.BitmapResource;
import checks.NullChecks;
import drawable.AnimatedDrawable;
import influence.InfluenceChannel;
import options.Options;
import outcome.Influence;
import outcome.OutcomeResult;
import outcome.OutcomeSourceBody;
import pool.BitmapPool;
import resource.Resource;

/**
 * One class with two uses chosen by constructor: drawable transcoding, or outcome settings and
 * parsing when built from the logger constructor.
 */
public final class DrawableTranscoder implements ResourceTranscoder {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object drawableTranscoder;

    public DrawableTranscoder(Object bitmapPool, Object bitmapTranscoder, Object drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }

    // The same three slots also hold the outcome logger, database helper and preferences
    public DrawableTranscoder(m0_2 logger, u3_2 dbHelper, com.vungle.warren.utility.e_2 preferenceHelper) {
        NullChecks.checkParameter(logger, "logger");
        NullChecks.checkParameter(dbHelper, "dbHelper");
        NullChecks.checkParameter(preferenceHelper, "preferences");
        this.bitmapPool = logger;
        this.bitmapTranscoder = dbHelper;
        this.drawableTranscoder = preferenceHelper;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        // Bitmap drawables are wrapped with the pool and sent to the bitmap transcoder.
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.bitmapTranscoder).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.bitmapPool), options);
        }
        // Animated drawables go to the second transcoder unchanged.
        if (drawable instanceof AnimatedDrawable) {
            return ((ResourceTranscoder) this.drawableTranscoder).transcode(toTranscode, options);
        }
        // Any other drawable type gives null, which callers must handle.
        return null;
    }

    /**
     * Needs the logger constructor; otherwise the cast fails. Reads the PREFS_OS_OUTCOMES_V2 flag,
     * which is false when unset.
     */
    public final boolean isOutcomeEnabled() {
        com.vungle.warren.utility.e_2 preferences = (com.vungle.warren.utility.e_2) this.drawableTranscoder;
        preferences.getClass();
        String preferencesName = w3_2.a;
        preferences.getClass();
        return w3_2.b(preferencesName, "PREFS_OS_OUTCOMES_V2", false);
    }

    /**
     * Ordinal 0 fills only the direct body and 1 only the indirect one; other channels give null.
     * Bad JSON throws.
     */
    public static OutcomeResult createOutcomeResult(InfluenceChannel outcomeSource, OutcomeSourceBody directIasList, OutcomeSourceBody indirectIasList, String outcomeJson) throws JSONException {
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

    /**
     * Null ids adds nothing. An unreadable entry is printed and skipped while the rest are still
     * added.
     */
    public static void addInfluences(ArrayList influences, JSONArray ids, int type) {
        if (ids != null) {
            int length = ids.length();
            for (int i = 0; i < length; i++) {
                try {
                    String id = ids.getString(i);
                    NullChecks.checkValue(id, "influenceId");
                    influences.add(new Influence(id, type));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets secondaryIds on the matching body even when outcomeResult is null. Only then is the
     * body attached. Other channels are ignored.
     */
    public static void applyOutcomeJson(InfluenceChannel outcomeSource, OutcomeSourceBody directIasList, OutcomeSourceBody indirectIasList, String outcomeJson, OutcomeResult outcomeResult) throws JSONException {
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
