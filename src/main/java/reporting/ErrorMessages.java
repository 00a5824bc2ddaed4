package reporting;

import sdk.SdkCore;
import sdk.SdkCore.Messages.ErrorKey;

/**
 * Looks up the text for an error key in the SdkCore singleton's message table.
 */
public final class ErrorMessages {
    public static String getErrorMessage(ErrorKey format) {
        return SdkCore.getInstance().messages.entries.get(format);
    }
}
