/*
 * Runs at app start as a content provider only to read its own manifest meta-data and pass it to
 * AppInitializer, which discovers and runs the listed initializers. onCreate looks the provider up
 * by this app's package and this class's name, so the manifest entry must name exactly this class.
 * Every data method throws, so the provider can never serve content.
 */
package app.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Content provider declared in the manifest, created when the app starts: it runs the
 * initializers named in its meta-data (value "androidx.startup") through {@link AppInitializer}.
 * It serves no data.
 */
public final class InitializationProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // Without a context no initializer can run, so startup fails with an exception instead of
        // skipping them.
        if (context == null) {
            throw new InitializationException("Context cannot be null");
        }
        try {
            ComponentName provider = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());
            ProviderInfo providerInfo = context.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA);
            AppInitializer.getInstance(context).discoverInitializers(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing manifest entry for this provider surfaces as InitializationException.
            throw new InitializationException(e);
        }
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
