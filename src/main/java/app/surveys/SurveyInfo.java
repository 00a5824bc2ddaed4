/*
 * Value object for survey metadata held as nullable Integers and Strings: cpa, incidence rate,
 * length of interview, class, reward name, reward value and remaining completes. toString builds a
 * bracketed, multi-line listing that shows a field's line only when that field is non-null. equals
 * compares all seven fields null-safely, and hashCode folds them with a 31 multiplier, counting
 * null as 0.
 */
package app.surveys;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyInfo {
    public final Integer cpa;
    public final Integer incidenceRate;
    public final Integer lengthOfInterview;
    public final String surveyClass;
    public final String rewardName;
    public final Integer rewardValue;
    public final Integer remainingCompletes;

    public SurveyInfo(Integer cpa, Integer incidenceRate, Integer lengthOfInterview, String surveyClass, String rewardName, Integer rewardValue, Integer remainingCompletes) {
        this.cpa = cpa;
        this.incidenceRate = incidenceRate;
        this.lengthOfInterview = lengthOfInterview;
        this.surveyClass = surveyClass;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
        this.remainingCompletes = remainingCompletes;
    }

    @Override
    public final String toString() {
        // For each field a temporary string starts empty; when the field is null the empty string
        // is appended, so that field's line simply does not appear.
        StringBuilder builder = new StringBuilder("SurveyInfo : [\n");
        // last serves only remainingCompletes, and part is reset to empty before each of the other
        // fields so an earlier value is never appended twice.
        String last = "";
        String part = "";
        if (this.cpa != null) {
            StringBuilder cpaBuilder = new StringBuilder("\tsurveyCPA: ");
            // intValue unboxes the Integer; the null check just above keeps it from throwing.
            cpaBuilder.append(this.cpa.intValue());
            cpaBuilder.append('\n');
            part = cpaBuilder.toString();
        }
        builder.append(part);
        part = "";
        if (this.incidenceRate != null) {
            StringBuilder rateBuilder = new StringBuilder("\tsurveyIR: ");
            rateBuilder.append(this.incidenceRate.intValue());
            rateBuilder.append('\n');
            part = rateBuilder.toString();
        }
        builder.append(part);
        part = "";
        if (this.lengthOfInterview != null) {
            StringBuilder lengthBuilder = new StringBuilder("\tsurveyLOI: ");
            lengthBuilder.append(this.lengthOfInterview);
            lengthBuilder.append('\n');
            part = lengthBuilder.toString();
        }
        builder.append(part);
        part = "";
        if (this.surveyClass != null) {
            part = new StringBuilder("\tsurveyClass: ").append(this.surveyClass).append('\n').toString();
        }
        builder.append(part);
        part = "";
        if (this.rewardName != null) {
            part = new StringBuilder("\trewardName: ").append(this.rewardName).append('\n').toString();
        }
        builder.append(part);
        part = "";
        if (this.rewardValue != null) {
            StringBuilder rewardBuilder = new StringBuilder("\trewardValue: ");
            rewardBuilder.append(this.rewardValue);
            rewardBuilder.append('\n');
            part = rewardBuilder.toString();
        }
        builder.append(part);
        if (this.remainingCompletes != null) {
            StringBuilder remainingBuilder = new StringBuilder("\tremainingCompletes: ");
            remainingBuilder.append(this.remainingCompletes);
            remainingBuilder.append('\n');
            last = remainingBuilder.toString();
        }
        builder.append(last);
        // Example: only cpa 5 and rewardName coins set gives "SurveyInfo : [", a tab with
        // "surveyCPA: 5", a tab with "rewardName: coins", each on its own line, then "]".
        builder.append(']');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyInfo)) {
            return false;
        }
        SurveyInfo surveyInfo = (SurveyInfo) obj;
        // Fields are checked in declaration order and the first mismatch returns false; two nulls
        // count as equal.
        if (!Intrinsics.areEqual(this.cpa, surveyInfo.cpa)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.incidenceRate, surveyInfo.incidenceRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lengthOfInterview, surveyInfo.lengthOfInterview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyClass, surveyInfo.surveyClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardName, surveyInfo.rewardName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardValue, surveyInfo.rewardValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remainingCompletes, surveyInfo.remainingCompletes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer cpa = this.cpa;
        // Stays 0 when remainingCompletes is null, matching the null-as-0 rule used for the other
        // six fields.
        int remainingHash = 0;
        // Each of the first six steps computes h = (h + fieldHash) * 31, and the seventh field is
        // added without a final multiply. Example: cpa 2, incidenceRate 3, all else null gives 62,
        // then 2015, 62465, 1936415, 60028865 and 1860894815, plus 0, returning 1860894815.
        int cpaHash = (cpa == null ? 0 : cpa.hashCode()) * 31;
        Integer incidenceRate = this.incidenceRate;
        int rateHash = (cpaHash + (incidenceRate == null ? 0 : incidenceRate.hashCode())) * 31;
        Integer lengthOfInterview = this.lengthOfInterview;
        int lengthHash = (rateHash + (lengthOfInterview == null ? 0 : lengthOfInterview.hashCode())) * 31;
        String surveyClass = this.surveyClass;
        int classHash = (lengthHash + (surveyClass == null ? 0 : surveyClass.hashCode())) * 31;
        String rewardName = this.rewardName;
        int rewardNameHash = (classHash + (rewardName == null ? 0 : rewardName.hashCode())) * 31;
        Integer rewardValue = this.rewardValue;
        int rewardValueHash = (rewardNameHash + (rewardValue == null ? 0 : rewardValue.hashCode())) * 31;
        Integer remainingCompletes = this.remainingCompletes;
        if (remainingCompletes != null) {
            remainingHash = remainingCompletes.hashCode();
        }
        // Larger values overflow int and wrap. Equal objects still get equal hashes, because every
        // step uses only the field values.
        return rewardValueHash + remainingHash;
    }
}
