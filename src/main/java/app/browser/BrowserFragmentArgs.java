/*
 * Holds the three navigation arguments for the browser screen and rebuilds them from a Bundle. Any
 * missing key gets a default. fromBundle reads the keys "type", "data" and "jsenabled", which are
 * the same keys HomeToBrowserAction writes, so the spellings must stay in step. Equality, hash and
 * string form all cover the three fields.
 */
package app.browser;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import outline.StringOutlines;

public final class BrowserFragmentArgs implements NavArgs {
    public final int type;

    public final String data;

    public final boolean jsEnabled;

    /**
     * These defaults match the fallbacks in fromBundle: type 1, data "scrum_guide" and JavaScript
     * enabled.
     */
    public BrowserFragmentArgs() {
        this(1, "scrum_guide", true);
    }

    public BrowserFragmentArgs(int type, String data, boolean jsEnabled) {
        this.type = type;
        this.data = data;
        this.jsEnabled = jsEnabled;
    }

    public static final BrowserFragmentArgs fromBundle(Bundle bundle) {
        String data;
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            throw null;
        }
        // The class loader is set before any value is read, so values unparcelled from the Bundle
        // resolve with this class's loader.
        bundle.setClassLoader(BrowserFragmentArgs.class.getClassLoader());
        int type = bundle.containsKey("type") ? bundle.getInt("type") : 1;
        // A "data" key that is present but holds null is rejected. Only a key that is absent falls
        // back to "scrum_guide".
        if (bundle.containsKey("data")) {
            data = bundle.getString("data");
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
        } else {
            data = "scrum_guide";
        }
        // A missing "jsenabled" key means JavaScript is on.
        return new BrowserFragmentArgs(type, data, bundle.containsKey("jsenabled") ? bundle.getBoolean("jsenabled") : true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrowserFragmentArgs) {
                BrowserFragmentArgs browserFragmentArgs = (BrowserFragmentArgs) obj;
                if (this.type == browserFragmentArgs.type && Intrinsics.areEqual(this.data, browserFragmentArgs.data) && this.jsEnabled == browserFragmentArgs.jsEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: type 1, data hash h and jsEnabled true give (31 + h) * 31 + 1. With jsEnabled
        // false the result is (31 + h) * 31.
        int typeHash = this.type * 31;
        String data = this.data;
        int hashCode = (typeHash + (data != null ? data.hashCode() : 0)) * 31;
        boolean jsEnabled = this.jsEnabled;
        int jsHash = jsEnabled ? 1 : 0;
        if (jsEnabled) {
            jsHash = 1;
        }
        return hashCode + jsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringOutlines.newBuilder("BrowserFragmentArgs(type=");
        builder.append(this.type);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", jsenabled=");
        builder.append(this.jsEnabled);
        builder.append(")");
        return builder.toString();
    }
}
