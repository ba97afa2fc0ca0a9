package startup2;

/**
 * Holds the resource id used to look up the startup marker string.
 */
public abstract class StartupResources {
    public static int androidx_startup;
    
    static {
        androidx_startup = 2132017254;
    }
}
