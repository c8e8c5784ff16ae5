/*
 * Runnable that, when run, hands its stored request to the b method of the banner, interstitial or
 * rewarded loader class, picked by kind.
 */
package app.ads2;

import com.ironsource.bm;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoadTask implements Runnable {
	public final int kind;
	public final bm request;

	public AdLoadTask(bm request, int kind) {
		this.kind = kind;
		this.request = request;
	}

	@Override
	public void run() {
		switch (kind) {
			case 1:
				InterstitialAdLoader.b(request);
				break;
			case 0:
				BannerAdLoader.b(request);
				break;
			// Every kind other than 0 or 1, negatives included, reaches the rewarded loader.
			default:
				RewardedAdLoader.b(request);
				break;
		}
	}
}
