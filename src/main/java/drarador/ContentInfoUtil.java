package drarador;

import android.net.Uri;
import android.view.ContentInfo;

/*
 * Sets the link URI on a ContentInfo.Builder.
 */
public final class ContentInfoUtil {
    /**
     * ContentInfo.Builder exists from API 31, so this needs API 31 or later.
     */
    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
