/*
 * Value holder that pairs a TourTarget with a text resource id; equality, hash code and text form
 * are all built from both fields.
 */
package app.ui2;

public final class VlessTourStep {
    public final TourTarget target;
    public final int textResId;

    public VlessTourStep(TourTarget target, int textResId) {
        this.target = target;
        this.textResId = textResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // target.equals is called on this object's own target, so a null target throws
        // NullPointerException.
        if ((obj instanceof VlessTourStep) && this.target.equals(((VlessTourStep) obj).target) && this.textResId == ((VlessTourStep) obj).textResId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: a target hash of 2 and a textResId of 5 give 2*31 + 5 = 67.
        return Integer.hashCode(this.textResId) + (this.target.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VlessTourStep(target=" + this.target + ", textResId=" + this.textResId + ")";
    }
}
