// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris;

/**
 * A failed request: the server's code and message, or a transport error.
 */
public class ApiRequestException extends Exception {
    public final int code;
    public final String message;

    private ApiRequestException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public static ApiRequestException obtain(int code) {
        return new ApiRequestException(code, null, null);
    }

    public static ApiRequestException obtain(int code, String message) {
        return new ApiRequestException(code, message, null);
    }

    /** A transport or conversion error, code -1, with the error's own message. */
    public static ApiRequestException obtain(Throwable t) {
        return new ApiRequestException(-1, t == null ? null : t.getMessage(), t);
    }
}
