package sn;

/** The details of one process of the app: its name ({@code processName}). */
public final class ProcessDetails {
    public final String processName;

    public ProcessDetails(String processName) {
        this.processName = processName;
    }
}
