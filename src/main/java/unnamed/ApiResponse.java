package unnamed;

/**
 * The wrapper around the payload of the Observable service methods.
 */
public final class ApiResponse<T> {
    /**
     * Callers read these as public fields, not through getters.
     */
    public int code;
    public String msg;
    public T data;
}
