package app.dispatch5;

/** The media player's internal listener; {@code G} is its player, whose analytics collector is {@code N0}. */
public abstract class v_2 {
    public Player G;

    /** The player as its listener sees it. */
    public static class Player {
        public Collector N0;
    }

    /**
     * The player's analytics collector: its queue tracker ({@code X}, {@code Z} the playing
     * period), event times ({@code d}) and event sending ({@code o}), the media library's own steps.
     */
    public abstract static class Collector {
        public Tracker X;

        public abstract Object d(Object periodId);

        public abstract void o(Object eventTime, int eventFlag, Object event);
    }

    /** Tracks the media periods in the player's queue; {@code Z} is the one playing. */
    public static class Tracker {
        public Object Z;
    }
}
