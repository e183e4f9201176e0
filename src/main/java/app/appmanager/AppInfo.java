/*
 * Holds one installed app's icon, label, measured size and selection flag, with identity set only
 * by the package name. Two instances for the same package are equal and hash alike even when their
 * label, size or selection differ, so a hash set keeps one entry per package.
 */
package app.appmanager;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppInfo {
    @Nullable
    public Drawable icon;

    @NotNull
    public String label;

    @NotNull
    public final String packageName;
    /**
     * Stays 0 until a measurement sets it; the adapter shows blank size text for any value of 0 or
     * below.
     */
    public long size;
    public boolean selected;

    public AppInfo(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
        // The label starts empty rather than null, so binding can show it before the real label is
        // set.
        this.label = "";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, ((AppInfo) obj).packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.packageName.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("AppInfo(packageName=");
        builder.append(this.packageName);
        builder.append(')');
        return builder.toString();
    }
}
