// Stand-in for an ad-mediation adapter's Google Mobile Ads request factory.
package adconfig;

import com.google.android.gms.ads.AdRequest;

public class RequestFactory {
    public AdRequest build(Object targeting) {
        return new AdRequest();
    }
}
