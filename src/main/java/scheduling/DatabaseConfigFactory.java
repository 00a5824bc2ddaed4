/*
 * Builds SQLite open helpers after checking that a callback, a context and a non-empty database
 * name are present, then hands a freshly built configuration to the framework helper factory. That
 * configuration places the database in the no-backup directory.
 */
package scheduling;

import android.content.Context;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class DatabaseConfigFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public DatabaseConfigFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        // The constructor stores the context without a check, so a null context is only caught
        // here, on each create call.
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        String name = configuration.name;
        // Both null and empty names are rejected; only the name and callback of the incoming
        // configuration are carried into the rebuilt one.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The framework helper keeps the database in the no-backup directory.
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).build());
    }
}
