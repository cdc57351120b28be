/*
 * Static helpers that build strings from fixed pieces and return the result, often appending to a
 * StringBuilder the caller supplies. Methods given a builder mutate it, and the returned String
 * holds everything already in it plus the new parts. The create and new methods return the builder
 * itself so more can be appended, while the join methods take an initial capacity and return the
 * finished String. String concatenation and append write null arguments as "null".
 */
package outline;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringOutlines {
    /**
     * Integer math left to right: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 is 11. The product can
     * overflow before the division, and value3 of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value1, int value2, int value3, int offset) {
        return (value1 * value2 / value3) + offset;
    }

    public static int lengthOffset(String text, int offset) {
        // String.valueOf turns null into "null", so null with offset 2 gives 6 rather than
        // throwing.
        return String.valueOf(text).length() + offset;
    }

    public static String appendExceptionLabel(RecyclerView parent, StringBuilder sb) {
        // Appends a space and then the RecyclerView, its adapter, layout manager and context, each
        // written as "null" when absent.
        sb.append(" " + parent + ", adapter:" + parent.getAdapter() + ", layout:"
                + parent.getLayoutManager() + ", context:" + parent.getContext());
        return sb.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Example: a builder holding "id=", with 4 and ";", becomes "id=4;" and that is returned.
     */
    public static String appendToString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * The parser supplies a text description of its current position in the document.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Capacity only sizes the builder's first buffer and is not a length limit; a negative
     * capacity throws NegativeArraySizeException.
     */
    public static StringBuilder createBuilderMixed5(int capacity, String first, int second,
                                                     String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder createBuilderStrings4(int capacity, String first, String second,
                                                       String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newStringBuilderPair(String key, String value) {
        return new StringBuilder().append(key).append(value);
    }

    /**
     * Appends the fragment's string form and logs the whole builder at debug level under the given
     * tag; the builder keeps the appended text.
     */
    public static void logFragment(StringBuilder sb, Fragment value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    /**
     * Example: capacity 16, "n=", 5 gives "n=5"; capacity does not cap the length.
     */
    public static String joinIntStringInt(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String joinIntStringIntString(int capacity, String text, int value,
                                                 String suffix) {
        return new StringBuilder(capacity).append(text).append(value).append(suffix).toString();
    }

    public static String joinIntStringIntStringInt(int capacity, String text, int value,
                                                    String suffix, int extra) {
        return new StringBuilder(capacity).append(text).append(value).append(suffix).append(extra)
                .toString();
    }

    /**
     * Same pattern with only String parts, in argument order.
     */
    public static String joinIntStringString(int capacity, String text, String suffix) {
        return new StringBuilder(capacity).append(text).append(suffix).toString();
    }

    public static String joinIntStringStringString(int capacity, String text, String middle,
                                                    String suffix) {
        return new StringBuilder(capacity).append(text).append(middle).append(suffix).toString();
    }

    public static String joinIntStringStringStringString(int capacity, String text, String middle,
                                                          String suffix, String extra) {
        return new StringBuilder(capacity).append(text).append(middle).append(suffix).append(extra)
                .toString();
    }
}
