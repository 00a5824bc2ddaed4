package transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Finds Glide transcoders for a pair of resource class and target class by scanning registered
 * entries in insertion order. Both lookups are synchronized on the registry, and both treat a pair
 * whose target is already assignable as needing only the identity transcoder.
 */
public final class TranscoderRegistry {
    /**
     * Holds TranscoderEntry values; when several entries match, getTranscoder returns the earliest
     * one.
     */
    public final ArrayList entries = new ArrayList();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> resourceClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> resourceClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
            this.resourceClass = resourceClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }
    }

    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        // When the resource already has the target type, the identity transcoder is returned and
        // entries are not searched.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
            // An entry matches when it accepts the resource class or a supertype and yields the
            // target class or a subtype. Example: with an entry from Drawable to byte[], a query
            // from BitmapDrawable to byte[] checks Drawable.isAssignableFrom(BitmapDrawable),
            // which is true, and byte[].isAssignableFrom(byte[]), which is true, so the entry
            // matches.
            if (transcoderEntry.resourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.transcodedClass)) {
                return transcoderEntry.transcoder;
            }
        }
        // Finding no match is an error here, unlike getTranscodeClasses, which returns an empty
        // list instead.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList transcodeClasses = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
            // Collects each distinct target class from matching entries in registration order,
            // skipping a class already added when several entries produce it.
            if (transcoderEntry.resourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.transcodedClass) && !transcodeClasses.contains(transcoderEntry.transcodedClass)) {
                transcodeClasses.add(transcoderEntry.transcodedClass);
            }
        }
        return transcodeClasses;
    }
}
