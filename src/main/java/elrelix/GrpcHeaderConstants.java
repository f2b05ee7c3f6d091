/*
 * Header fields built once and shared across requests: the https and http scheme values, the POST
 * and GET method values, the gRPC content type and te: trailers.
 */
package elrelix;

public abstract class GrpcHeaderConstants {
    public static final HeaderField CONTENT_TYPE_GRPC;
    public static final HeaderField METHOD_GET;
    public static final HeaderField METHOD_POST;
    public static final HeaderField SCHEME_HTTP;
    public static final HeaderField SCHEME_HTTPS;
    public static final HeaderField TE_TRAILERS = new HeaderField("te", "trailers");

    static {
        ByteString scheme = HeaderField.TARGET_SCHEME;
        SCHEME_HTTPS = new HeaderField(scheme, "https");
        SCHEME_HTTP = new HeaderField(scheme, "http");
        ByteString method = HeaderField.TARGET_METHOD;
        METHOD_POST = new HeaderField(method, "POST");
        METHOD_GET = new HeaderField(method, "GET");
        CONTENT_TYPE_GRPC = new HeaderField(GrpcHeaderKeys.CONTENT_TYPE.name, "application/grpc");
    }
}
