package app.license;

public final class ErrorResponse {

    @o8.b_2("msg")
    private String message;

    @o8.b_2("code")
    private String code;

    public final String getMessage() {
        return this.message;
    }

    public final String getCode() {
        return this.code;
    }
}
