/*
 * Implements several single-method interfaces in one class, each method passing to a fixed
 * routine. apply turns a database cursor into a list of built records, the extractor and evaluate
 * methods return what other factories give, and the Retrofit methods ignore both replies and
 * failures. Only fromBundle reads kind.
 */
package app.calnovex;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.p_2;

import java.util.ArrayList;
import java.util.Map;

import o5.s_2;

import v5.n_2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared implementation of several single-method interfaces; {@code kind}
 * picks the factory used by {@link #fromBundle(Bundle)}.
 */
public final class KindedCallback implements t.a_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, l_2, p_2.a_2, n_2.a_2, Callback<ResponseBody> {
    /**
     * Has an effect only in fromBundle; kind 0, used for the Retrofit callback, changes nothing
     * there.
     */
    public final int kind;

    public KindedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        // Reads rows until the cursor runs out, using columns 1, 2 and 3 and never column 0; an
        // empty cursor gives an empty list.
        while (cursor.moveToNext()) {
            o5.j.a_2 builder = s_2.a();
            builder.b(cursor.getString(1));
            builder.c(y5.a_2.b(cursor.getInt(2)));
            String string = cursor.getString(3);
            // Column 3 is Base64 text decoded with default flags; a null value leaves b null
            // rather than an empty array.
            builder.b = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.a());
        }
        return arrayList;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c_2.b();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final boolean evaluate(int i10, int i11, int i12, int i13, int i14) {
        return com.applovin.exoplayer2.e.f.d_2.f(i10, i11, i12, i13, i14);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // kind 2 uses ax.c, 5 uses h.a.a_2.b, 6 uses i.a_2.b, and every other kind, 0 included,
        // uses m.b_2.b.
        return this.kind != 2 ? this.kind != 5 ? this.kind != 6 ? com.applovin.exoplayer2.m.b_2.b(bundle) : com.applovin.exoplayer2.i.a_2.b(bundle) : com.applovin.exoplayer2.h.a.a_2.b(bundle) : ax.c(bundle);
    }

    @Override
    public final void invoke(Object obj) {
        ((an.b_2) obj).b();
    }

    /**
     * The reply to a "leave survey" reason (kind 0): nothing is done with it.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    /**
     * Failures are dropped too, so an error while sending a reason is never shown to the user.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
