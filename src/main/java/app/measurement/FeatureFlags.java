/*
 * Two boolean checks; PackageSideScreenFlag answers both from one flag.
 */
package app.measurement;

public interface FeatureFlags  {

    boolean isPackageSideScreenEnabled();

    boolean isEnabled();
}
