package app.measurement;

public interface FeatureFlags2 {
    boolean isEnabled();

    boolean isLogging();
}
