/*
 * Builds the JSON body of an ad request from an AdRequestInput, posts it through the ApiClient's
 * HTTP transport and turns the reply into AdMarkup for the requested index. The body starts from
 * request-level fields, and the caller payload and the device specs are then merged into it with
 * Helpers.putAll. It is sent as a single line of text. Failures while building or sending become
 * Result.Error.Unexpected, a transport Error is returned unchanged, and a reply that cannot be
 * parsed becomes Result.Error.Failed carrying the raw reply.
 */
package ad.request;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import common.Helpers;
import kotlin.text.StringsKt;
import util.OrdinalHelper;
import parsing.MarkupJson;

public final class AdResponseParser implements ResponseParser {
    public final ApiClient transport;

    public AdResponseParser(ApiClient apiClient) {
        this.transport = apiClient;
    }

    @Override // ad.request.ResponseParser
    public final Result<AdMarkup> parse(AdRequestInput adRequestInput) {
        ApiClient apiClient = this.transport;
        // Declared outside the try because the parsing step after it also needs the index, which
        // it passes to toMarkup.
        int index;
        Result response;
        try {
            boolean offerwall = adRequestInput.offerwall;
            index = adRequestInput.index;
            // The platform type is sent as the ordinal number OrdinalHelper gives, not as a name.
            int platform = OrdinalHelper.ordinal(adRequestInput.platformType);
            int idType = adRequestInput.idType.value;
            AdRequestPayload adRequestPayload = adRequestInput.payload;
            String apiKey = adRequestPayload.apiKey;
            // opt_out is sent as the String.valueOf text of the payload value rather than as a raw
            // JSON value.
            String optOut = String.valueOf(adRequestPayload.optOut);
            JSONObject payloadJson = new JSONObject();
            payloadJson.put("api_key", apiKey);
            payloadJson.put("device_id", adRequestPayload.deviceId);
            // Optional payload fields go through Helpers.putIfNotNull; the others in this block
            // are put directly.
            Helpers.putIfNotNull(payloadJson, "survey_format", adRequestPayload.surveyFormat);
            Helpers.putIfNotNull(payloadJson, "survey_id", adRequestPayload.surveyId);
            Helpers.putIfNotNull(payloadJson, "request_uuid", adRequestPayload.requestUUID);
            payloadJson.put("version", adRequestPayload.version);
            payloadJson.put("debug", adRequestPayload.debug);
            payloadJson.put("timestamp", adRequestPayload.timestamp);
            payloadJson.put("click_id", adRequestPayload.clickId);
            // encryption carries the same fixed value in every request.
            payloadJson.put("encryption", "no_encrypt");
            payloadJson.put("opt_out", optOut);
            DeviceSpecs deviceSpecs = adRequestInput.deviceSpecs;
            String deviceDescription = deviceSpecs.deviceDescription;
            // The int OS version is sent as text, for example 33 becomes "33".
            String osVersion = String.valueOf(deviceSpecs.operatingSystemVersion);
            Double screenSize = deviceSpecs.screenSizeDiagonalInches;
            // A missing diagonal is sent as "unknown"; a value of 6.1 is sent as "6.1".
            String screenSizeText = screenSize != null ? String.valueOf(screenSize.doubleValue()) : null;
            if (screenSizeText == null) {
                screenSizeText = "unknown";
            }
            JSONObject deviceJson = new JSONObject();
            deviceJson.put("device_descr", deviceDescription);
            Helpers.putIfNotNull(deviceJson, "provider", deviceSpecs.provider);
            Helpers.putIfNotNull(deviceJson, "provider_mcc", deviceSpecs.mobileCountryCode);
            Helpers.putIfNotNull(deviceJson, "provider_mnc", deviceSpecs.mobileNetworkCode);
            Helpers.putIfNotNull(deviceJson, "nfc_enabled", deviceSpecs.nfcEnabled);
            Helpers.putIfNotNull(deviceJson, "nfc_exists", deviceSpecs.nfcExists);
            Helpers.putIfNotNull(deviceJson, "app_id", deviceSpecs.applicationId);
            // os is always sent as 0, matching the constant that DeviceSpecs reports.
            deviceJson.put("os", 0);
            deviceJson.put("os_ver", osVersion);
            Helpers.putIfNotNull(deviceJson, "scr_h", deviceSpecs.screenHeight);
            Helpers.putIfNotNull(deviceJson, "scr_w", deviceSpecs.screenWidth);
            deviceJson.put("manufacturer", deviceSpecs.manufacturer);
            Helpers.putIfNotNull(deviceJson, "app_version", deviceSpecs.applicationVersion);
            Helpers.putIfNotNull(deviceJson, "con_type", deviceSpecs.connectionType);
            Helpers.putIfNotNull(deviceJson, "locale", deviceSpecs.locale);
            deviceJson.put("scr_size", screenSizeText);
            Helpers.putIfNotNull(deviceJson, "is_roaming", deviceSpecs.isRoaming);
            Helpers.putIfNotNull(deviceJson, "accessibility_enabled", deviceSpecs.accessibilityEnabled);
            Helpers.putIfNotNull(deviceJson, "developer_enabled", deviceSpecs.developerEnabled);
            Helpers.putIfNotNull(deviceJson, "install_non_market_apps", deviceSpecs.installNonMarketApps);
            deviceJson.put("hardware_accelerated", deviceSpecs.hardwareAccelerated);
            Helpers.putIfNotNull(deviceJson, "usr_agent", deviceSpecs.userAgent);
            Helpers.putIfNotNull(deviceJson, "target", deviceSpecs.targetSdk);
            Helpers.putIfNotNull(deviceJson, "board", deviceSpecs.board);
            Helpers.putIfNotNull(deviceJson, "brand", deviceSpecs.brand);
            deviceJson.put("video", deviceSpecs.videoSupport);
            // Locales are copied into a JSON array in list order; an empty list gives []. A null
            // list throws NullPointerException, which the catch turns into
            // Result.Error.Unexpected.
            JSONArray localeArray = new JSONArray();
            Iterator<String> it = deviceSpecs.localeList.iterator();
            while (it.hasNext()) {
                localeArray.put(it.next());
            }
            deviceJson.put("locale_list", localeArray);
            boolean rewardMode = adRequestInput.rewardMode;
            JSONObject requestJson = new JSONObject();
            requestJson.put("offerwall", offerwall);
            // position is zero-based, so an input index of 1 is sent as 0.
            requestJson.put("position", index - 1);
            requestJson.put("reward_mode", rewardMode);
            requestJson.put("platform", platform);
            requestJson.put("sdk_device_id_type", idType);
            // Payload entries are added after the request-level fields, and device entries after
            // those.
            Helpers.putAll(requestJson, payloadJson);
            Helpers.putAll(requestJson, deviceJson);
            // Any line breaks that toString(0) emits are stripped, so the body goes out as a
            // single line.
            String body = StringsKt.replace(requestJson.toString(0), "\n", "", false);
            // The transport is cast to HttpTransport; any other type throws ClassCastException,
            // which the catch above turns into Unexpected.
            HttpTransport httpTransport = (HttpTransport) apiClient.httpTransport;
            response = httpTransport.sendPostRequest(body);
        } catch (Exception e) {
            return new Result.Error.Unexpected(e);
        }
        try {
            if (response instanceof Result.Success) {
                // The reply text is parsed with MarkupJson and converted into AdMarkup for the
                // same index that was requested.
                AdMarkup markup = MarkupJson.parse((String) ((Result.Success) response).value).toMarkup(index);
                return new Result.Success<>(markup);
            }
            // A reply that is neither Success nor Error throws ClassCastException here, and the
            // catch below turns it into Failed with an empty body.
            return (Result.Error) response;
        } catch (Exception e) {
            // The raw reply text is kept with the error. A null reply or a non-Success response
            // gives an empty string instead.
            Result.Success success = response instanceof Result.Success ? (Result.Success) response : null;
            String errorBody = "";
            if (success != null) {
                String value = (String) success.value;
                if (value != null) {
                    errorBody = value;
                }
            }
            return new Result.Error.Failed(errorBody, e);
        }
    }
}
