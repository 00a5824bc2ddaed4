package scheduling;

import android.content.Context;
import android.text.TextUtils;

import y1.SupportSQLiteOpenHelper;

import z1.FrameworkSQLiteOpenHelper;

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
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        String name = configuration.name;
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkSQLiteOpenHelper(context, name, callback, true);
    }
}
