package transcode;

import options.Options;
import resource.Resource;

/**
 * Turns a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
