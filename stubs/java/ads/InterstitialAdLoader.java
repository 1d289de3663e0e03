// Stand-in for a Google Mobile Ads loader inside an ad-mediation adapter (loads nothing).
package ads;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAdLoader {
    public Object requestFactory, imageLoader;
    public LoaderSettings settings;

    public void load(AdRequest request) {
    }
}
