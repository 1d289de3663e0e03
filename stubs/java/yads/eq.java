// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public interface eq {
    List a();
}
