/*
 * Shows a Google Mobile Ads banner and interstitial. The class itself is the banner's listener.
 * createBannerView builds the banner, starts its first load and pins it to the top-left of the
 * given RelativeLayout. createInterstitial builds the interstitial and starts its load. showBanner
 * and showInterstitial post their changes onto the UI thread. A failed interstitial load sets
 * loadError so the next show request retries, and every close starts a fresh load. onPause,
 * onResume and onDestroy reach the banner only.
 */
package ru.ralledex.ksolitaire.admob;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ru.ralledex.ksolitaire.R;

public class AdMobController extends AdListener implements AdsControllerBase {
    private final static int REQUEST_TIMEOUT = 30000;

    private Context context;
    private AdView adView;
    private InterstitialAd interstitial;
    private boolean testFlag = false;
    /**
     * Set by the interstitial listener when a load fails, and cleared by showInterstitial just
     * before it retries the load.
     */
    private boolean loadError = false;

    /**
     * The context must be an Activity for showInterstitial, which casts it to post work to the UI
     * thread.
     */
    public AdMobController(Context context, boolean testFlag) {
        this.context = context;
        this.testFlag = testFlag;
    }

    public void createInterstitial() {
        interstitial = getInterstitialAd();
    }

    @Override
    public void createBannerView(RelativeLayout rl) {
        // The banner is created and its load begins before it is attached to the layout.
        adView = getAdView();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rl.addView(adView, lp);
    }

    private AdView getAdView() {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_publisher_id));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(this);

        adView.loadAd(getAdRequest());

        return adView;
    }

    private InterstitialAd getInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                loadError = true;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loads the same instance again after each close so the next show can find an ad
                // ready; this uses the field, so createInterstitial must have run.
                loadInterstitial(interstitial);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        interstitialAd.loadAd(getAdRequest());

        return interstitialAd;
    }

    public void loadInterstitial(InterstitialAd interstitial) {
        interstitial.loadAd(getAdRequest());
    }

    /**
     * Does nothing until createBannerView has run; a new ad is requested only on a switch from
     * hidden to visible, so repeated show calls on a visible banner do nothing.
     */
    public void showBanner(boolean show) {
        if (adView != null) {
            if (show && adView.getVisibility() != View.VISIBLE) {
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        adView.setVisibility(View.VISIBLE);
                        adView.loadAd(getAdRequest());
                    }
                });
            } else if (!show) {
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        adView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public void showInterstitial(boolean show) {
        if (show && interstitial != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    // An ad that has not finished loading is skipped silently; the error retry
                    // below runs either way.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                    if (loadError) {
                        loadError = false;
                        loadInterstitial(interstitial);
                    }
                }
            });
        }
    }


    /**
     * A new plain request with no extra options is built for each load.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

    @Override
    public void onDestroy() {
        // Only the banner is forwarded to; the interstitial has no lifecycle calls here.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }
}
