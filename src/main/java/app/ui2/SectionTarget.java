/*
 * Value-type tour target that names a list section by proxy type and list tag; equality compares
 * the type by identity and the tag with a case-sensitive match.
 */
package app.ui2;

import app.proxy.ProxyType;

public final class SectionTarget implements TourTarget {
    public final ProxyType protocolType;

    public final String listTag;

    public SectionTarget(ProxyType proxyType, String listTag) {
        this.protocolType = proxyType;
        this.listTag = listTag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionTarget)) {
            return false;
        }
        SectionTarget sectionTarget = (SectionTarget) obj;
        // listTag must be non-null, or equals and hashCode throw; findTarget matches tags ignoring
        // case, unlike this equals.
        return this.protocolType == sectionTarget.protocolType && this.listTag.equals(sectionTarget.listTag);
    }

    public int hashCode() {
        return this.listTag.hashCode() + (this.protocolType.hashCode() * 31);
    }

    public String toString() {
        return "Section(protocolType=" + this.protocolType + ", listTag=" + this.listTag + ")";
    }
}
