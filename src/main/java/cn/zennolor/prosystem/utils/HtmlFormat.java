package cn.zennolor.prosystem.utils;

/**
 * Wraps rich text content in a full page that fits the screen width, with images scaled to width.
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
