package cn.sharesdk.framework;

/** Stand-in for the share SDK's platform: only its name. */
public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
