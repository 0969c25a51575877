package zalneza.app;

/**
 * The answer of one HTTP request made for the engine: the body bytes (null when there is none),
 * the status code (-1 when the request did not complete) and an error text.
 */
public class HttpResponse {
    private final byte[] data;
    private final int code;
    private final String errorContent;

    public HttpResponse(byte[] data, int code, String errorContent) {
        this.data = data;
        this.code = code;
        this.errorContent = errorContent;
    }

    public byte[] getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getErrorContent() {
        return errorContent;
    }
}
