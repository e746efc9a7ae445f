package util;

/** The toString ending of text.StringBuilderUtils under this package's name. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return text.StringBuilderUtils.appendAndClose(builder, value, close);
    }
}
