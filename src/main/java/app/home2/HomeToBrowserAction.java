/*
 * Navigation action from the home screen to the browser, carrying a type, a data string and a
 * JavaScript flag. getArguments packs them into a Bundle that BrowserFragmentArgs.fromBundle reads
 * back, and getActionId names the navigation graph action. Equality and hashing compare all three
 * fields.
 */
package app.home2;

import android.os.Bundle;

import com.renviza.scrum.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import outline.StringOutlines;

public final class HomeToBrowserAction implements NavDirections {
    public final int type;

    public final String data;

    public final boolean jsEnabled;

    /**
     * Uses the same defaults as BrowserFragmentArgs: type 1, "scrum_guide" and JavaScript on.
     */
    public HomeToBrowserAction() {
        this(1, "scrum_guide", true);
    }

    public HomeToBrowserAction(int type, String data, boolean jsEnabled) {
        // A null data value is refused here. Because of that, getArguments never stores a null
        // "data" value, which fromBundle would reject.
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
        this.type = type;
        this.data = data;
        this.jsEnabled = jsEnabled;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These key spellings, including the lower-case "jsenabled", must match the keys
        // BrowserFragmentArgs.fromBundle looks up.
        bundle.putInt("type", this.type);
        bundle.putString("data", this.data);
        bundle.putBoolean("jsenabled", this.jsEnabled);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_home_to_browser;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeToBrowserAction) {
                HomeToBrowserAction homeToBrowserAction = (HomeToBrowserAction) obj;
                if (this.type == homeToBrowserAction.type && Intrinsics.areEqual(this.data, homeToBrowserAction.data) && this.jsEnabled == homeToBrowserAction.jsEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int typeHash = this.type * 31;
        String data = this.data;
        // Example: type 2, data hash h and jsEnabled true give (62 + h) * 31 + 1.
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
        StringBuilder builder = StringOutlines.newBuilder("ActionNavHomeToBrowser(type=");
        builder.append(this.type);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", jsenabled=");
        builder.append(this.jsEnabled);
        builder.append(")");
        return builder.toString();
    }
}
