/*
 * Immutable value holder for the settings of an SDK request, with value-based equals and hashCode
 * and a readable toString. The constructor takes every field except two: surveyId is always null
 * and host is always the same constant, so instances differ only in the values passed in. toString
 * and hashCode turn the indicator and platform codes into names or hashes through helper lookups.
 * Both methods also include reward info and user properties, which have no fields and are written
 * as null.
 */
package ad.request;

import enums.EnumHashes;
import format.PositionFormat;
import kotlin.jvm.internal.Intrinsics;
import app.calnovex.ActivityUtils;
import app.calnovex.BackgroundHelper;

public final class SdkConfiguration {
	public final String apiKey;

	public final String clickId;

	public final boolean releaseMode;
	/**
	 * Compared, hashed and printed as a raw int, without the name lookup that the indicator and
	 * platform codes get.
	 */
	public final int surveyFormat;

	public final boolean rewardedMode;

	public final boolean offerwallMode;

	/**
	 * Always null as set by the constructor, but still included in equals, hashCode and toString.
	 */
	public final Integer surveyId;

	public final String userId;

	/**
	 * Printed as LEFT for 1 and RIGHT for 2; any other value prints as the word null.
	 */
	public final int indicatorSide;

	public final int indicatorPosition;

	public final int indicatorPadding;

	public final boolean isOverlay;

	public final int platform;
	/**
	 * Every instance gets the same constant, so this field never separates two instances in
	 * equals.
	 */
	public final String host;

	public final String requestUUID;

	public final String signature;

	/**
	 * The parameter order differs from the field declarations: requestUUID comes before clickId
	 * and userId.
	 */
	public SdkConfiguration(String apiKey, boolean releaseMode, int surveyFormat,
								boolean rewardedMode, boolean offerwallMode, String requestUUID,
								String clickId, String userId,int indicatorSide,
							int indicatorPosition, int indicatorPadding,
							boolean isOverlay, int platform,
							String signature) {
		this.apiKey = apiKey;
		this.releaseMode = releaseMode;
		this.surveyFormat = surveyFormat;
		this.rewardedMode = rewardedMode;
		this.offerwallMode = offerwallMode;
		this.surveyId = null;
		this.requestUUID = requestUUID;
		this.clickId = clickId;
		this.userId = userId;
		this.indicatorSide = indicatorSide;
		this.indicatorPosition = indicatorPosition;
		this.indicatorPadding = indicatorPadding;
		this.isOverlay = isOverlay;
		this.platform = platform;
		this.host = "https://wss.pollfish.com";
		this.signature = signature;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("SdkConfiguration(apiKey=");
		sb.append(this.apiKey);
		sb.append(", releaseMode=");
		sb.append(this.releaseMode);
		sb.append(", surveyFormat=");
		sb.append(this.surveyFormat);
		sb.append(", rewardedMode=");
		sb.append(this.rewardedMode);
		sb.append(", offerwallMode=");
		sb.append(this.offerwallMode);
		sb.append(", surveyId=");
		sb.append(this.surveyId);
		sb.append(", requestUUID=");
		sb.append(this.requestUUID);
		sb.append(", clickId=");
		sb.append(this.clickId);
		sb.append(", userId=");
		sb.append(this.userId);
		sb.append(", indicatorSide=");
		// For example, side 2 appends RIGHT, while 0 or 3 append the text null instead of failing.
		int side = this.indicatorSide;
		String sideName;
		if (side == 1) {
			sideName = "LEFT";
		} else if (side == 2) {
			sideName = "RIGHT";
		} else {
			sideName = "null";
		}

		sb.append(sideName);
		sb.append(", indicatorPosition=");
		sb.append(PositionFormat.positionName(this.indicatorPosition));
		sb.append(", indicatorPadding=");
		sb.append(this.indicatorPadding);
		sb.append(", isOverlay=");
		sb.append(this.isOverlay);
		sb.append(", platform=");
		sb.append(BackgroundHelper.platformName(this.platform));
		sb.append(", rewardInfo=");
		// Appending a null Object writes the text null. This slot and the next are for reward info
		// and user properties, which this class does not store.
		sb.append((Object) null);
		sb.append(", userProperties=");
		sb.append((Object) null);
		sb.append(", host=");
		sb.append(this.host);
		sb.append(", signature=");
		sb.append(this.signature);
		sb.append(')');
		return sb.toString();
	}

	@Override
	public final int hashCode() {
		// Accumulates with a multiplier of 31 in the same field order as equals. apiKey is
		// dereferenced directly, so hashCode throws NullPointerException when it is null, while
		// equals compares it null-safely.
		int result = this.apiKey.hashCode() * 31;
		result = (result + (this.releaseMode ? 1 : 0)) * 31;
		result = (this.surveyFormat + result) * 31;
		result = (result + (this.rewardedMode ? 1 : 0)) * 31;
		result = (result + (this.offerwallMode ? 1 : 0)) * 31;
		Integer surveyId = this.surveyId;
		// Nullable fields add 0 when null, which keeps the hash consistent with equals treating
		// two nulls as equal.
		result = (result + (surveyId == null ? 0 : surveyId.hashCode())) * 31;
		String requestUUID = this.requestUUID;
		result = (result + (requestUUID == null ? 0 : requestUUID.hashCode())) * 31;
		String clickId = this.clickId;
		result = (result + (clickId == null ? 0 : clickId.hashCode())) * 31;
		String userId = this.userId;
		result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
		// Side, position and platform go through EnumHashes instead of being added as raw ints.
		result = (EnumHashes.hash(this.indicatorSide) + result) * 31;
		result = (EnumHashes.hash(this.indicatorPosition) + result) * 31;
		result = (this.indicatorPadding + result) * 31;
		result = (result + (this.isOverlay ? 1 : 0)) * 31;
		// The two zero terms stand for the reward info and user properties, which are always null
		int hostHash = ActivityUtils.combineHash((((EnumHashes.hash(this.platform) + result) * 31 + 0) * 31 + 0) * 31, this.host);
		String signature = this.signature;
		// The signature is added after the last multiplication, so it is the only term not scaled
		// by 31.
		return hostHash + (signature != null ? signature.hashCode() : 0);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SdkConfiguration)) {
			return false;
		} else {
			SdkConfiguration config = (SdkConfiguration)other;
			// Intrinsics.areEqual is null-safe, so two null values compare equal here and in the
			// later string checks.
			if (!Intrinsics.areEqual(this.apiKey, config.apiKey)) {
				return false;
			} else if (this.releaseMode != config.releaseMode) {
				return false;
			} else if (this.surveyFormat != config.surveyFormat) {
				return false;
			} else if (this.rewardedMode != config.rewardedMode) {
				return false;
			} else if (this.offerwallMode != config.offerwallMode) {
				return false;
			} else if (!Intrinsics.areEqual(this.surveyId, config.surveyId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.requestUUID, config.requestUUID)) {
				return false;
			} else if (!Intrinsics.areEqual(this.clickId, config.clickId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.userId, config.userId)) {
				return false;
			} else if (this.indicatorSide != config.indicatorSide) {
				return false;
			} else if (this.indicatorPosition != config.indicatorPosition) {
				return false;
			} else if (this.indicatorPadding != config.indicatorPadding) {
				return false;
			} else if (this.isOverlay != config.isOverlay) {
				return false;
			} else if (this.platform != config.platform) {
				return false;
			} else if (!Intrinsics.areEqual((Object) null, (Object) null)) {
				return false;
			} else if (!Intrinsics.areEqual((Object) null, (Object) null)) {
				return false;
			} else if (!Intrinsics.areEqual(this.host, config.host)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.signature, config.signature);
			}
		}
	}
}
