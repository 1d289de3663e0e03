package app.ui2;

/** What a VLESS tour step points at: a section, the top panel or a row's open button. */
public interface TourTarget {
}
