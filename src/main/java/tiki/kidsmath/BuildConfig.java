package tiki.kidsmath;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
