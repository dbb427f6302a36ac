package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Stand-in for the AdWhirl mediation SDK's layout, which no registry serves: only the members
 * com.caltetor.client.android.html.Main names. There is no other network to mediate, so rotating
 * and rolling over do nothing; a ViewAdRunnable shows its view in the layout.
 */
public class AdWhirlLayout extends RelativeLayout {

	public final Handler handler = new Handler();
	public final AdWhirlManager adWhirlManager = new AdWhirlManager();

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public static class AdWhirlManager {
		public void resetRollover() {
		}
	}

	public static class ViewAdRunnable implements Runnable {
		private AdWhirlLayout layout;
		private ViewGroup view;

		public ViewAdRunnable(AdWhirlLayout layout, ViewGroup view) {
			this.layout = layout;
			this.view = view;
		}

		public void run() {
			layout.removeAllViews();
			layout.addView(view);
		}
	}

	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
	}

	public void rollover() {
	}

	public void rotateThreadedDelayed() {
	}
}
