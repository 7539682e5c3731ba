package core.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import okio.Buffer;

/**
 * Should be evaluated and methods extracted/replaced elsewhere.
 */
@kotlin.Deprecated(message = "Methods in this class should be evaluated and extracted or replaced.")
public class OldUtils {

    /**
     * Return a new (random characters) string
     *
     * @param len length of the new string to create
     *
     * @return output string
     */
    public static String randomString(int len) {
        // Draws each character uniformly from these 36 symbols; a len of 0 or less gives an empty
        // string.
        final char[] characters = "abcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
        StringBuilder result = new StringBuilder();
        Random rand = new Random();
        for (int i = 0; i < len; i++) {
            result.append(characters[rand.nextInt(characters.length)]);
        }
        return result.toString();
    }

    public static Intent viewOnMap(String query) {
        try {
            // Searches by address rather than a fixed point; the query is form-encoded, so "Main
            // St" becomes "Main+St".
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse(String.format("geo:0,0?q=%s",
                            URLEncoder.encode(query, "UTF-8"))));
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this null return is not expected in practice.
            return null;
        }
    }

    /**
     * Coordinates are inserted exactly as given, with no encoding or range check.
     */
    public static Intent viewOnMap(String lat, String lng) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("geo:%s,%s",
                        lat, lng)));
    }

    /**
     * Convert a value in dp to pixels using the screen density
     * @param context The context of the application
     * @param dp The value in dp
     * @return The value in pixels
     */
    public static float convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales by densityDpi / 160; at 480 dpi, 10 dp becomes 30 px.
        return dp * (metrics.densityDpi / 160f);
    }

    public static String toHumanReadableAscii(String value) {
        int length = value.length();
        int i = 0;
        // If every code point lies in 32..126, the original string is returned unchanged, as is an
        // empty string.
        while (i < length) {
            int c = value.codePointAt(i);
            if (c > 31 && c < 127) {
                i += Character.charCount(c);
                continue;
            }

            // Copy the printable prefix, then replace every non-printable code point with '?'
            Buffer out = new Buffer();
            out.writeUtf8(value, 0, i);
            while (i < length) {
                c = value.codePointAt(i);
                // A supplementary code point spans two chars but becomes a single '?'; "a\tb"
                // becomes "a?b".
                out.writeUtf8CodePoint(c > 31 && c < 127 ? c : '?');
                i += Character.charCount(c);
            }
            return out.readUtf8();
        }

        return value;
    }

    private static final String darkBlue = "#4B89C8";
    private static final String green = "#7DB932";
    private static final String pink = "#E95569";
    private static final String orange = "#EF8219";
    private static final String purple = "#7E3E89";
    private static final String yellow = "#EDDA1D";

    public static final int[] colors = {Color.parseColor(darkBlue), Color.parseColor(green), Color.parseColor(pink),
            Color.parseColor(orange), Color.parseColor(purple), Color.parseColor(yellow), Color.parseColor(darkBlue)};

}
