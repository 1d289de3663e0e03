// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public interface uz2 {
    boolean a(List p0);
}
