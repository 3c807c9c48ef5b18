// Stand-in for the URL helper of the EMOFOCL runtime (not served by any registry): makes a URL
// from a string that is either a URL or a file path.
package uk.ac.ucl.cs.url;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {

    public URL makeURL(String spec) {
        if (spec == null) {
            return null;
        }
        try {
            return new URL(spec);
        } catch (MalformedURLException mUE) {
            try {
                return new File(spec).toURI().toURL();
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(spec, e);
            }
        }
    }
}
