/*
 * Keyed store of bitmaps; callers add, read, list, remove and clear entries by string key.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.util.Collection;

public interface ImageCache {
  boolean put(String key, Bitmap value);

  Collection<String> keys();

  Bitmap get(String key);

  Bitmap remove(String key);

  void clear();
}
