/*
 * Source of survey data; load returns an untyped Object for callers to cast.
 */
package ad.request;

public interface SurveyRepository {
    Object load();
}
