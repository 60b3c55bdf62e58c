// Backend replacement (see BackendServer): reads the text fields of a multipart/form-data body;
// a file part is kept as its file name.
package backend;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private Multipart() {
    }

    static void parse(String body, String contentType, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher m = NAME.matcher(part.substring(0, split));
            if (m.find()) {
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                into.put(m.group(1), m.group(2) != null ? m.group(2) : value);
            }
        }
    }
}
